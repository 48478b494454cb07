/*
 * Builds a hub from the id, hardware id and data at construction time and returns it as the
 * concrete device.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartDevice
import nl.zenrivex.inliteapp.domain.model.SmartHub

class SmartHubInformationEvent(deviceId: Int, data: ByteArray?, isOutOfReach: Boolean, hardwareId: String?) :
    InformationEvent(deviceId, data, isOutOfReach, hardwareId) {

    private val hardwareId: String? = hardwareId
    /**
     * data is nullable by type, but the !! makes construction throw a NullPointerException when it
     * is null.
     */
    val smartHub: SmartHub = SmartHub(deviceId, hardwareId, data!!)

    override val concreteDevice: SmartDevice get() {
        val tmpHardwareId = hardwareId

        if (tmpHardwareId != null) {
            smartHub.hardwareId  = tmpHardwareId
        }

        return smartHub
    }

}
