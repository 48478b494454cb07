// Stand-in for com.github.Zhuinden:livedata-combinetuple-kt (JitPack only, not served by any
// registry): only the members this app calls.
package com.zhuinden.livedatacombinetuplekt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zhuinden.tupleskt.Tuple3

/**
 * Sets the value only when it differs from the current one, so observers are not told of repeats.
 */
internal fun <T> MediatorLiveData<T>.setValueIfNotEqual(value: T) {
    if (this.value != value) {
        this.value = value
    }
}

/**
 * Combines three sources into one that holds the latest value of each (null while a source has
 * none), updated whenever any of them changes.
 */
fun <T1, T2, T3> combineTuple(
    f1: LiveData<T1>,
    f2: LiveData<T2>,
    f3: LiveData<T3>
): LiveData<Tuple3<T1?, T2?, T3?>> = MediatorLiveData<Tuple3<T1?, T2?, T3?>>().also { mediator ->
    mediator.addSource(f1) { t1 -> mediator.setValueIfNotEqual(Tuple3(t1, f2.value, f3.value)) }
    mediator.addSource(f2) { t2 -> mediator.setValueIfNotEqual(Tuple3(f1.value, t2, f3.value)) }
    mediator.addSource(f3) { t3 -> mediator.setValueIfNotEqual(Tuple3(f1.value, f2.value, t3)) }
}
