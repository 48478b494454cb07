/*
 * Works the overview sheet of output 0 and checks each control on the hub and lamp devices. The
 * first test drags the dimmer, switches the lamp, opens the colour sheet for all lamps and then
 * switches the zone off. The second switches the zone off first and expects a snackbar in place of
 * the colour sheet; the snackbar's action turns the zone back on. Each step waits on device state
 * rather than asserting at once.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview

import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standins.devices.SmartLampDevice

/** A zone's sheet lists its lamps, dims the zone, switches a lamp and the zone, and opens the zone's colours. */
class SmartLampsOverviewBottomSheetTest : LampGardenTest() {

    @Test
    fun theZoneSheetDimsTheZoneSwitchesALampAndTheZoneAndOpensTheColoursOfAllLamps() {
        val (home, zones) = zonesTab("zone-sheet@example.com")
        val sheet = openZone(home, zones, 0)
        val lamps = sheet.view<RecyclerView>(R.id.rcv_smart_lights)
        waitUntil("the zone's lamp listed") { rows(lamps).size == 1 }
        val lamp = garden.lamps().first { it.meshId == 0x0201 }

        val dimmer = sheet.view<AppCompatSeekBar>(R.id.smart_lights_overview_slider)
        drag(dimmer, 40)
        // drag goes through the seek bar's listener as a touch would; progress 40 is expected to
        // arrive unchanged as 40 on the lamp's INTENSITY channel.
        waitUntil("the zone's lamp dimmed to 40") { lamp.channels[SmartLampDevice.INTENSITY] == 40 }
        drag(dimmer, dimmer.max)
        // At the bar's maximum the lamp's channel reads 255.
        waitUntil("the zone's lamp at full intensity, the dimmer at its end") { lamp.channels[SmartLampDevice.INTENSITY] == 255 }

        rows(lamps)[0].findViewById<SwitchCompat>(R.id.switch_lamp).performClick()
        waitUntil("the lamp switched off") { !lamp.isOn }
        // Switching the lamp leaves on the hub's output 0, which powers the zone.
        assertTrue(garden.hub().output(0).isOn)

        sheet.view<View>(R.id.layout_adjust_all_lights).performClick()
        val colours = sheet<RgbwiBottomSheetFragment>(home)
        // smart_lamp_id reads 0, which is also what getInt returns when the key is absent, while
        // smart_hub_id carries the hub's 0x0101.
        assertEquals(0, colours.requireArguments().getInt("smart_lamp_id"))
        assertEquals(0x0101, colours.requireArguments().getInt("smart_hub_id"))
        // Dismissed so that the zone sheet is on top again for its switch.
        colours.dismiss()

        sheet.view<SwitchCompat>(R.id.sw_light_zone).performClick()
        waitUntil("the zone switched off") { !garden.hub().output(0).isOn }
        // The dimmer is only disabled once the zone's off state has reached the sheet.
        waitUntil("the zone's dimmer disabled") { !sheet.view<View>(R.id.smart_lights_overview_slider).isEnabled }
    }

    @Test
    fun withTheZoneOffTheSheetOffersToTurnItOnBeforeColouring() {
        val (home, zones) = zonesTab("zone-off@example.com")
        val sheet = openZone(home, zones, 0)
        waitUntil("the zone's lamp listed") { rows(sheet.view(R.id.rcv_smart_lights)).size == 1 }
        sheet.view<SwitchCompat>(R.id.sw_light_zone).performClick()
        waitUntil("the zone switched off") { !garden.hub().output(0).isOn }
        waitUntil("the zone's dimmer disabled") { !sheet.view<View>(R.id.smart_lights_overview_slider).isEnabled }

        sheet.view<View>(R.id.layout_adjust_all_lights).performClick()
        layOut()
        // The snackbar is looked for in the sheet dialog's window, not in the activity's.
        val snackbar = sheet.requireDialog().window!!.decorView
        waitUntil("the zone-is-off message") { shows(snackbar, home.getString(R.string.light_zone_is_off)) }
        // No colour sheet is added while the zone is off.
        assertTrue(home.supportFragmentManager.fragments.none { it is RgbwiBottomSheetFragment })

        // The action's id comes from the Material library's snackbar layout.
        snackbar.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil("the zone switched on again") { garden.hub().output(0).isOn }
    }
}
