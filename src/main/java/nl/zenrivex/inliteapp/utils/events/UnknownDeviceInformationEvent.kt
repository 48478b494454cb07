/*
 * Information event for an unrecognised device type.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartDevice
import nl.zenrivex.inliteapp.domain.model.UnknownDevice

class UnknownDeviceInformationEvent(deviceId: Int, data: ByteArray, isOutOfReach: Boolean, hardwareId: String?) :
    InformationEvent(deviceId, data, isOutOfReach, hardwareId) {
    override val concreteDevice: SmartDevice get() {
        // Each read builds a fresh UnknownDevice from the id alone; data and hardware id are not
        // used.
        return UnknownDevice(deviceId);
    }
}
