/*
 * Models one hub built from a raw byte record, with some fields also filled by Gson. The
 * constructor reads the module information, the firmware byte and a trailing 16-byte name from
 * data, and the getters expose these values to the update and report interfaces. toByteArray
 * writes the same layout back out. The three generate methods build CRC32 chains over hub info,
 * timer slots and accessories, and each returns a BigInteger byte array. Underscore fields hold
 * raw deserialized values, and their getters replace null or 0 with defaults.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import nl.zenrivex.inliteapp.utils.bold
import nl.zenrivex.inliteapp.utils.br
import nl.zenrivex.inliteapp.utils.tab
import nl.zenrivex.inliteapp.utils.ext.toByteArray
import nl.zenrivex.inliteapp.utils.ext.toFixedByteArray
import nl.zenrivex.inliteapp.utils.mesh.CRC32

private const val MINIMUM_REALTIME_CLOCK_FIRMWARE_VERSION = 32
private const val MINIMUM_REALTIME_CLOCK_FIRMWARE_DEV_VERSION = 132

class SmartHub(
    @SerializedName("deviceId")
    @Expose
    override val deviceId: Int,
    @SerializedName("hardwareId")
    var hardwareId: String?,
    val data: ByteArray
) : Updatable, SmartDevice, Reportable {
    @SerializedName("productId")
    private var _productId: Int? = null
    /**
     * Null or 0 falls back to 3, the productId of SMART_HUB_150, so it agrees with the fallback
     * used by type.
     */
    val productId: Int
        get() = if (_productId == 0 || _productId == null) 3 else _productId!!

    @SerializedName("vendorId")
    private var _vendorId: Int? = null
    /**
     * Null or 0 falls back to 0xC; this value and productId become the identifier bytes in
     * toByteArray.
     */
    val vendorId: Int
        get() = if (_vendorId == 0 || _vendorId == null) 0xC else _vendorId!!

    var moduleInformation: ModuleInformation?

    @SerializedName("firmwareVersion")
    @Expose
    private var _firmwareVersion: Int?
    var firmwareVersion: Int
        get() = if ((_firmwareVersion == 0 || _firmwareVersion == null) && data != null) data[5].toInt() and 0xff else _firmwareVersion ?: 0
        set(firmwareVersion) {
            // A non-zero value stops the getter from reading data; storing 0 makes it read data[5]
            // again.
            _firmwareVersion = firmwareVersion
        }

    @SerializedName("name")
    @Expose
    var name: String

    @SerializedName("lightZones")
    @Expose
    val lightZones: List<LightZone>

    @SerializedName("rtcTimers")
    val rtcTimers: List<RTCTimer>? = null

    var motionDetectors: ArrayList<MotionDetector>

    override val updateVendorId: Int
        get() = vendorId

    override val updateProductId: Int
        get() = productId

    override val updateFirmwareVersion: Int
        get() = firmwareVersion

    override val updateHardwareId: String?
        get() = hardwareId

    override val updateDeviceName: String
        get() = name

    override val updateDeviceId: Int
        get() = deviceId

    @SerializedName("accessories")
    val accessories: List<MotionDetector>? = null

    init {
        moduleInformation = ModuleInformation(deviceId, data)
        // The backing field is still unset here, so the getter reads data[5] as unsigned (byte
        // 0xA0 gives 160) and this line stores it. Index 5 matches toByteArray's layout: response,
        // two command bytes, vendor, product, then firmware.
        _firmwareVersion = firmwareVersion

        // A 29-byte record gives an empty name; otherwise the last 16 bytes are decoded and NUL
        // padding is removed. Data shorter than 16 bytes makes copyOfRange throw, so the name
        // becomes empty.
        name = try {
            // Empty name if data size is 29, else the last 16 bytes (16 = name length)
            (if (data.size == 29) {
                // Create an empty ByteArray of size 16
                val fixedSizeArray = ByteArray(16)

                String(fixedSizeArray, Charsets.UTF_8)
            } else {
                val subBytes = data.copyOfRange(data.size - 16, data.size)

                // Convert the copied bytes to a String using a specific character set (e.g., UTF-8)
                String(subBytes, Charsets.UTF_8)
            }).replace("\u0000", "")
        } catch (e: Exception) {
            ""
        }
        // An empty list replaces missing zones, so the hash and serialization loops never see
        // null.
        lightZones = moduleInformation?.lightZones ?: emptyList()
        motionDetectors = ArrayList()
    }

    // Start constants data
    val response: Byte
        get() = 0

    private val command: ByteArray
        get() = byteArrayOf(0, 0)

    private val identifier: ByteArray
        get() = byteArrayOf(vendorId.toByte(), productId.toByte())
    // End constant data

    val type: SmartHubType
        get() = SmartHubType.values().firstOrNull { it.productId == _productId } ?: SmartHubType.SMART_HUB_150

    /**
     * Writes fields in the order the constructor reads them: the name goes last, padded or cut to
     * 16 bytes.
     */
    fun toByteArray(): ByteArray {
        val zoneNames = ModuleInformation.toByteArray(lightZones)
        return byteArrayOf(response) +
                command +
                identifier +
                firmwareVersion.toByte() +
                zoneNames +
                name.toFixedByteArray(16)
    }

    /**
     * Reads the stored field, not the data fallback. Versions 32 to 99 and anything above 132
     * pass, so 45 and 140 are compatible while 0, 20 and 120 are not.
     */
    val isRealTimeClockCompatible: Boolean
        get() {
            val fw = _firmwareVersion ?: 0
            if (fw == 0) return false
            if (fw in MINIMUM_REALTIME_CLOCK_FIRMWARE_VERSION..99) return true
            if (fw > MINIMUM_REALTIME_CLOCK_FIRMWARE_DEV_VERSION) return true
            return false
        }

    /**
     * Each CRC32 result seeds the next pass: first the hub name, then each light zone in list
     * order, then the bytes in baos. Reordering or renaming zones changes the hash.
     */
    fun generateInfoHash(): ByteArray {
        val baos = ByteArrayOutputStream()

        val version = firmwareVersion
        // The length prefix is a single byte, so names longer than 255 bytes wrap.
        val infoPayload = byteArrayOf(name.toByteArray().size.toByte()) + name.toByteArray()

        // The firmware version is used as the initial CRC value
        val crc32HubInfo = CRC32.crc32FromByteArray(
            version,
            infoPayload,
            infoPayload.size
        ).toLong()

        var crc32LightZones = crc32HubInfo
        for (lightZone in lightZones) {
            // Single byte data
            val iconIdData = byteArrayOf(lightZone.iconId.toByte())
            // String data
            val lightNameData = lightZone.name.toByteArray()
            // The complete payload, prefixed with its length
            val payloadZone = iconIdData + lightNameData
            // Icon 2 with name "Tuin" gives the payload [2, T, u, i, n] with prefix 5.
            val payloadZoneComplete = byteArrayOf(payloadZone.size.toByte()) + payloadZone

            crc32LightZones = CRC32.crc32FromByteArray(
                crc32LightZones.toInt(),
                payloadZoneComplete,
                payloadZoneComplete.size
            ).toUInt().toLong()
        }

        val parent = baos.toByteArray()
        val crc32HubParent = CRC32.crc32FromByteArray(
            crc32LightZones.toInt(),
            parent,
            parent.size
        ).toUInt()
        // BigInteger.toByteArray returns the minimal big-endian two's-complement form, so the
        // result is 1 to 5 bytes; 0x80000000 becomes 00 80 00 00 00.
        val hubInfo = BigInteger.valueOf(crc32HubParent.toLong())
        return hubInfo.toByteArray()
    }

    /**
     * Always hashes slots 0 to 31 in order. Each slot's 26-byte payload gets a CRC32 from seed 0,
     * and its BigInteger bytes are reversed and appended. A final CRC32 then covers the whole
     * concatenation. Timers indexed outside 0 to 31 are ignored, and if two timers share an index,
     * only the first in the list is used.
     */
    fun generateRTCTimerHash(rtcTimers: List<RTCTimer>?): ByteArray {
        var nTimers = 32
        var totalArray = ByteArrayOutputStream()
        for (i in 0..< nTimers) {
            val timer: RTCTimer? = rtcTimers?.firstOrNull { it.index.toInt() == i }
            if (timer != null) {
                val payload = byteArrayOf(
                    timer.outletMask,
                    timer.daysOfWeekOnMask,
                    timer.hourOn,
                    timer.minuteOn,
                    timer.flagsOnMask,
                    timer.daysOfWeekOffMask,
                    timer.hourOff,
                    timer.minuteOff,
                    timer.flagsOffMask,
                    timer.name.toByteArray().size.toByte(),
                ) + timer.name.toFixedByteArray(16)
                val payloadInt = CRC32.crc32FromByteArray(0, payload, payload.size)
                val payloadArray = BigInteger.valueOf(payloadInt.toLong()).toByteArray()

                // Reversing puts the least significant byte first. BigInteger output varies in
                // length, so slot entries can differ in size.
                totalArray.write(payloadArray.reversedArray())
            } else {
                // Empty timer slot
                val payload = byteArrayOf(
                    0x80.toByte(),
                    0x0,
                    0x0,
                    0x0,
                    0x0,
                    0x0,
                    0x0,
                    0x0,
                    0x0,
                    0x0,
                    // 16 zeros
                    0x0, 0x0, 0x0, 0x0, 0x0,
                    0x0, 0x0, 0x0, 0x0, 0x0,
                    0x0, 0x0, 0x0, 0x0, 0x0,
                    0x0,
                )
                // Matches a filled slot's 26 bytes: the 0x80 marker followed by 25 zeros.
                val payloadInt = CRC32.crc32FromByteArray(0, payload, payload.size)
                val payloadArray = BigInteger.valueOf(payloadInt.toLong()).toByteArray()

                totalArray.write(payloadArray.reversedArray())
            }
        }

        val resultHubTImers = CRC32.crc32FromByteArray(0, totalArray.toByteArray(), totalArray.toByteArray().size)
        val resultHubTImersInt = BigInteger.valueOf(resultHubTImers.toLong())
        return resultHubTImersInt.toByteArray()
    }

    /**
     * Chains CRC32 across accessories in list order, starting at 0. A null or empty list returns
     * the single byte 00.
     */
    fun generateAccessoriesHash(accessories: List<MotionDetector>?): ByteArray {
        var crc32Sum: Int = 0
        if (accessories != null) {
            for (accessory in accessories) {
                val payload = byteArrayOf() + accessory.deviceId.toShort().toByteArray() + accessory.productId + accessory.capabilityMask.toByte() + accessory.firmwareVersion
                val accessoryName = payload
                // A null name is hashed as empty, which gives a length byte of 0 and no name
                // bytes.
                val accessoryNameUtf8 = (accessory.name ?: "").toByteArray()
                val accessoryNameChecksumBytes = accessoryNameUtf8
                val accessoryNameChecksum = accessoryNameChecksumBytes

                // Name length as 1 byte
                val accessoryNameUtf8Length = accessoryNameUtf8.size
                val accessoryNameLength = byteArrayOf(accessoryNameUtf8Length.toByte())

                // The period in seconds is truncated to a short, so values above 32767 wrap.
                val accessoryPeriodChecksum = (accessory.getPeriod(TimeUnit.SECONDS).toShort()).toByteArray()
                val accessoryMotionOutletsMask = accessory.motionDetectOutletMask.toByte()

                // Final order: ids and firmware, name length, name bytes, period, motion outlet
                // mask.
                val payloadComplete =
                    accessoryName + accessoryNameLength + accessoryNameChecksum + accessoryPeriodChecksum + accessoryMotionOutletsMask

                crc32Sum = CRC32.crc32FromByteArray(
                    crc32Sum,
                    payloadComplete,
                    payloadComplete.size
                )
            }
        }
        return BigInteger.valueOf(crc32Sum.toLong()).toByteArray()
    }

    /**
     * trimIndent removes the template's shared leading indentation before the HTML helpers' output
     * is returned.
     */
    override fun htmlReport(connected: Boolean): String {
        return """
            ${bold("Hub:")} $deviceId ${br()}
            ${tab()}${bold("Firmware Version:")} $firmwareVersion${br()}
            ${tab()}${bold("Connected:")} $connected ${br()}
            ${tab()}${bold("Type:")} ${type.name}
            ${br()}
        """.trimIndent()
    }

    override fun toString() =
        "SmartHub(" +
            "firmwareVersion=$firmwareVersion, " +
            "name='$name', " +
            "lightZones=$lightZones" +
            ")"

    enum class State {
        CONNECTING,
        CONNECTED,
        OUT_OF_REACH
    }
}
