/*
 * Builds byte-array checksums of a smart hub's state with CRC32. Each function keeps one CRC32
 * that is never reset, so every crc.value read covers all bytes fed in so far. generateInfoHash
 * and generateAccessoriesHash add these running values into a Long sum. generateRTCTimerHash
 * concatenates them and takes a final CRC over the result. toBytes turns each result into the
 * returned array.
 */
package nl.zenrivex.inliteapp.utils

import java.util.concurrent.TimeUnit
import java.util.zip.CRC32

import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.utils.ext.toBytes

/**
 * Lets a null array count as empty, so a missing name adds no name bytes.
 */
private fun ByteArray?.orEmpty(): ByteArray = this ?: ByteArray(0)

/**
 * Hash over the firmware version, the name and the light zones of the smart hub.
 */
fun generateInfoHash(smartHub: SmartHub?): ByteArray {
    val crc = CRC32()

    // A null hub or firmware version starts the sum at 0.
    var hash = smartHub?.firmwareVersion?.toLong() ?: 0L

    val nameBytes = smartHub?.name?.toByteArray().orEmpty()
    crc.update(ByteArray(nameBytes.size) + nameBytes)
    hash += crc.value

    smartHub?.lightZones?.forEach { lightZone: LightZone ->
        val lightZoneBytes = ByteArray(lightZone.iconId) + lightZone.name.orEmpty().toByteArray()
        crc.update(ByteArray(lightZoneBytes.size) + lightZoneBytes)
        hash += crc.value
    }

    return hash.toBytes()
}

/**
 * Hash over all 32 RTC timer slots of the smart hub; unused slots are hashed as empty records.
 */
fun generateRTCTimerHash(smartHub: SmartHub): ByteArray {
    val crc = CRC32()
    var hash = byteArrayOf()

    smartHub.rtcTimers?.forEach { timer: RTCTimer ->
        val timerNameBytes = timer.name?.toByteArray().orEmpty()
        // Each field keeps only its low 8 bits, so an outletMask of 300 becomes byte 44.
        var timerBytes = byteArrayOf(
                timer.outletMask.toByte(),
                timer.daysOfWeekOnMask.toByte(),
                timer.hourOn.toByte(),
                timer.minuteOn.toByte(),
                timer.flagsOnMask.toByte(),
                timer.daysOfWeekOffMask.toByte(),
                timer.hourOff.toByte(),
                timer.minuteOff.toByte(),
                timer.flagsOffMask.toByte(),
                timerNameBytes.size.toByte()
        ).plus(timerNameBytes)

        // Pads the name to 16 bytes, so the record is 26 bytes like the empty record below. A
        // 3-byte name gets 13 zeros; names over 16 bytes are kept whole.
        val diff = 16 - timerNameBytes.size
        if (diff > 0) {
            for (i in 0 until diff) {
                timerBytes = timerBytes.plus(0)
            }
        }

        crc.update(timerBytes)

        hash += crc.value.toBytes() ?: return@forEach
    }

    val allRTCTimers = 32
    // Pads to 32 timers with empty records, so 30 timers add 2; with 32 or more, nothing is added.
    val missingTimers = allRTCTimers - (smartHub.rtcTimers?.size ?: 0)
    if (missingTimers > 0) {
        for (i in 0 until missingTimers) {
            // Empty timer record
            crc.update(byteArrayOf(
                    128.toByte(), 0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    // Name
                    0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0
            ))

            hash += crc.value.toBytes() ?: continue
        }
    }

    // The final CRC continues over the concatenated running values.
    crc.update(hash)

    return crc.value.toBytes()
}

/**
 * Hash over the accessories (motion detectors) of the smart hub.
 */
fun generateAccessoriesHash(smartHub: SmartHub): ByteArray {
    val crc = CRC32()
    var hash = 0L

    // A null accessory list returns the bytes of 0.
    val accessories = smartHub.accessories
    if (accessories != null) {
        for (value: MotionDetector in accessories) {
            val nameBytes = value.name?.toByteArray().orEmpty()
            val bytes = byteArrayOf()
                    .plus(value.deviceId.toByte())
                    .plus(value.productId)
                    .plus(value.capabilityMask.toByte())
                    .plus(value.firmwareVersion)
                    .plus(nameBytes.size.toByte())
                    .plus(nameBytes)
                    .plus(value.getPeriod(TimeUnit.MINUTES).toByte())
                    .plus(value.motionDetectOutletMask.toByte())

            crc.update(bytes)
            hash += crc.value
        }
    }

    return hash.toBytes()
}
