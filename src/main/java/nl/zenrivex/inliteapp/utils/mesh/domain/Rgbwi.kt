/*
 * Models one light's red, green, blue, white and intensity levels, read from an unsigned byte
 * array, plus a mask byte whose bits mark which parts are temporarily off. The to...Bytes methods
 * build command frames from the current channel values: five channel bytes followed by three mask
 * bytes, with bit positions taken from the BIT_SET constants. The companion merges several lights
 * into one group state and turns channels into Android colour ints for display. toIntensityBytes
 * is the only method that changes a channel, and that change shows in every later frame, label and
 * equality check.
 */
package nl.zenrivex.inliteapp.utils.mesh.domain

import android.graphics.Color
import androidx.core.graphics.toColorInt
import androidx.core.math.MathUtils
import okhttp3.internal.and
import java.util.BitSet
import kotlin.math.abs
import kotlin.math.round

@OptIn(ExperimentalUnsignedTypes::class)
data class Rgbwi(
    val rgbwi: ByteArray,
) {
    private var percentage = 0f
    private var red = 0
    private var green = 0
    private var blue = 0
    private var white = 0
    private var intensity = 0
    /**
     * Bit 0 is red, 1 green, 2 blue, 3 white and 4 intensity, and a set bit means that part is
     * off. It is public and writable, so toByteArray carries whatever value a caller last
     * assigned.
     */
    var temporarilyTurnedOffMask = BYTE_EMPTY.toByte()

    init {
        // The array needs at least five bytes or indexing throws; toUByte already yields 0..255,
        // so the clamp leaves the value as is, e.g. byte -56 becomes 200.
        red = MathUtils.clamp(rgbwi[0].toUByte().toFloat(), 0f, BYTE_UNSIGNED_MAX_VALUE).toInt()
        green = MathUtils.clamp(rgbwi[1].toUByte().toFloat(), 0f, BYTE_UNSIGNED_MAX_VALUE).toInt()
        blue = MathUtils.clamp(rgbwi[2].toUByte().toFloat(), 0f, BYTE_UNSIGNED_MAX_VALUE).toInt()
        white = MathUtils.clamp(rgbwi[3].toUByte().toFloat(), 0f, BYTE_UNSIGNED_MAX_VALUE).toInt()
        intensity = MathUtils.clamp(rgbwi[4].toUByte().toFloat(), 0f, BYTE_UNSIGNED_MAX_VALUE).toInt()
        // A sixth byte, when present, is the off mask, so the six-byte output of toByteArray reads
        // back to the same state; five-byte input means nothing is off.
        temporarilyTurnedOffMask = if (rgbwi.size > BYTE_OFF_FLAG) rgbwi[5] else BYTE_EMPTY.toByte()
    }

    /**
     * Rebuilt on each read from the current fields, so it reflects an intensity set by
     * toIntensityBytes, which the constructor array rgbwi does not.
     */
    private val rgbwiBytes: ByteArray get() = byteArrayOf(red.toByte(), green.toByte(), blue.toByte(), white.toByte(), intensity.toByte())

    val formattedLabel: String @JvmName("formattedLabel") get() = getFormattedLabel()

    fun getFormattedLabel(): String {
        return "R: $red G: $green B: $blue W: $white I: $intensity"
    }
    /**
     * Each test reads one bit of the off mask; the okhttp and helper widens the byte to Int before
     * masking.
     */
    private fun isRedOff() = (temporarilyTurnedOffMask and (1 shl BIT_SET_RED)) != 0
    private fun isGreenOff() = (temporarilyTurnedOffMask and (1 shl BIT_SET_GREEN)) != 0
    private fun isBlueOff() = (temporarilyTurnedOffMask and (1 shl BIT_SET_BLUE)) != 0
    val isWhiteOff get() = (temporarilyTurnedOffMask and (1 shl BIT_SET_WHITE)) != 0
    /**
     * Colour counts as off only when all three of the red, green and blue bits are set; one or two
     * set bits still leave isColor true.
     */
    val isColorOff get() = isRedOff() && isGreenOff() && isBlueOff()
    val isOff get() = (temporarilyTurnedOffMask and (1 shl BIT_SET_INTENSITY)) != 0
    val isPremiumWhite get() = !isWhiteOff && !isOff
    val isColor get() = !isColorOff && !isOff
    val isColorPlus get() = isPremiumWhite && isColor && !isOff

    val whiteProgress get() = white
    val intensityProgress get() = intensity

    /**
     * Brightest colour channel, e.g. (40, 200, 90) gives 200.
     */
    val colorIntensityProgress get() = maxOf(red, green, blue)
    /**
     * Null only when red, green and blue are all zero; white and intensity play no part.
     */
    val hexColor: Int? get() {
        return if (red == 0 && green == 0 && blue == 0) {
            null
        } else {
            hexColorRgb
        }
    }

    val hexColorRgb: Int get() {
        return calculateRgbToHex(red, green, blue)
    }

    /**
     * colorIntensity is in effect divided by 255, so 255 keeps the stored channels: with
     * colorIntensity 128 and red 200 the scale is about 0.502 and red is sent as 100. The first
     * mask byte has bits 0 to 3 set and the last two are zero, giving eight bytes.
     */
    fun toRgbwCommandBytes(colorIntensity: Int): ByteArray {
        // Scales the colour channels by the given intensity percentage
        val colorScale = colorIntensity * (MAX_PERCENTAGE / BYTE_UNSIGNED_MAX_VALUE) / MAX_PERCENTAGE
        val regIntenseRed = round(red * colorScale)
        val regIntenseGreen = round(green * colorScale)
        val regIntenseBlue = round(blue * colorScale)
        // Every BitSet in these frames has a bit below 8 set, so toByteArray yields exactly one
        // byte; an empty BitSet would yield none and shorten the frame.
        val flagsSet = BitSet(Byte.SIZE_BITS)
        flagsSet.set(BIT_SET_RED)
        flagsSet.set(BIT_SET_GREEN)
        flagsSet.set(BIT_SET_BLUE)
        flagsSet.set(BIT_SET_WHITE)
        // The scaled values are sent; the stored channels stay as they are.
        return byteArrayOf(
            regIntenseRed.toInt().toByte(), regIntenseGreen.toInt().toByte(), regIntenseBlue.toInt().toByte(),
            white.toByte(), intensity.toByte()
        ) +
                flagsSet.toByteArray() + BYTE_EMPTY.toByte() + BYTE_EMPTY.toByte()
    }

    /**
     * Frame: channels, a byte selecting white, a zero byte, then a byte with the intensity bit.
     */
    fun toWhiteCommandBytes(): ByteArray {
        val flagsSet = BitSet(Byte.SIZE_BITS)
        val onFlag = BitSet(Byte.SIZE_BITS)
        flagsSet.set(BIT_SET_WHITE)
        onFlag.set(BIT_SET_INTENSITY)
        return rgbwiBytes +
                flagsSet.toByteArray() + BYTE_EMPTY.toByte() +
                onFlag.toByteArray()
    }

    /**
     * Stores the new intensity before building the frame, so the object keeps it afterwards;
     * toByte keeps only the low eight bits, so 256 is sent as 0. The rgbwi array is not updated,
     * so copy() or a new Rgbwi from rgbwi gets the old intensity.
     */
    fun toIntensityBytes(intensity: Int): ByteArray {
        val flagsSet = BitSet(Byte.SIZE_BITS)
        flagsSet.set(BIT_SET_INTENSITY)
        this.intensity = intensity
        return rgbwiBytes +
                flagsSet.toByteArray() + BYTE_EMPTY.toByte() + BYTE_EMPTY.toByte()
    }

    /**
     * Only the middle mask byte carries a bit, the intensity bit, while toSwitchAllOnBytes puts
     * that bit and all four channel bits in the last byte; the channel bytes go out unchanged in
     * both.
     */
    fun toSwitchAllOffBytes(): ByteArray {
        val offFlag = BitSet(Byte.SIZE_BITS)
        offFlag.set(BIT_SET_INTENSITY)
        return rgbwiBytes + BYTE_EMPTY.toByte() +
                offFlag.toByteArray() + BYTE_EMPTY.toByte()
    }

    fun toSwitchAllOnBytes(): ByteArray {
        val onFlag = BitSet(Byte.SIZE_BITS)
        onFlag.set(BIT_SET_INTENSITY)
        onFlag.set(BIT_SET_RED)
        onFlag.set(BIT_SET_GREEN)
        onFlag.set(BIT_SET_BLUE)
        onFlag.set(BIT_SET_WHITE)
        return rgbwiBytes + BYTE_EMPTY.toByte() + BYTE_EMPTY.toByte() +
                onFlag.toByteArray()
    }

    /**
     * Colour bits go in the middle byte and white plus intensity in the last;
     * toSwitchWhiteOffBytes swaps white and colour but sets no intensity bit.
     */
    fun toSwitchWhiteOnBytes(): ByteArray {
        val offFlag = BitSet(Byte.SIZE_BITS)
        val onFlag = BitSet(Byte.SIZE_BITS)
        offFlag.set(BIT_SET_RED)
        offFlag.set(BIT_SET_GREEN)
        offFlag.set(BIT_SET_BLUE)
        onFlag.set(BIT_SET_INTENSITY)
        onFlag.set(BIT_SET_WHITE)
        return rgbwiBytes + BYTE_EMPTY.toByte() +
                offFlag.toByteArray() +
                onFlag.toByteArray()
    }

    fun toSwitchWhiteOffBytes(): ByteArray {
        val offFlag = BitSet(Byte.SIZE_BITS)
        val onFlag = BitSet(Byte.SIZE_BITS)
        onFlag.set(BIT_SET_RED)
        onFlag.set(BIT_SET_GREEN)
        onFlag.set(BIT_SET_BLUE)
        offFlag.set(BIT_SET_WHITE)
        return rgbwiBytes + BYTE_EMPTY.toByte() +
                offFlag.toByteArray() +
                onFlag.toByteArray()
    }

    /**
     * Red, green and blue go in the middle byte and white in the last; toSwitchColorOnBytes swaps
     * them and also sets intensity in the last byte.
     */
    fun toSwitchColorOffBytes(): ByteArray {
        val offFlag = BitSet(Byte.SIZE_BITS)
        val onFlag = BitSet(Byte.SIZE_BITS)
        onFlag.set(BIT_SET_WHITE)
        offFlag.set(BIT_SET_RED)
        offFlag.set(BIT_SET_GREEN)
        offFlag.set(BIT_SET_BLUE)
        return rgbwiBytes + BYTE_EMPTY.toByte() +
                offFlag.toByteArray() +
                onFlag.toByteArray()
    }

    fun toSwitchColorOnBytes(): ByteArray {
        val offFlag = BitSet(Byte.SIZE_BITS)
        val onFlag = BitSet(Byte.SIZE_BITS)
        offFlag.set(BIT_SET_WHITE)
        onFlag.set(BIT_SET_INTENSITY)
        onFlag.set(BIT_SET_RED)
        onFlag.set(BIT_SET_GREEN)
        onFlag.set(BIT_SET_BLUE)
        return rgbwiBytes + BYTE_EMPTY.toByte() +
                offFlag.toByteArray() +
                onFlag.toByteArray()
    }

    /**
     * Six bytes, the current channels then the off mask, in the layout the constructor reads back.
     */
    fun toByteArray(): ByteArray {
        return rgbwiBytes + temporarilyTurnedOffMask
    }

    /**
     * Compares both the constructor array and the live fields, so two objects built from the same
     * bytes stop being equal once one has its intensity changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Rgbwi

        if (!rgbwi.contentEquals(other.rgbwi)) return false
        if (red != other.red) return false
        if (green != other.green) return false
        if (blue != other.blue) return false
        if (white != other.white) return false
        if (intensity != other.intensity) return false
        if (temporarilyTurnedOffMask != other.temporarilyTurnedOffMask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rgbwi.contentHashCode()
        result = 31 * result + red
        result = 31 * result + green
        result = 31 * result + blue
        result = 31 * result + white
        result = 31 * result + intensity
        // Built from the mutable channel fields, so the hash changes after toIntensityBytes.
        result = 31 * result + temporarilyTurnedOffMask
        return result
    }

    companion object {
        /**
         * Each channel is the truncated mean of the members, e.g. reds 100 and 201 give 150, and a
         * flag is set only when every member has it. With no flags BitSet gives no byte and the
         * result falls back to a zero mask. An empty list averages to NaN, which toInt turns into
         * 0, and each count equals the size zero, so all flags are set.
         */
        fun createGroupRgbwi(rgbwiList: List<Rgbwi>): Rgbwi {
            val red = rgbwiList.map { it.red and 0xFFFF }.average().toInt().toByte()
            val green = rgbwiList.map { it.green and 0xFFFF }.average().toInt().toByte()
            val blue = rgbwiList.map { it.blue and 0xFFFF }.average().toInt().toByte()
            val white = rgbwiList.map { it.white and 0xFFFF }.average().toInt().toByte()
            val intensity = rgbwiList.map { it.intensity and 0xFFFF }.average().toInt().toByte()
            val rgbwi = byteArrayOf(red, green, blue, white, intensity)
            val isWhiteOff = rgbwiList.count { it.isWhiteOff } == rgbwiList.size
            val isColorOff = rgbwiList.count { it.isColorOff } == rgbwiList.size
            val isOff = rgbwiList.count { it.isOff } == rgbwiList.size
            val bitSet = BitSet(Byte.SIZE_BITS)
            if (isWhiteOff) bitSet.set(BIT_SET_WHITE)
            if (isColorOff) {
                bitSet.set(BIT_SET_RED)
                bitSet.set(BIT_SET_GREEN)
                bitSet.set(BIT_SET_BLUE)
            }
            if (isOff) bitSet.set(BIT_SET_INTENSITY)
            val bitSetByte = bitSet.toByteArray()
            val rgbwiWithBitSet = rgbwi + bitSetByte
            return Rgbwi(rgbwiWithBitSet)
        }

        /**
         * The factor depends on the smallest channel clamped to 0.65..1: at 0.65 it is 1 and at 1
         * it is about 0.9. With integer channels, a zero minimum leaves the colour as is and any
         * minimum of 1 or more scales all three by about 0.9 and truncates, so (200, 150, 100)
         * comes out near (180, 135, 90), parsed back as an opaque colour.
         */
        fun darkenedForLightBackground(red: Int, green: Int, blue: Int): Int {
            val initialIntensity = minOf(red, green, blue)
            val clampedIntensity = MathUtils.clamp(initialIntensity.toFloat(), 0.65f, 1f)
            val normalizer = abs(0.65f - clampedIntensity)
            val intense = 1 - (0.28571427f * normalizer)
            return (String.format("#%02x%02x%02x", (red * intense).toInt(), (green * intense).toInt(), (blue * intense).toInt()).toColorInt())
        }

        /**
         * divider is an integer quotient, so channels grow by a whole factor: max 100 gives 2 and
         * (100, 50, 0) becomes (200, 100, 0), while any max above 127 gives 1 and keeps the
         * colour. All zero gives divider 255 but stays black.
         */
        fun calculateRgbToHex(red: Int, green: Int, blue: Int): Int {
            val maxColor = maxOf(red, green, blue)
            val divider = 255 / if (maxColor == 0) 1 else maxColor
            return Color.argb(255, red * divider, green * divider, blue * divider)
        }
    }
}

private const val BYTE_UNSIGNED_MAX_VALUE = 255F
private const val MAX_PERCENTAGE = 100F

private const val BIT_SET_RED = 0
private const val BIT_SET_GREEN = 1
private const val BIT_SET_BLUE = 2
private const val BIT_SET_WHITE = 3
private const val BIT_SET_INTENSITY = 4
private const val BYTE_OFF_FLAG = 5

private const val BYTE_EMPTY = 0
