/*
 * Base for use cases whose get returns a Single emitting one value of T or an error.
 */
package nl.zenrivex.inliteapp.utils.rx

import io.reactivex.Single

abstract class SingleUseCase<RV : UseCase.RequestValues, T> : UseCase<RV, Single<T>>
