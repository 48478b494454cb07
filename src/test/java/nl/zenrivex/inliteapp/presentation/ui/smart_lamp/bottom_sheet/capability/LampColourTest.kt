/*
 * Checks three colour sheets against the channel values of the lamp devices. Each test opens the
 * zone rows on Home, then opens one zone's sheet by its output and waits for its single lamp row.
 * It reaches a colour sheet either through the adjust-all row or by tapping the lamp row. Results
 * are read from the lamp's channels or its on state in the garden, polled until they match.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standins.devices.SmartLampDevice

/** The RGBWI, RGB and white-only sheets set the colour of a zone's lamps or of one lamp. */
class LampColourTest : LampGardenTest() {

    /**
     * Throws NoSuchElementException if the garden has no lamp with that mesh id.
     */
    private fun lamp(meshId: Int) = garden.lamps().first { it.meshId == meshId }

    /**
     * Waits for the row first, because the presets list can still be empty right after the sheet
     * shows.
     */
    private fun tapPreset(presets: RecyclerView, name: String) {
        waitUntil("the preset $name") { rowShowing(rows(presets), name) != null }
        rowShowing(rows(presets), name)!!.performClick()
    }

    @Test
    fun aPresetColoursEveryLampOfTheZone() {
        val (home, zones) = zonesTab("colour-zone@example.com")
        val zone = openZone(home, zones, 0)
        waitUntil("the zone's lamp listed") { rows(zone.view(R.id.rcv_smart_lights)).size == 1 }
        // Adjust-all on output 0, the zone of the RGBWI lamp, brings up the RGBWI sheet.
        zone.view<View>(R.id.layout_adjust_all_lights).performClick()
        val colours = sheet<RgbwiBottomSheetFragment>(home)

        tapPreset(colours.view(R.id.list_presets), "Sunset")

        waitUntil("the zone's lamp in the preset's colour") {
            // All five channels must equal the preset's values exactly.
            lamp(0x0201).channels.contentEquals(intArrayOf(255, 90, 0, 80, 255))
        }
    }

    @Test
    fun aPresetColoursOneRgbLamp() {
        val (home, zones) = zonesTab("colour-rgb@example.com")
        val zone = openZone(home, zones, 1)
        val lamps = zone.view<RecyclerView>(R.id.rcv_smart_lights)
        waitUntil("the zone's lamp listed") { rows(lamps).size == 1 }
        rows(lamps)[0].performClick()
        val colours = sheet<RgbBottomSheetFragment>(home)

        tapPreset(colours.view(R.id.list_presets), "Ocean blue")

        // Only the first three channels are compared for the RGB lamp.
        waitUntil("the lamp in the preset's colour") { lamp(0x0202).channels.take(3) == listOf(0, 90, 255) }
        // Lamp 0x0201 in another zone keeps 255 on all five channels, so the preset reached only
        // the tapped lamp.
        assertTrue(garden.lamps().first { it.meshId == 0x0201 }.channels.contentEquals(intArrayOf(255, 255, 255, 255, 255)))
    }

    @Test
    fun theWhiteOnlySheetSwitchesItsLampOff() {
        val (home, zones) = zonesTab("colour-white@example.com")
        val zone = openZone(home, zones, 2)
        val lamps = zone.view<RecyclerView>(R.id.rcv_smart_lights)
        waitUntil("the zone's lamp listed") { rows(lamps).size == 1 }
        rows(lamps)[0].performClick()
        val white = sheet<WhiteOnlyBottomSheetFragment>(home)
        val switch = white.view<SwitchCompat>(R.id.sw_white)
        // The switch is expected checked because every zone is switched on when the garden is set
        // up.
        waitUntil("the lamp's white shown on") { layOut(); switch.isChecked }

        switch.performClick()

        waitUntil("the lamp off") { !lamp(0x0203).isOn }
        // Switching the lamp off leaves each channel at 255; only its on state changes.
        assertArrayEquals(intArrayOf(255, 255, 255, 255, 255), lamp(0x0203).channels)
    }
}
