package nl.zenrivex.inliteapp.utils.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits block(this value, other value) whenever either source emits; a source that has not
 * emitted yet is passed as null.
 */
fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = block(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block(this.value, liveData.value) }
    return result
}

@JvmName("combineWithBoth")
fun <T, K, R> combineWith(first: LiveData<T>, second: LiveData<K>, block: (T?, K?) -> R): LiveData<R> =
    first.combineWith(second, block)
