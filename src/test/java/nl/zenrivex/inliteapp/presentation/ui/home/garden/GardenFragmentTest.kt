package nl.zenrivex.inliteapp.presentation.ui.home.garden

import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import standins.devices.SmartLampDevice

/** The garden tab switches and dims a light zone, and Home switches all zones, over the mesh. */
class GardenFragmentTest : LampGardenTest() {

    @Test
    fun aZoneIsDimmedAndSwitchedOffAndAllZonesSwitchedOff() {
        val home: HomeActivity = open(lampGarden("zones@example.com"))
        val list = home.findViewById<RecyclerView>(R.id.rcv_smart_devices)
        // The garden has three light zones, so three rows.
        waitUntil("a row per light zone") { rows(list).size == 3 }
        val slider = rows(list)[0].findViewById<AppCompatSeekBar>(R.id.slider_intensity)
        waitUntil("the dimmer of the lit zone with lamps") { layOut(); slider.visibility == View.VISIBLE && slider.isEnabled }
        // A slider value of 40 reaches the lamp's intensity channel as 40.
        drag(slider, 40)
        val lamp = garden.device(0x0201) as SmartLampDevice
        waitUntil("the zone's lamp dimmed to 40") { lamp.channels[SmartLampDevice.INTENSITY] == 40 }
        // At `slider.max` the lamp reads 255.
        drag(slider, slider.max)
        waitUntil("the zone's lamp at full intensity, the dimmer at its end") { lamp.channels[SmartLampDevice.INTENSITY] == 255 }

        val switch = rows(list)[0].findViewById<SwitchCompat>(R.id.sw_light_zone)
        // The first zone starts on, with its switch enabled.
        assertTrue(switch.isEnabled && switch.isChecked)
        switch.performClick()
        waitUntil("output 0 of the hub off") { !garden.hub().output(0).isOn }
        waitUntil("the zone stored as off") { !storedHub()!!.lightZones.first { it.outputId == 0.toByte() }.isStateOn }
        // Only output 0 went off; output 1 keeps its light on.
        assertTrue(garden.hub().output(1).isOn)

        val switchAll = home.findViewById<Switch>(R.id.switch_all)
        // With one zone still on, switch all shows as checked, so the click turns every output
        // off.
        waitUntil("switch all enabled and on") { switchAll.isEnabled && switchAll.isChecked }
        switchAll.performClick()
        waitUntil("every output of the hub off") { garden.hub().outputs.none { it.isOn } }
    }
}
