/*
 * Runs garden setup from hub discovery to the light zone step of SmartHubAddActivity, then sets up
 * zone 0 through its dialog. lightZoneSetup logs in a new account, creates an onboarding garden
 * and installs the garden's devices. It picks the first hub found, waits for that hub to blink
 * before confirming, and returns the add screen with the fragment once it sits in the container.
 * The test opens zone 0's tile and waits for the flashing to end. It confirms the zone was found,
 * names it and picks icon 2, then checks the hub's output, the tile and the skip button that now
 * reads save.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.configure

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.SmartHubAddActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.SmartHubDiscoverActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import standins.devices.StandInGarden

/** After a hub is added, each of its light zones is found (it flashes), named and given an icon. */
class ConfigureLightZoneFragmentTest : LampGardenTest() {

    /** The garden setup's hub search → the found hub confirmed → its light-zone setup. */
    private fun lightZoneSetup(): Pair<SmartHubAddActivity, ConfigureLightZoneFragment> {
        accountOnServer("zones-setup@example.com")
        logInThroughApp("zones-setup@example.com")
        // createOnBoarding is a suspend call, so runBlocking finishes creating the garden before
        // discovery starts.
        runBlocking { gardens.createOnBoarding("Back garden") }
        // Called before the garden's devices are installed and the discover screen opens.
        allowBridgeDetection()
        garden = StandInGarden.install(app)
        val discover: SmartHubDiscoverActivity = open(Intent(app, SmartHubDiscoverActivity::class.java))
        val found = discover.findViewById<RecyclerView>(R.id.list_found_smart_hubs)
        // layOut inside the wait lets the list bind; findViewHolderForAdapterPosition stays null
        // until position 0 is laid out.
        waitUntil("the hub found") { layOut(); found.findViewHolderForAdapterPosition(0) != null }
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_view).performClick()
        val add: SmartHubAddActivity = open(nextStarted(discover))
        // Confirm only after the hub blinked, that is, after the add screen has started
        // identifying this hub.
        waitUntil("the hub blinking") { layOut(); garden.hub().blinks > 0 }
        click(add, R.id.confirm)
        waitUntil("the light-zone setup") {
            layOut(); add.supportFragmentManager.findFragmentById(R.id.smart_hub_add_container_view) is ConfigureLightZoneFragment
        }
        // The fragment is looked up again after the wait; the cast cannot fail, because the wait
        // has just checked its type.
        return add to add.supportFragmentManager.findFragmentById(R.id.smart_hub_add_container_view) as ConfigureLightZoneFragment
    }

    @Test
    fun aZoneIsFoundNamedAndGivenAnIcon() {
        val (add, setup) = lightZoneSetup()
        val zones = setup.requireView().findViewById<RecyclerView>(R.id.rcv_light_zones)
        // itemCount 3 is one tile per zone; position 0 must also be bound, since tile()
        // dereferences with !!.
        waitUntil("a tile per zone of the hub") { layOut(); zones.adapter?.itemCount == 3 && zones.findViewHolderForAdapterPosition(0) != null }
        fun tile(position: Int) = zones.findViewHolderForAdapterPosition(position)!!.itemView

        tile(0).findViewById<View>(R.id.root_view).performClick()
        val dialog = sheet<ConfigureLightZoneDialogFragment>(add)
        // The wait needs both the hub's output 0 state and the action_found button being shown, so
        // the click below only comes after the flash.
        waitUntil("zone 0 flashed and left off") { layOut(); garden.hub().output(0).mode == 0 && dialog.view<View>(R.id.action_found).isShown }
        dialog.view<Button>(R.id.action_found).performClick()
        // Laid out after confirming so the naming step's views exist before the name is typed.
        layOut()
        dialog.view<EditText>(R.id.et_device_name).setText("Pond")
        dialog.view<View>(R.id.btn_change_name).performClick()
        val icons = dialog.view<RecyclerView>(R.id.list_icons)
        waitUntil("the icons") { rows(icons).size > 2 }
        // Icon index 2 is the value the hub's output must then hold, as checked below.
        rows(icons)[2].performClick()

        waitUntil("output 0 of the hub named, with icon 2") { garden.hub().output(0).name == "Pond" && garden.hub().output(0).icon == 2 }
        waitUntil("the tile shows the name") { tile(0).findViewById<TextView>(R.id.label_name).text.toString() == "Pond" }
        // After one zone is set up, the skip button's text reads save.
        assertEquals(add.getString(R.string.save), setup.requireView().findViewById<Button>(R.id.action_skip).text.toString())
    }
}
