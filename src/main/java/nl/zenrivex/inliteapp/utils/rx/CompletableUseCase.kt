/*
 * Base for use cases whose get returns a Completable, reporting only completion or error.
 */
package nl.zenrivex.inliteapp.utils.rx

import io.reactivex.Completable

abstract class CompletableUseCase<RV : UseCase.RequestValues> : UseCase<RV, Completable>
