/*
 * Builds an extender from the device id and raw data at construction time and returns it as the
 * concrete device.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartDevice
import nl.zenrivex.inliteapp.domain.model.SmartExtender

class SmartExtenderInformationEvent(
    deviceId: Int,
    data: ByteArray,
    isOutOfReach: Boolean,
    hardwareId: String?
) : InformationEvent(deviceId, data, isOutOfReach, hardwareId) {

    private val hardwareId: String? = hardwareId
    val smartExtender: SmartExtender = SmartExtender.fromDeviceInfo(deviceId, data)

    override val concreteDevice: SmartDevice get() {
        val tmpHardwareId = hardwareId

        // When a hardware id was given, each read copies it onto the extender; the same instance
        // comes back every time.
        if (tmpHardwareId != null) {
            smartExtender.hardwareId = tmpHardwareId
        }

        return smartExtender
    }
}
