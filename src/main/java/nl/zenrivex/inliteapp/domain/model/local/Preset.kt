/*
 * Stores a named lighting preset's colour channels, flags and masks. It converts them into a
 * display colour, an eight-byte payload or an Rgbwi value.
 */
package nl.zenrivex.inliteapp.domain.model.local

import android.graphics.Color
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi

data class Preset(
    val name: String,
    val displayColorHex: String?,
    val red: Int,
    val green: Int,
    val blue: Int,
    val white: Int,
    val intensity: Int,
    val flags: Int,
    val temporarilyOffMask: Int,
    val temporarilyOnMask: Int
) {
    /**
     * Prefers the stored hex string, which parseColor rejects with IllegalArgumentException if
     * malformed. Otherwise the colour is computed from red, green and blue.
     */
    fun getHexValue(): Int {
        return if (displayColorHex != null)
            Color.parseColor(displayColorHex)
        else
            Rgbwi.calculateRgbToHex(red, green, blue)
    }

    /**
     * Each Int is cut to its low byte, so 256 becomes 0 and 300 becomes 44.
     */
    fun toByteArray(): ByteArray {
        return byteArrayOf(red.toByte(),
            green.toByte(),
            blue.toByte(),
            white.toByte(),
            intensity.toByte(),
            flags.toByte(),
            temporarilyOffMask.toByte(),
            temporarilyOnMask.toByte()
        )
    }

    /**
     * Builds six bytes: flags and temporarilyOnMask are left out, and temporarilyOffMask goes in
     * sixth.
     */
    fun toRgbwi(): Rgbwi {
        return Rgbwi(byteArrayOf(red.toByte(),
            green.toByte(),
            blue.toByte(),
            white.toByte(),
            intensity.toByte(),
            temporarilyOffMask.toByte()
        ))
    }
}
