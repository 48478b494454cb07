package nl.zenrivex.inliteapp.presentation.ui.home

import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.gardenOnServer
import nl.zenrivex.inliteapp.utils.events.FoundSmartHubEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standins.devices.StandInGarden

/** Home with its tabs, the garden switcher, all lights on over the mesh, the snackbars and the discovery loop. */
class HomeActivityTest : AppStartTest() {

    private var garden: StandInGarden? = null
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        garden?.uninstall()
        Locale.setDefault(locale)
    }

    @Test
    fun homeShowsItsTabsSendsTheLocaleAndSwitchesTheGarden() {
        // A German default locale makes the app send "DE" as the user's country.
        Locale.setDefault(Locale.GERMANY)
        val token = accountOnServer("home@example.com", "Back garden")
        val frontId = gardenOnServer(token, "Front garden", "front-password")
        val home: HomeActivity = open(logInThroughApp("home@example.com"))

        val tabs = home.requireViewById<TabLayout>(R.id.tab_layout_main)
        assertEquals(listOf("Zones", "Routines", "Settings"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        val spinner = home.requireViewById<TextView>(R.id.spinner)
        waitUntil("the active garden in the toolbar") { spinner.text == "Back garden" }
        waitUntil("the locale sent once") { hosts.mainApi().user("home@example.com")!!.get("country").asString == "DE" }

        spinner.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.requireViewById<RecyclerView>(R.id.gardens)
        // `layOut` runs on every poll so the RecyclerView binds its rows.
        waitUntil("both gardens in the switcher") { layOut(); list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.garden_name) }
            .first { it.text == "Front garden" }.performClick()

        // Choosing a garden closes the switcher at once.
        assertFalse(dialog.isShowing)
        waitUntil("the other garden in the toolbar") { spinner.text == "Front garden" }
        assertEquals(frontId, settings.getActiveGardenId())
        // The switch also loads the chosen garden's password as the mesh passphrase.
        assertEquals("front-password", app.meshServiceHelper.meshPassphrase)
    }

    class Discoveries {
        /**
         * The handler may run on the thread that posts the event, while the test reads the count
         * from its polling.
         */
        @Volatile var count = 0
        @Subscribe fun found(event: FoundSmartHubEvent) { count++ }
    }

    @Test
    fun afterLogInSwitchAllTurnsTheAccountsHubOnOverTheMeshAndDiscoveryRepeats() {
        allowBridgeDetection()
        val garden = StandInGarden.install(app).also { garden = it }
        // Another phone set the garden up: its hub is in the account's garden and on its network.
        val hub = garden.hub().apply { name = "Terrace hub" }
        // The hub joins the mesh with the garden's password, as set up from another phone.
        hub.joinNetwork("garden-password")
        // The account's garden lists the uploaded hub, so after log-in the phone knows it without
        // adding it.
        accountOnServer("hub-owner@example.com", "Back garden", JsonArray().apply { add(uploaded(hub)) })
        val home: HomeActivity = open(logInThroughApp("hub-owner@example.com"))

        // The acknowledge container's fragment hosts the snackbars at the bottom of Home.
        val snackbar = home.supportFragmentManager.findFragmentById(R.id.container_acknowledge)!!.requireView()
        // The email banner included above it has a subtitle of its own: read the connection one.
        val subtitle = snackbar.requireViewById<View>(R.id.snackbar_connecting).requireViewById<TextView>(R.id.snackbar_subtitle)
        // The current subtitle is in the wait message, so a timeout shows which state the snackbar
        // stopped at.
        waitUntil("the connection snackbar (shows \"${subtitle.text}\")") {
            subtitle.text == home.getString(R.string.connection_status_connected_by_bluetooth)
        }

        val switchAll = home.requireViewById<Switch>(R.id.switch_all)
        // Switch all stays disabled until the hub is connected.
        waitUntil("switch all enabled for the connected hub") { switchAll.isEnabled }
        switchAll.performClick()
        waitUntil("every output of the hub on") { hub.outputs.all { it.isOn } }
        val gardens = GlobalContext.get().get<SmartGardenRepository>()
        val devices = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()
        waitUntil("every zone stored as on") {
            val stored = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), hub.meshId) }?.concrete as SmartHub
            stored.lightZones.all { it.isStateOn }
        }

        val discoveries = Discoveries()
        EventBus.getDefault().register(discoveries)
        try {
            // Advances the main looper's clock by 15 seconds so the repeating discovery timer gets
            // to fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            waitUntil("the hub found again by the 15 s discovery") { discoveries.count > 0 }
        } finally {
            // Unregistering in `finally` keeps the subscriber off the default bus for later tests,
            // even when the wait fails.
            EventBus.getDefault().unregister(discoveries)
        }
    }
}
