/*
 * Combines thirteen LiveData values into one Tuple13 on a shared MediatorLiveData, and emits
 * nothing while any of them is null. On each notification the observer reads the current values of
 * its sources and adds the value delivered to onChanged. It then passes the tuple to
 * setValueIfNotEqual on the mediator.
 */
package com.zhuinden.livedatacombinetuplekt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zhuinden.tupleskt.Tuple13

/**
 * Holds the mediator it writes to and the sources it reads, and keeps no state of its own between
 * notifications.
 */
internal class CombineTuple13SkipNullObserver<T>(private val mediator: MediatorLiveData<Any?>,
                                                 private val f1: LiveData<*>,
                                                 private val f2: LiveData<*>,
                                                 private val f3: LiveData<*>,
                                                 private val f4: LiveData<*>,
                                                 private val f5: LiveData<*>,
                                                 private val f6: LiveData<*>,
                                                 private val f7: LiveData<*>,
                                                 private val f8: LiveData<*>,
                                                 private val f9: LiveData<*>,
                                                 private val f10: LiveData<*>,
                                                 private val f11: LiveData<*>,
                                                 private val f12: LiveData<*>,
                                                 private val f13: LiveData<*>
) : Observer<Any?> {
    override fun onChanged(t4: Any?) {
        // Values are read fresh at notification time, so the tuple reflects the latest state of
        // every source rather than the order in which they changed.
        val t1 = f1.value
        val t2 = f2.value
        val t3 = f3.value
        val t5 = f5.value
        val t6 = f6.value
        val t7 = f7.value
        val t8 = f8.value
        val t9 = f9.value
        val t10 = f10.value
        val t11 = f11.value
        val t12 = f12.value
        val t13 = f13.value

        // If even one value is null, for example f7 has never been set, the mediator keeps
        // whatever it held before instead of receiving a partial tuple.
        if (t1 != null && t2 != null && t3 != null && t4 != null && t5 != null && t6 != null && t7 != null && t8 != null && t9 != null && t10 != null && t11 != null && t12 != null && t13 != null) {
            // Only emit when all values are non-null
            mediator.setValueIfNotEqual(Tuple13(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13))
        }
    }
}
