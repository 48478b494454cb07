/*
 * MediatorLiveData that emits the pair of the latest values of both sources whenever either one
 * changes.
 */
package nl.zenrivex.inliteapp.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class DoubleTrigger<A, B>(a: LiveData<A>, b: LiveData<B>) :
    MediatorLiveData<Pair<A?, B?>>() {
    init {
        this.addSource(a) { value = it to b.value }
        this.addSource(b) { value = a.value to it }
    }
}
