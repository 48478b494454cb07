/*
 * Adds a Completable timeout that fails with a TimeoutException carrying the given message once
 * the Duration elapses.
 */
package nl.zenrivex.inliteapp.utils.ext

import io.reactivex.Completable

import java.util.concurrent.TimeoutException

fun Completable.timeout(duration: Duration, message: String): Completable {
    return timeout(
        duration.duration,
        duration.timeUnit,
        Completable.error(TimeoutException(message))
    )
}
