/*
 * Notification channel kinds, each tied to a fixed integer id.
 */
package nl.zenrivex.inliteapp.domain.model

enum class NotificationChannels(val id: Int) {
    Transformer(0),
    MotionDetector(1)
}
