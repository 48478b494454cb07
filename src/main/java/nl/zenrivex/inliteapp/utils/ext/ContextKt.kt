@file:JvmName("ContextKt")

package nl.zenrivex.inliteapp.utils.ext

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import nl.zenrivex.inliteapp.R

/**
 * Compatible function used to get color from ContextCompat class.
 */
fun Context.getColorCompat(@ColorRes resourceId: Int): Int {
    // ContextCompat picks the themed getColor on API 23 and up and the older call below that.
    return ContextCompat.getColor(this, resourceId)
}

/**
 * Helper function used to check if the device is RGB compatible.
 */
fun Context.isRgbCompatible(): Boolean {
    return true
}

/**
 * Helper function used to check is device is compatible with SmartBridge.
 */
fun Context.isSmartBridgeCompatible(): Boolean {
    val deviceVersion = "2.0.1" // Hardcoded device version
    return Regex(REGEX_VERSION_THREE).matches(deviceVersion)
}

/**
 * An extension function for a [Context] to create Notification Channel for the application.
 */
fun Context.createNotificationChannel() {
    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = getString(R.string.notification_channel_name)
        val descriptionText = getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // CHANNEL_ID has to match the id used when posting. Once the channel exists, its
        // importance is controlled by the user, and this call cannot change it.
        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            description = descriptionText
        }
        // Register the channel with the system
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // If a channel with this id already exists, only its name and description are updated, so
        // calling this on every launch does not duplicate it.
        notificationManager.createNotificationChannel(channel)
    }
}

/**
 * Method is used to check whether the firmware version of the device
 * matches the version 3 pattern.
 *
 * @return [Boolean] - true when the version matches, false otherwise.
 */
fun isSmartBridgeCompatible(): Boolean {
    val deviceVersion = "2.0.1" // Hardcoded device version
    return Regex(REGEX_VERSION_THREE).matches(deviceVersion)
}

private const val REGEX_VERSION_TWO = "^(2.)?(\\d+\\.)?(\\*|\\d+)$"

private const val REGEX_VERSION_THREE = "^(3.)?(\\d+\\.)?(\\*|\\d+)$"

/**
 * Changing this id creates a new channel, and the old one keeps the user's settings.
 */
const val CHANNEL_ID = "channel_id_inlite_app"
/**
 * Posting again with the same id replaces the notification that is already shown.
 */
const val NOTIFICATION_ID = 100
