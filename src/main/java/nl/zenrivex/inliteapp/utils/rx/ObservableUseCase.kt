package nl.zenrivex.inliteapp.utils.rx

import io.reactivex.Observable

/**
 * Use cases that return an [Observable] should use this as the parent class.
 */
abstract class ObservableUseCase<RV : UseCase.RequestValues, T> : UseCase<RV, Observable<T>>
