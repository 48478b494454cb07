package nl.zenrivex.inliteapp.utils.mvvm

/**
 * Wraps any receiver in a new Event, including null when T is nullable.
 */
fun <T> T.toEvent(): Event<T> {
    return Event(this)
}

/**
 * A value handed out once, for LiveData that must not replay it (navigation, messages) after a
 * configuration change: contentIfNotHandled gives the content on the first read and null after.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() {
            if (hasBeenHandled) return null
            hasBeenHandled = true
            return content
        }
}
