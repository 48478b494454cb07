/*
 * Runs the bootstrap use case once, when the ViewModel is created, and exposes the routing result
 * as read-only LiveData for the splash screen. The subscription is added to compositeDisposable
 * from RxViewModel.
 */
package nl.zenrivex.inliteapp.presentation.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import nl.zenrivex.inliteapp.domain.model.AppRouter
import nl.zenrivex.inliteapp.domain.usecase.BootstrapUseCase
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SplashViewModel(
  schedulerProvider: AndroidSchedulerProvider,
  bootstrapUseCase: BootstrapUseCase
) : RxViewModel(schedulerProvider) {
  private val _appRouter = MutableLiveData<AppRouter>()
  val appRouter: LiveData<AppRouter>
    get() = _appRouter

  init {
    // postValue accepts calls from any thread. With subscribeOn(io) and no observeOn here, the
    // success callback can arrive off the main thread.
    bootstrapUseCase.get(BootstrapUseCase.RequestValues("2.0.1"))
      .subscribeOn(schedulerProvider.io())
      .subscribeBy(onSuccess = {
        _appRouter.postValue(it)
      }, onError = {
        // A failed bootstrap leaves appRouter without a value.
      })
      .addTo(compositeDisposable)
  }
}
