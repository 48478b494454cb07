/*
 * Checks the byte commands Rgbwi builds from five channel values (red, green, blue, white,
 * intensity) and a state byte. Each command is the five channels followed by a set mask, an off
 * mask and an on mask. Brightness scales only the colour channels, and only in the bytes it
 * returns, so the stored colour stays the same between calls. A group takes the average of its
 * lamps' channels and keeps only the state bits that all of them share.
 */
package nl.zenrivex.inliteapp.utils.mesh.domain

import android.graphics.Color
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lamp values the RGB, RGBWI and white sheets send: 5 channels, then set, off and on masks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RgbwiTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * Channels 10 to 50 with a state byte of 0, built fresh for each command so that no call
     * affects another.
     */
    private fun lamp() = Rgbwi(bytes(10, 20, 30, 40, 50, 0))

    @Test
    fun theColourIsScaledByItsBrightnessOutOf255() {
        val colour = Rgbwi(bytes(200, 100, 50, 80, 0, 1))
        // 200 × 128 / 255 is 100.4, giving 100; green gives 50 and blue gives 25. White stays at
        // 80, unscaled.
        val sent = colour.toRgbwCommandBytes(128)
        // red, green, blue and white are set; nothing is switched off or on
        assertArrayEquals(bytes(100, 50, 25, 80, 0, 0x0F, 0, 0), sent)
        // the colour itself stays: the slider's next move scales it again from the start
        assertArrayEquals(sent, colour.toRgbwCommandBytes(128))
        // The label shows the stored values, not the scaled ones.
        assertEquals("R: 200 G: 100 B: 50 W: 80 I: 0", colour.formattedLabel)
    }

    @Test
    fun eachCommandCarriesItsChannelMasks() {
        val channels = bytes(10, 20, 30, 40, 50)
        // The white command sets mask 0x08 and turns on 0x10.
        assertArrayEquals(channels + bytes(0x08, 0, 0x10), lamp().toWhiteCommandBytes())
        // The intensity command replaces the fifth channel with 200 and sets mask 0x10.
        assertArrayEquals(bytes(10, 20, 30, 40, 200, 0x10, 0, 0), lamp().toIntensityBytes(200))
        assertArrayEquals(channels + bytes(0, 0x10, 0), lamp().toSwitchAllOffBytes())
        // 0x1F turns on all five channel bits.
        assertArrayEquals(channels + bytes(0, 0, 0x1F), lamp().toSwitchAllOnBytes())
        assertArrayEquals(channels + bytes(0, 0x07, 0x18), lamp().toSwitchWhiteOnBytes())
        assertArrayEquals(channels + bytes(0, 0x08, 0x07), lamp().toSwitchWhiteOffBytes())
        assertArrayEquals(channels + bytes(0, 0x08, 0x17), lamp().toSwitchColorOnBytes())
        assertArrayEquals(channels + bytes(0, 0x07, 0x08), lamp().toSwitchColorOffBytes())
    }

    @Test
    fun aGroupAveragesItsLampsAndKeepsOnlyTheOffStatesAllShare() {
        val whiteAndAllOff = Rgbwi(bytes(100, 0, 50, 200, 255, 0x18))
        val whiteAndColourOff = Rgbwi(bytes(101, 0, 150, 0, 255, 0x0F))

        // Red (100 + 101) / 2 rounds down to 100. Blue is (50 + 150) / 2 = 100, white is (200 + 0)
        // / 2 = 100, and the state is 0x18 AND 0x0F = 0x08.
        val group = Rgbwi.createGroupRgbwi(listOf(whiteAndAllOff, whiteAndColourOff))

        assertArrayEquals(bytes(100, 0, 100, 100, 255, 0x08), group.toByteArray())
    }

    @Test
    fun theShownColourIsBrightenedByAWholeFactor() {
        // Here the colour is doubled: 100, 50, 0 is shown as 200, 100, 0.
        assertEquals(Color.argb(255, 200, 100, 0), Rgbwi.calculateRgbToHex(100, 50, 0))
        // Black stays black, since no factor brightens zeros.
        assertEquals(Color.argb(255, 0, 0, 0), Rgbwi.calculateRgbToHex(0, 0, 0))
        // With red, green and blue all 0, there is no colour to show even though white and
        // intensity are full.
        assertNull(Rgbwi(bytes(0, 0, 0, 255, 255)).hexColor)
    }
}
