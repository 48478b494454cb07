/*
 * Runs the lamp teach-in flow on a garden where only the hub is on the network. The first test
 * opens the start screen and then the add activity. It waits for the hub to put each lamp in its
 * output's group and onto the garden network. Then it waits for the confirmation fragment to list
 * three lamps, and for the server's garden to hold three smartLamps after close. The second test
 * builds a hub from given values with one lamp wired to output 0. It expects the add screen to ask
 * for an update, with no teach-in reaching the hub.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start.SmartLampStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standins.devices.SmartHubDevice
import standins.devices.SmartLampDevice

/**
 * From the lamp start screen the hub teaches its lamps the garden and their light zones, the
 * app finds them, lists them as new and adds them to the garden on the server.
 */
class SmartLampAddTest : LampGardenTest() {

    @Test
    fun theLampsOfTheHubAreTaughtInFoundAndAddedToTheGarden() {
        val home: HomeActivity = open(lampGarden("lamps-add@example.com", lampsTaughtIn = false))
        // Precondition: no lamp is yet in group 0x0101 for its output, so the later wait shows
        // that the teach-in put it there.
        assertTrue(garden.lamps().none { it.isInGroup(0x0101, it.hubOutput) })

        // As the hub search does once a hub is added.
        SmartLampStartActivity.startActivity(home)
        val start: SmartLampStartActivity = open(nextStarted(home))
        val add: SmartLampAddActivity = openFrom(start, R.id.action_start_teach_in)
        // The start screen finishes itself once it has launched the add screen.
        assertTrue(start.isFinishing)

        // The timeouts are long because teach-in and the search run on real time; the search only
        // ends after DISCOVERY_INTERVAL_TIMEOUT_SECONDS, set to 8 by LampGardenTest, pass with
        // nothing new found.
        waitUntil("the lamps taught in by the hub", timeoutMs = 30_000) {
            garden.lamps().all { it.isInGroup(0x0101, it.hubOutput) && it.isOnNetwork("garden-password") }
        }
        // Only the last fragment is checked, and the list counts as done only once its adapter
        // holds all three lamps.
        waitUntil("the lamps found and listed", timeoutMs = 60_000) {
            layOut()
            (add.supportFragmentManager.fragments.lastOrNull() as? ConfirmationSmartLampFragment)
                ?.view?.findViewById<RecyclerView>(R.id.rv_smart_lamps)?.adapter?.itemCount == 3
        }
        val confirmation = add.supportFragmentManager.fragments.last() as ConfirmationSmartLampFragment
        val title = confirmation.requireView().findViewById<TextView>(R.id.label_title)
        // The expected title is the plural for 3, with 3 as its format argument.
        assertEquals(add.resources.getQuantityString(R.plurals.plurals_smart_lamps_found, 3, 3), title.text.toString())
        // The app's stored copy of each lamp must hold the group too, not only the device.
        garden.lamps().forEach { assertTrue(storedLamp(it.meshId)!!.isInGroup(0x0101, it.hubOutput)) }

        confirmation.requireView().findViewById<TextView>(R.id.btn_close).performClick()
        assertTrue(add.isFinishing)
        waitUntil("the lamps in the garden on the server") {
            // Reads the server's JSON for the active garden until its smartLamps array has three
            // entries.
            hosts.mainApi().garden(gardens.getActiveGardenId())!!.getAsJsonArray("smartLamps")?.size() == 3
        }
    }

    @Test
    fun aHubWithOldFirmwareIsToBeUpdatedBeforeLampsAreTaughtIn() {
        val hub = SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 20, 3)
        val lamp = SmartLampDevice(0x0201, SmartLampDevice.SubType.RGBW_BIG_SCOPE, 4).wiredTo(hub, 0)
        val home: HomeActivity = open(lampGarden("lamps-old-hub@example.com", lampsTaughtIn = false, devices = listOf(hub, lamp)))
        SmartLampStartActivity.startActivity(home)
        val add: SmartLampAddActivity = openFrom(open<SmartLampStartActivity>(nextStarted(home)), R.id.action_start_teach_in)

        val updateNeeded = add.findViewById<View>(R.id.layout_smart_lamp_update_needed)
        waitUntil("the update asked for") { layOut(); updateNeeded.visibility == View.VISIBLE }
        // sync lets the garden handle anything already sent before teachIns is read, so a late
        // teach-in request would still be counted.
        garden.sync()
        assertEquals(0, hub.teachIns)
        click(add, R.id.btn_close)
        assertTrue(add.isFinishing)
    }
}
