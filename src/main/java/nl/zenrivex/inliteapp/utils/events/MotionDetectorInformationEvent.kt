/*
 * Builds a motion detector from the raw data at construction time and hands it out as the concrete
 * device.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartDevice

class MotionDetectorInformationEvent(
    deviceId: Int,
    data: ByteArray?,
    outOfReach: Boolean,
    hardwareId: String? = null
) : InformationEvent(deviceId, data, outOfReach, hardwareId) {
    private val hardwareId: String? = hardwareId
    /**
     * The id is narrowed to Short, so ids above 32767 wrap to other values.
     */
    val motionDetector: MotionDetector = MotionDetector.fromDeviceInfo(deviceId.toShort(), data)

    override val concreteDevice: SmartDevice get() {
        val tmpHardwareId = hardwareId

        // A null hardware id keeps the detector's own value; otherwise each read writes it onto
        // the same instance.
        if (tmpHardwareId != null) {
            motionDetector.hardwareId = tmpHardwareId
        }

        return motionDetector
    }
}
