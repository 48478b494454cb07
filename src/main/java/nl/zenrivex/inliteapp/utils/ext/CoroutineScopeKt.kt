package nl.zenrivex.inliteapp.utils.ext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Launch coroutineScope Async with [isActive] and repeatMillis parameters.
 * @return [Deferred]<[Unit]> so you can call the [Deferred.cancel] method if you want it to stop.
 *
 */
fun CoroutineScope.launchPeriodicAsync(
    repeatMillis: Long,
    action: () -> Unit
) = async {
    // action runs immediately and then waits, so the period is the action's duration plus
    // repeatMillis. Cancelling takes effect during delay, but an action already running finishes
    // first.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
