package nl.zenrivex.inliteapp.utils.mvvm

/**
 * Wraps any receiver in a new Event, including null when T is nullable.
 */
fun <T> T.toEvent(): Event<T> {
    return Event(this)
}
