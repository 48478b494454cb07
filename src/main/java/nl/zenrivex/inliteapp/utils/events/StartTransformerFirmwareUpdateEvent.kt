/*
 * Event carrying a device's hardware id and device id, plus a reboot flag that starts false.
 */
package nl.zenrivex.inliteapp.utils.events

class StartTransformerFirmwareUpdateEvent(
    val hardwareId: String?,
    val deviceId: Int) {
    private var reboot = false

    fun needReboot(): Boolean {
        return reboot
    }
}
