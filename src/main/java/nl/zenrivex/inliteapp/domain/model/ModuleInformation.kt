/*
 * Parses a device payload into module header fields and a list of LightZone records, updates the
 * mode or state of single zones, and turns zones back into bytes. The constructor reads header
 * bytes 3 to 7, then reads numberOfOutlets fixed-size records from offset 8, sorted by outputId.
 * The companion's toByteArray writes each zone as 8 bytes followed by a 15-byte name.
 */
package nl.zenrivex.inliteapp.domain.model

import java.nio.ByteBuffer
import java.nio.ByteOrder

import nl.zenrivex.inliteapp.utils.ext.toFixedByteArray

private const val OUTLET_AMOUNT_OF_BYTES_WITHOUT_NAME = 7
private const val OUTLET_AMOUNT_OF_BYTES_WITH_NAME = 23

class ModuleInformation(deviceId: Int, data: ByteArray) {
    val vendorId: Byte = data[3]
    val productId: Byte = data[4]
    val firmwareVersion: Byte = data[5]
    private val status: Byte = data[6]
    val numberOfOutlets: Byte = data[7]
    var lightZones: List<LightZone>

    init {
        val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        byteBuffer.position(8)
        // A payload of exactly 29 bytes uses 7-byte records with no name. Any other size uses
        // 23-byte records, with the icon at byte 7 and the name in bytes 8 to 22.
        val mode = OUTLET_AMOUNT_OF_BYTES_WITHOUT_NAME.takeIf {
            data.size == 29
        } ?: OUTLET_AMOUNT_OF_BYTES_WITH_NAME
        // If numberOfOutlets is zero or negative, the list is empty. If the payload is too short
        // for the records, byteBuffer.get throws.
        lightZones = (1..numberOfOutlets).map {
            val lightZone = ByteArray(mode)
            byteBuffer.get(lightZone)
            lightZone
        }.map {
            // Short records get a 15-byte all-zero name and the LIGHT icon, so every zone has a
            // name of the same size.
            val lightZoneName = if (it.size == 23) it.copyOfRange(8, 23) else ByteArray(15)
            val iconId =
                if (it.size == 23) it[7] else Icon.LIGHT.ordinal.toByte()
            return@map LightZone(
                deviceId,
                it[0],
                it[1],
                it[2],
                it[3],
                it[4],
                it[5],
                it[6],
                lightZoneName,
                iconId
            )
        }.sortedBy { it.outputId }
    }

    fun updateOutletMode(lightZoneMode: LightZoneMode) {
        lightZones.find { it.outputId == lightZoneMode.outputId }?.let {
            it.outputMode = lightZoneMode.outputMode
            it.outputState = lightZoneMode.outputState
        }
    }

    fun updateOutletMode(outputId: Int, isOn: Boolean) {
        // outputId is cut to a Byte before comparing, so only its low 8 bits count; if no zone
        // matches, nothing happens.
        lightZones.find { it.outputId == outputId.toByte() }?.setLineOn(isOn)
    }

    companion object {
        /**
         * Layout is service id 0, then the zone count, then 23 bytes per zone; for example, 2
         * zones give 2 + 46 = 48 bytes.
         */
        fun toByteArray(lightZones: List<LightZone>): ByteArray {
            val serviceId: Byte = 0
            var byteArray = byteArrayOf(serviceId)
            byteArray += lightZones.size.toByte()
            lightZones.forEach { lightZone ->
                byteArray += byteArrayOf(
                    lightZone.outputId,
                    lightZone.outputType,
                    lightZone.outputCapabilityMask,
                    lightZone.outputMode,
                    lightZone.duskToDawnByteOne,
                    lightZone.duskToDawnByteTwo,
                    lightZone.outputState,
                    lightZone.iconId.toByte()
                ) + lightZone.name.toFixedByteArray(15)
            }
            return byteArray
        }
    }
}
