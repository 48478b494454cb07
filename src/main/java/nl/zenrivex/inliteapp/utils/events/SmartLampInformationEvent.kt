/*
 * Wraps an existing lamp, setting its new flag at construction time, and returns that same lamp as
 * the concrete device.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartDevice
import nl.zenrivex.inliteapp.domain.model.SmartLamp

class SmartLampInformationEvent(val smartLamp: SmartLamp, outOfReach: Boolean, hardwareId: String?, isNew: Boolean = false) :
    InformationEvent(smartLamp.deviceId, smartLamp.data, outOfReach, hardwareId) {

    private val hardwareId: String? = hardwareId

    init {
        // Writes onto the caller's lamp, so the default false also clears an earlier true.
        smartLamp.isNew = isNew
    }

    override val concreteDevice: SmartDevice get() {
        val tmpHardwareId = hardwareId

        if (tmpHardwareId != null) {
            smartLamp.hardwareId  = tmpHardwareId
        }

        return smartLamp
    }
}
