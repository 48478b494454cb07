package nl.zenrivex.inliteapp.presentation.ui.garden.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.devices.DevicesOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.gardenOnServer
import nl.zenrivex.inliteapp.presentation.ui.garden.openGardenFromSettings
import nl.zenrivex.inliteapp.presentation.ui.light_zone.overview.LightZoneOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.hubInGarden
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview.SmartHubOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standins.devices.StandInGarden

/** A garden's detail screen: make it the active garden, rename it, open its device screens. */
class GardenDetailActivityTest : AppStartTest() {

    private var garden: StandInGarden? = null

    @After
    fun uninstallGarden() {
        garden?.uninstall()
    }

    @Test
    fun renamesTheGardenOnTheServerAndSwitchesToIt() {
        // The account's own garden is Back garden; Front garden is added afterwards, so the detail
        // shows a garden that is not active.
        val token = accountOnServer("detail@example.com", "Back garden")
        val frontId = gardenOnServer(token, "Front garden", "front-password")
        val detail = openGardenFromSettings("detail@example.com", "Front garden")

        val switch = detail.requireViewById<View>(R.id.action_switch_garden)
        // The switch button is shown only while this garden is not the active one.
        waitUntil("the garden shown as not active") { switch.visibility == View.VISIBLE }
        assertEquals(detail.getString(R.string.garden_not_active_title),
            detail.requireViewById<TextView>(R.id.label_title_connection_state).text)

        // Renamed while another garden is the active one.
        click(detail, R.id.action_open_menu)
        // The menu is a plain dialog; the rename field lives in an AlertDialog it opens, which is
        // awaited before use.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.action_edit_garden_name).performClick()
        waitUntil("the rename dialog") { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<EditText>(R.id.garden_name) != null }
        val edit = ShadowAlertDialog.getLatestAlertDialog()
        val name = edit.requireViewById<EditText>(R.id.garden_name)
        // The field opens with the current name.
        assertEquals("Front garden", name.text.toString())
        name.setText("Pond garden")
        edit.requireViewById<View>(R.id.edit).performClick()

        // The rename reaches the server asynchronously, so it is polled. Afterwards the phone's
        // repository must hold the same name.
        waitUntil("the new name on the server") { hosts.mainApi().garden(frontId)!!.get("name").asString == "Pond garden" }
        waitUntil("the rename dialog closed") { !edit.isShowing }
        val gardens = GlobalContext.get().get<SmartGardenRepository>()
        assertEquals("Pond garden", runBlocking { gardens.findByIdSuspend(frontId) }!!.name)

        switch.performClick()
        waitUntil("the garden active") { settings.getActiveGardenId() == frontId && switch.visibility == View.GONE }
        // Switching also loads the garden's password, the one given to `gardenOnServer`, as the
        // mesh passphrase.
        assertEquals("front-password", app.meshServiceHelper.meshPassphrase)
    }

    @Test
    fun aConnectedGardenOpensItsDeviceScreens() {
        allowBridgeDetection()
        // `also` stores the garden in the field for the @After; the local val shadows that field
        // for the rest of the test.
        val garden = StandInGarden.install(app).also { garden = it }
        hubInGarden(garden)
        // The detail is opened for whichever garden is active once the hub is in place.
        val gardenId = GlobalContext.get().get<SmartGardenRepository>().getActiveGardenId()
        // As the settings tab opens it.
        val detail: GardenDetailActivity = open(Intent(app, GardenDetailActivity::class.java).putExtra("garden_id", gardenId))
        // The connection-state holder is hidden once the garden is connected.
        waitUntil("the garden shown as connected") { detail.requireViewById<View>(R.id.holder_connection_state).visibility == View.GONE }

        // `mapOf` keeps insertion order, so the tiles are clicked top to bottom as listed.
        mapOf(
            R.id.action_open_light_zones to LightZoneOverviewActivity::class.java,
            R.id.action_open_smart_hubs to SmartHubOverviewActivity::class.java,
            R.id.action_open_smart_lamps to SmartLampOverviewActivity::class.java,
            R.id.action_open_smart_moves to MotionDetectorActivity::class.java,
            R.id.action_open_smart_extenders to SmartExtenderOverviewActivity::class.java,
            R.id.action_open_updates to DevicesOverviewActivity::class.java,
        ).forEach { (tile, screen) ->
            click(detail, tile)
            val intent: Intent = nextStarted(detail)
            assertOpens(screen, intent)
            // Each tile must pass on the same garden id the detail was opened with.
            assertEquals(gardenId, intent.getStringExtra("garden_id"))
        }
        // Opening device screens leaves the detail open underneath.
        assertFalse(detail.isFinishing)
    }
}
