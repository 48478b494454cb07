/*
 * ViewModel base holding a scheduler provider and one CompositeDisposable, whose subscriptions are
 * all disposed when the ViewModel is cleared.
 */
package nl.zenrivex.inliteapp.utils.rx

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

open class RxViewModel(val schedulerProvider: AndroidSchedulerProvider) : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
