/*
 * Lists the lamp colour capabilities and encodes each one as a bit-mask byte array.
 */
package nl.zenrivex.inliteapp.domain.model

import java.util.BitSet

enum class Capability(val byteValue: Int, val reportText: String) {
    RgbAndWhite(0xff, "RGBWI"),
    White(0x00, "WI"),
    Rgb(0x01, "RGBI");

    companion object {
        /**
         * Bits are set at positions 0 and 1, so White gives byte 1, Rgb gives 2 and RgbAndWhite
         * gives 3.
         */
        fun createCapability(capability: Capability): ByteArray = BitSet(8).apply {
            when (capability) {
                RgbAndWhite -> {
                    set(White.byteValue)
                    set(Rgb.byteValue)
                }
                White -> set(White.byteValue)
                Rgb -> set(Rgb.byteValue)
            }
        }.toByteArray()
    }
}
