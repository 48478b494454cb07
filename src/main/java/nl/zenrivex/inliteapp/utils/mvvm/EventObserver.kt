/*
 * Runs the callback only on an Event's first read; null events and already-handled events are
 * skipped.
 */
package nl.zenrivex.inliteapp.utils.mvvm

import androidx.lifecycle.Observer

class EventObserver<T : Any>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<@UnsafeVariance T>> {
    override fun onChanged(event: Event<T>?) {
        event?.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
