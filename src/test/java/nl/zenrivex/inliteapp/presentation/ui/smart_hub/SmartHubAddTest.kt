/*
 * Creates a new garden through its naming screens and the hub search, then adds a hub from a
 * StandInGarden installed just before the search opens. The first test follows a logged-in account
 * to the light-zone setup and checks that the hub and the stored SmartHub agree on their names. It
 * also checks that continuing creates the garden on the server with the hub and its zone names.
 * The second test starts logged out from the start screen and checks that continuing asks for the
 * email and starts nothing else. Both overloads of hubSearchOfANewGarden set the shared garden
 * field, which the @After hook uninstalls.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.confirmation.GardenConfirmationFragment
import nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneFragment
import nl.zenrivex.inliteapp.presentation.ui.settings.NoGardensActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.SmartHubAddActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.SmartHubDiscoverActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start.SmartLampStartActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import standins.devices.StandInGarden

/**
 * A smart hub found on the default network, confirmed (it blinks), associated with the
 * garden's passphrase, named with its light zones and clock, then the light-zone setup, the zones'
 * names stored as the hub holds them; continuing creates the onboarding garden over REST, with those
 * names, and opens the smart-lamp start screen.
 */
class SmartHubAddTest : AppStartTest() {

    private var garden: StandInGarden? = null

    @After
    fun uninstallGarden() {
        garden?.uninstall()
    }

    /**
     * The getter looks the repository up in Koin on every read instead of holding one instance.
     */
    private val gardens get() = GlobalContext.get().get<SmartGardenRepository>()
    private val devices get() = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()

    /** Logged in to an account without gardens, a garden named on the app's screens: its setup opens the hub search. */
    private fun hubSearchOfANewGarden(email: String): SmartHubDiscoverActivity {
        // An account without gardens makes login land on NoGardensActivity, whose create button
        // starts the setup.
        accountOnServer(email)
        allowBridgeDetection()
        return hubSearchOfANewGarden(open<NoGardensActivity>(logInThroughApp(email)), R.id.action_create_garden)
    }

    /** A garden named from [button] on [from]: its setup opens the hub search. */
    private fun hubSearchOfANewGarden(from: Activity, button: Int): SmartHubDiscoverActivity {
        click(from, button)
        val add: GardenAddActivity = open(nextStarted(from))
        type(add, R.id.et_garden_name, "Back garden")
        click(add, R.id.action_next)
        // The name step and the confirmation step are fragments of one activity, so the test waits
        // for the swap before pressing next again.
        waitUntil("the confirmation step") {
            add.supportFragmentManager.findFragmentById(R.id.fragment_container_garden_add) is GardenConfirmationFragment
        }
        click(add, R.id.action_next)
        val search = nextStarted(add)
        // Installed after the naming screens and before the search opens, so the hub is present
        // when discovery starts.
        garden = StandInGarden.install(app)
        return open(search)
    }

    private fun foundHubRow(discover: SmartHubDiscoverActivity): View {
        val list = discover.requireViewById<RecyclerView>(R.id.list_found_smart_hubs)
        // A row is bound only after a hub is found, so position 0 is polled before its root_view
        // is returned as the click target.
        waitRunning("a hub in the list") { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_view)!!
    }

    @Test
    fun addsTheHubThenCreatesTheGardenAndOpensTheLampStart() {
        val email = "hub-owner@example.com"
        val discover = hubSearchOfANewGarden(email)
        // The active garden's password is read after naming, and the hub must end up on the
        // network keyed by it.
        val password = runBlocking { gardens.getActiveGardenSuspend()!!.password }
        val hub = garden!!.hub()

        val row = foundHubRow(discover)
        // "tap to set up" carries its chevron, drawn at its own size
        assertTrue(row.findViewById<TextView>(R.id.label_new).compoundDrawables[2].bounds.width() > 0)
        row.performClick()
        val add: SmartHubAddActivity = open(nextStarted(discover))
        waitRunning("the hub blinking") { hub.blinks > 0 }

        click(add, R.id.confirm)
        // Association and naming both follow confirm, and the wait requires both, because a hub
        // can be on the network before it has a name.
        waitRunning("the hub associated and named") { hub.isOnNetwork(password) && hub.name.isNotEmpty() }
        // Every output must be named as well, since the zones are named along with the hub.
        assertTrue(hub.outputs.all { it.name.isNotEmpty() })
        // The hub must also have received clock transitions before the light-zone setup is
        // awaited.
        waitRunning("the hub's clock set") { hub.clockTransitions.isNotEmpty() }
        waitRunning("the light-zone setup") {
            add.supportFragmentManager.findFragmentById(R.id.smart_hub_add_container_view) is ConfigureLightZoneFragment
        }
        // This is a plain cast, so a missing entry fails with an exception rather than comparing
        // as null.
        fun stored() = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), hub.meshId)?.concrete as SmartHub }
        assertEquals(hub.name, stored().name)
        // The zones' names the hub holds, in the app too.
        val names = hub.outputs.map { it.name }
        // The zone names are stored after the hub name, so they are polled, and they must match
        // the hub's outputs in the same order.
        waitRunning("the zones' names stored") { stored().lightZones.map { it.name } == names }

        // Back on the search, the hub now counts as added and the garden can be saved.
        waitRunning("continue shown") { discover.requireViewById<View>(R.id.next_button_layout).visibility == View.VISIBLE }
        click(discover, R.id.action_continue)

        // Opening the lamp screen does not mean the server is done, so the garden's arrival over
        // REST is polled separately.
        assertOpens(SmartLampStartActivity::class.java, nextStarted(discover))
        waitRunning("the garden on the server") {
            // Matches only a garden named Back garden that has a transformers entry with the hub's
            // mesh id and the hub's zone names in order.
            hosts.mainApi().user(email)!!.getAsJsonArray("gardens").any { g ->
                g.asJsonObject.get("name").asString == "Back garden" &&
                    g.asJsonObject.getAsJsonArray("transformers").any {
                        it.asJsonObject.get("deviceId").asInt == hub.meshId &&
                            it.asJsonObject.getAsJsonArray("lightZones").map { zone -> zone.asJsonObject.get("name").asString } == names
                    }
            }
        }
    }

    @Test
    fun loggedOutContinuingAsksForTheEmailAlone() {
        allowBridgeDetection()
        // Logged out, the start screen's register button leads through the same naming and search
        // path, with no account on the server.
        val discover = hubSearchOfANewGarden(open<StartActivity>(nextStarted(launchApp())), R.id.action_register)
        foundHubRow(discover).performClick()
        val add: SmartHubAddActivity = open(nextStarted(discover))
        waitRunning("the hub blinking") { garden!!.hub().blinks > 0 }
        click(add, R.id.confirm)
        waitRunning("the light-zone setup") {
            add.supportFragmentManager.findFragmentById(R.id.smart_hub_add_container_view) is ConfigureLightZoneFragment
        }

        waitRunning("continue shown") { discover.requireViewById<View>(R.id.next_button_layout).visibility == View.VISIBLE }
        // Pressed only once the hub counts as added, which is what makes the continue row visible.
        click(discover, R.id.action_continue)
        assertOpens(ValidateEmailActivity::class.java, nextStarted(discover))
        layOut()
        // After a layout pass, no further activity may have started: the email validation screen
        // is the only one continue opens.
        assertNull(shadowOf(discover).nextStartedActivity)
    }
}
