package nl.zenrivex.inliteapp.domain.model.local

import android.util.Log
import java.nio.ByteBuffer
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.utils.mesh.DiscoverResponse

/**
 * Index into the raw discover data, not the payload that starts after the first six bytes.
 */
private const val FIRMWARE_VERSION_LOCATION = 5

/**
 * Bytes 6..21 hold the four 4-byte hashes, so the outlet states follow at offsets 22, 24 and 26 of
 * the full data array.
 */
private const val GENERATION_COUNTER_OUTLET_STATE_ONE_BYTE_LOCATION =
    22 // also known as zone 1
private const val GENERATION_COUNTER_OUTLET_STATE_TWO_BYTE_LOCATION =
    24 // also known as zone 2
private const val GENERATION_COUNTER_OUTLET_STATE_THREE_BYTE_LOCATION =
    26 // also known as zone 3

data class SmartHubDiscoverEvent(
    val gardenId: String,
    val deviceId: Int,
    val productId: Int,
    val smartHubInfoHash: ByteArray?,
    val rtcTimerInfoHash: ByteArray?,
    val accessoryListInfoHash: ByteArray?,
    val groupListInfoHash: ByteArray?
) {
    var firmwareVersion: Int = 0
    /**
     * Both factories leave this at its ALREADY_FOUND default.
     */
    var state: State = State.ALREADY_FOUND
    var outputStateLightZoneOne: Byte? = null
    var outputStateLightZoneTwo: Byte? = null
    var outputStateLightZoneThree: Byte? = null
    val hasGenerationCounterCapability: Boolean


    init {
        // True only when all four hashes are present and non-empty. initFromState passes a null
        // group hash, so events it builds are always false here.
        hasGenerationCounterCapability =
            smartHubInfoHash?.isNotEmpty() == true && rtcTimerInfoHash?.isNotEmpty() == true && accessoryListInfoHash?.isNotEmpty() == true && groupListInfoHash?.isNotEmpty() == true
    }

    companion object {
        fun initFromByteArray(
            gardenId: String,
            deviceId: Int,
            data: ByteArray,
            discoverProductId: Int
        ): SmartHubDiscoverEvent {
            var firmwareVersion = 0
            // Data shorter than six bytes throws on this read, and firmwareVersion then stays 0. A
            // present byte is read unsigned, as 0..255.
            try {
                firmwareVersion = data[FIRMWARE_VERSION_LOCATION].toUByte().toInt()
            } catch (e: Exception) {
                // firmware version stays 0 when the byte is missing
            }
            // Only SMART_HUB_300 responses map to product id 6. Every other value, including
            // unknown ones, maps to 3.
            val actualProductId = when (discoverProductId) {
                DiscoverResponse.SMART_HUB_300.type.toInt() -> 6
                else -> 3
            }
            var smartHubGenerationCounterHash: ByteArray? = null
            var rtcTimerGenerationCounterHash: ByteArray? = null
            var accessoryGenerationCounterHash: ByteArray? = null
            var groupListGenerationCounterHash: ByteArray? = null
            var lightZone1State: Byte? = null
            var lightZone2State: Byte? = null
            var lightZone3State: Byte? = null
            try {
                data.drop(6)
                // With 7..21 bytes the ByteBuffer underflows partway through. Each hash is
                // assigned only after its four reads succeed, so every hash is either whole or
                // null.
                if (data.size > 6) {
                    //Parse this part only if generation counter bytes are present
                    val payloadWithoutStartBytes = data.drop(6).toByteArray()
                    val bbPayload = ByteBuffer.wrap(payloadWithoutStartBytes)
                    // Each 4-byte block is stored reversed: wire bytes 0A 0B 0C 0D become 0D 0C 0B
                    // 0A. contentEquals is order-sensitive, so this order must match the hashes it
                    // is compared against.
                    smartHubGenerationCounterHash =
                        byteArrayOf(
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get()
                        ).reversedArray()
                    rtcTimerGenerationCounterHash =
                        byteArrayOf(
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get()
                        ).reversedArray()
                    accessoryGenerationCounterHash =
                        byteArrayOf(
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get()
                        ).reversedArray()
                    groupListGenerationCounterHash =
                        byteArrayOf(
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get(),
                            bbPayload.get()
                        ).reversedArray()

                    Log.i(
                        "generation_counter_tag",
                        "Accessory hash" + accessoryGenerationCounterHash.map { u -> u.toUByte().toString() })
                    Log.i(
                        "generation_counter_tag",
                        "RtcTimer hash" + rtcTimerGenerationCounterHash.map { u -> u.toUByte().toString() })
                    Log.i(
                        "generation_counter_tag",
                        "SmartHub hash" + smartHubGenerationCounterHash.map { u -> u.toUByte().toString() })
                    // Zone states index data, not the payload. A 22-byte message yields all four
                    // hashes but no zone states, and 23 or 24 bytes yield zone one only.
                    lightZone1State = data[GENERATION_COUNTER_OUTLET_STATE_ONE_BYTE_LOCATION]
                    lightZone2State = data[GENERATION_COUNTER_OUTLET_STATE_TWO_BYTE_LOCATION]
                    lightZone3State = data[GENERATION_COUNTER_OUTLET_STATE_THREE_BYTE_LOCATION]
                }
            } catch (e: Exception) {
                // keeps whatever was parsed before the payload ran out
            }

            val discoverDeviceEvent = SmartHubDiscoverEvent(
                gardenId = gardenId,
                deviceId = deviceId,
                productId = actualProductId,
                accessoryListInfoHash = accessoryGenerationCounterHash,
                rtcTimerInfoHash = rtcTimerGenerationCounterHash,
                groupListInfoHash = groupListGenerationCounterHash,
                smartHubInfoHash = smartHubGenerationCounterHash
            )
            discoverDeviceEvent.outputStateLightZoneOne = lightZone1State
            discoverDeviceEvent.outputStateLightZoneTwo = lightZone2State
            discoverDeviceEvent.outputStateLightZoneThree = lightZone3State
            discoverDeviceEvent.firmwareVersion = firmwareVersion
            return discoverDeviceEvent
        }

        fun initFromState(
            gardenId: String,
            smartHub: SmartHub,
            accessories: List<MotionDetector>?,
            rtcTimers: List<RTCTimer>?
        ): SmartHubDiscoverEvent {
            val hubHash: ByteArray = smartHub.generateInfoHash()
            val rtcTimerHash: ByteArray = smartHub.generateRTCTimerHash(rtcTimers)
            val accessoryHash: ByteArray = smartHub.generateAccessoriesHash(accessories)
            Log.i(
                "generation_counter_tag",
                "Accessory hash" + accessoryHash.map { u -> u.toUByte().toString() })
            Log.i(
                "generation_counter_tag",
                "RtcTimer hash" + rtcTimerHash.map { u -> u.toUByte().toString() })
            Log.i("generation_counter_tag", "SmartHub hash" + hubHash.map { u -> u.toUByte().toString() })

            // Needs at least three zones, each a LightZone, or this throws instead of returning an
            // event.
            val lightZone1OutletByteValue = (smartHub.lightZones[0] as LightZone).outputState
            val lightZone2OutletByteValue = (smartHub.lightZones[1] as LightZone).outputState
            val lightZone3OutletByteValue = (smartHub.lightZones[2] as LightZone).outputState

            val discoverDeviceEvent = SmartHubDiscoverEvent(
                gardenId = gardenId,
                deviceId = smartHub.deviceId,
                productId = smartHub.productId,
                accessoryListInfoHash = accessoryHash,
                rtcTimerInfoHash = rtcTimerHash,
                groupListInfoHash = null,
                smartHubInfoHash = hubHash
            )
            discoverDeviceEvent.outputStateLightZoneOne = lightZone1OutletByteValue
            discoverDeviceEvent.outputStateLightZoneTwo = lightZone2OutletByteValue
            discoverDeviceEvent.outputStateLightZoneThree = lightZone3OutletByteValue
            discoverDeviceEvent.firmwareVersion = smartHub.firmwareVersion
            return discoverDeviceEvent
        }
    }

    fun getType(): SmartHubType {
        // Unknown product ids fall back to SMART_HUB_150 instead of failing.
        return SmartHubType.values().firstOrNull { type -> type.productId == productId }
            ?: SmartHubType.SMART_HUB_150
    }

    /**
     * In order to distinguish between sets of data we check generation counter hash
     * Discover Device Event holds hashed bytes of that data
     * The function below compares your generation counter hash in discover device event
     * with generation counter hash in smart hub
     */
    fun isSmartHubTheSame(discoverDeviceEvent: SmartHubDiscoverEvent?): Boolean {
        // contentEquals treats two nulls as equal, so a null argument matches only when this hash
        // is also null, and the capability check below then returns false.
        val generationCounterIsTheSame =
            discoverDeviceEvent?.smartHubInfoHash.contentEquals(smartHubInfoHash)

        // The capability checked is this event's own, not the argument's.
        return hasGenerationCounterCapability && generationCounterIsTheSame
    }

    /**
     * In order to distinguish between sets of data we check generation counter hash
     * Discover Device Event holds hashed bytes of that data
     * The function below compares your generation counter hash in discover device event
     * with generation counter hash in rtc timer
     */
    fun isRtcTimerTheSame(discoverDeviceEvent: SmartHubDiscoverEvent?): Boolean {
        val generationCounterIsTheSame =
            discoverDeviceEvent?.rtcTimerInfoHash.contentEquals(rtcTimerInfoHash)

        return hasGenerationCounterCapability && generationCounterIsTheSame
    }

    /**
     * In order to distinguish between sets of data we check generation counter hash
     * Discover Device Event holds hashed bytes of that data
     * The function below compares your generation counter hash in discover device event
     * with generation counter hash in accessories list
     * This function will return true if the app doesn't have any accessory saved
     */
    fun isAccessoryListTheSame(
        discoverDeviceEvent: SmartHubDiscoverEvent?,
        motionDetectors: List<MotionDetector>?
    ): Boolean {
        // Null or empty detectors count as a match before any hash or capability check, even if
        // the hashes differ.
        if (motionDetectors == null || motionDetectors.isEmpty()) {
            return true
        }
        val generationCounterIsTheSame =
            discoverDeviceEvent?.accessoryListInfoHash.contentEquals(accessoryListInfoHash)

        return hasGenerationCounterCapability && generationCounterIsTheSame
    }

    /**
     * In order to distinguish between sets of data we check generation counter hash
     * Discover Device Event holds hashed bytes of that data
     * The function below compares your generation counter hash in discover device event
     * with generation counter hash in group list
     */
    fun isGroupListTheSame(discoverDeviceEvent: SmartHubDiscoverEvent?): Boolean {
        val generationCounterIsTheSame =
            discoverDeviceEvent?.groupListInfoHash.contentEquals(groupListInfoHash)

        return hasGenerationCounterCapability && generationCounterIsTheSame
    }

    enum class State { INITIAL, ALREADY_FOUND }
}
