/*
 * Models a range extender that is built from byte payloads, written back to an eight-byte array
 * and handed to update and report code. Both factories read firmware from index 5. fromDeviceInfo
 * also reads vendor and product from indices 3 and 4, while fromDiscoverDevices keeps the
 * defaults. The update properties pass the fields through and turn a null firmware into 0.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.utils.bold
import nl.zenrivex.inliteapp.utils.br
import nl.zenrivex.inliteapp.utils.tab

class SmartExtender(@SerializedName("deviceId") override val deviceId: Int) : Updatable, SmartDevice, Reportable {
    var hardwareId: String? = null

    @SerializedName("firmwareVersion")
    var firmwareVersion: Int? = 0

    /**
     * These defaults stay in place when a payload supplies no vendor or product, and toByteArray
     * writes the same constants rather than these fields.
     */
    var vendorId: Int = 0x0c
    var productId: Int = 0x05

    companion object {
        @JvmStatic
        fun fromDiscoverDevices(deviceId: Int, data: ByteArray): SmartExtender {
            val smartExtender = SmartExtender(deviceId)
            // The data must hold at least six bytes, or an ArrayIndexOutOfBoundsException is
            // thrown; toInt sign-extends, so byte 0xFF gives -1.
            smartExtender.firmwareVersion = data[5].toInt()
            return smartExtender
        }

        @JvmStatic
        fun fromDeviceInfo(deviceId: Int, data: ByteArray): SmartExtender {
            val smartExtender = SmartExtender(deviceId)
            smartExtender.vendorId = data[3].toInt()
            smartExtender.productId = data[4].toInt()
            smartExtender.firmwareVersion = data[5].toInt()
            return smartExtender
        }
    }

    /**
     * Bytes outside positions 3 to 5 stay 0, and a null firmware leaves position 5 at 0.
     */
    fun toByteArray() = ByteArray(8).apply {
        this[3] = 0x0c // vendor id header
        this[4] = 0x05 // product id header
        firmwareVersion?.let { this[5] = it.toByte() }
    }

    override val updateHardwareId: String? get() = hardwareId

    override val updateDeviceId: Int get() = deviceId

    override val updateVendorId: Int get() = vendorId

    override val updateProductId: Int get() = productId

    override val updateDeviceName: String get() = deviceId.toString()

    override val updateFirmwareVersion: Int get() = firmwareVersion ?: 0

    /**
     * A null firmwareVersion prints as "null" here, while updateFirmwareVersion reports 0.
     */
    override fun htmlReport(connected: Boolean): String =
        """
            ${bold("Smart Extender:")} $deviceId ${br()}
            ${tab()}${bold("Firmware Version:")} $firmwareVersion${br()}
            ${tab()}${bold("Connected:")} $connected
            ${br()}
        """.trimIndent()
}
