/*
 * Process-wide cache of motion detector lists, one per garden and reporting device, keyed as
 * "gardenId-deviceId", so garden "g1" and device 5 give "g1-5". DataHandler fills it from
 * GET_ACCESSORIES replies, and isMotionDetectorEnabled reads it.
 */
package nl.zenrivex.inliteapp.utils.mesh

import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.MotionDetector

object InMemorySmartMoves {
    private val smartMoves = mutableMapOf<String, List<MotionDetector>>()

    fun addMotionDetectors(gardenId: String, deviceId: Int, motionDetectors: List<MotionDetector>) {
        smartMoves["$gardenId-$deviceId"] = motionDetectors
    }

    /**
     * Works on a copy, replacing the detector with the same accessory deviceId or appending it,
     * then stores the copy in place of the old list.
     */
    fun updateMotionDetector(gardenId: String, deviceId: Int, motionDetector: MotionDetector) {
        val motionDetectors =
            (smartMoves["$gardenId-$deviceId"]?.toMutableList() ?: mutableListOf())
        val existingDetector = motionDetectors.firstOrNull { it.deviceId == motionDetector.deviceId }
        if (existingDetector == null) {
            motionDetectors.add(motionDetector)
            addMotionDetectors(
                gardenId = gardenId,
                deviceId = deviceId,
                motionDetectors = motionDetectors
            )
            return

        }
        val detectorPosition = motionDetectors.indexOfFirst { it.deviceId == motionDetector.deviceId }
        motionDetectors[detectorPosition] = motionDetector
        addMotionDetectors(
            gardenId = gardenId,
            deviceId = deviceId,
            motionDetectors = motionDetectors
        )
    }

    fun isMotionDetectorEnabled(gardenId: String,
                                accessoryId: Int,
                                lightZone: LightZone): Boolean {
        val accessory = smartMoves["$gardenId-${lightZone.deviceId}"]?.firstOrNull { it.deviceId == accessoryId }
        // An unknown garden, device or accessory counts as disabled.
        if (accessory == null) return false
        return accessory.isLightZoneFlagged(lightZone.outputId)
    }

}
