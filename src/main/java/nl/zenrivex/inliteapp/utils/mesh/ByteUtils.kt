/*
 * Builds the byte payloads used as mesh command data and reads single bits from bytes. Multi-byte
 * numbers are written low byte first, and each Int put into one byte keeps only its lowest 8 bits.
 */
package nl.zenrivex.inliteapp.utils.mesh

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import nl.zenrivex.inliteapp.utils.mesh.domain.OutputMode

object ByteUtils {

    fun concatenateByteArrays(a: Byte, b: Byte): ByteArray {
        return concatenateByteArrays(byteArrayOf(a), byteArrayOf(b))
    }

    fun concatenateByteArrays(a: ByteArray, b: Byte): ByteArray {
        return concatenateByteArrays(a, byteArrayOf(b))
    }

    fun concatenateByteArrays(a: Byte, b: ByteArray): ByteArray {
        return concatenateByteArrays(byteArrayOf(a), b)
    }

    /**
     * Layout is the outlet id byte, the icon id byte, then the name's UTF-8 bytes with no length
     * or terminator.
     */
    fun concatenateOutputName(outletId: Int, iconId: Int, name: String): ByteArray {
        return concatenateByteArrays(byteArrayOf(outletId.toByte(), iconId.toByte()), name.toByteArray())
    }

    fun concatenateLightZoneMode(outletId: Int, deviceMode: Boolean): ByteArray {
        val outputMode = OutputMode().setOn(deviceMode)
        return byteArrayOf(outletId.toByte(), outputMode.toModeByte(), outputMode.toModeMaskByte())
    }

    /**
     * Gives seven bytes in UTC: second, minute, hour, day, month made 1-based, then the year's low
     * and high bytes; 2024 gives 232 and 7, since 7 × 256 + 232 = 2024.
     */
    fun concatenateDateTime(): ByteArray {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        return byteArrayOf(
            calendar[Calendar.SECOND].toByte(),
            minute.toByte(),
            hour.toByte(),
            calendar[Calendar.DAY_OF_MONTH].toByte(),
            (calendar[Calendar.MONTH] + 1).toByte(),
            (calendar[Calendar.YEAR] and 255).toByte(),
            (calendar[Calendar.YEAR] shr 8).toByte()
        )
    }

    /**
     * Puts the device id in two bytes, low byte first, followed by the UTF-8 name; id 0x1234 gives
     * 0x34, 0x12, and bits above 16 are dropped.
     */
    fun concatenateNameAccessory(deviceId: Int, name: String): ByteArray {
        val nameBytes = name.toByteArray()
        val deviceIdBytes = ByteArray(2)

        deviceIdBytes[0] = deviceId.toByte()
        deviceIdBytes[1] = (deviceId shr 8).toByte()

        val result = ByteArray(nameBytes.size + 2)

        for (i in result.indices) {
            result[i] = (if (i < 2) deviceIdBytes[i] else nameBytes[i - 2])
        }

        return result
    }

    fun concatenateByteArrays(a: ByteArray, b: ByteArray): ByteArray {
        val result = ByteArray(a.size + b.size)

        System.arraycopy(a, 0, result, 0, a.size)
        System.arraycopy(b, 0, result, a.size, b.size)

        return result
    }

    /**
     * Position counts from the least significant bit, so 0b00000100 at position 2 gives true.
     */
    @JvmStatic
    fun getBooleanOfByte(input: Byte, position: Int): Boolean {
        return input.toInt() shr position and 1 == 1
    }

    @JvmStatic
    fun toInt(bool: Boolean): Int {
        return if (bool) 1 else 0
    }

    /**
     * ByteBuffer writes big-endian, and swapping bytes 0↔3 and 1↔2 gives little-endian: 1.0f goes
     * from 3F 80 00 00 to 00 00 80 3F.
     */
    fun floatToReversedByteArray(number: Float): ByteArray {
        val bytes = ByteBuffer.allocate(4).putFloat(number).array()
        for (i in 0..1) {
            val temp = bytes[i]
            //swap
            bytes[i] = bytes[3 - i]
            bytes[3 - i] = temp
        }
        return bytes
    }
}
