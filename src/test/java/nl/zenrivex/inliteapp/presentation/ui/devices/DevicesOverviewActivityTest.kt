package nl.zenrivex.inliteapp.presentation.ui.devices

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.hubInGarden
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/** J20: the firmware state of each device of the garden, and the update the screen starts for a device that needs one. */
class DevicesOverviewActivityTest : AppStartTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun offerHubFirmware() {
            // Smart hub firmware 40 for hubs up to 39, in the regime the app reads at start.
            hosts.firmware().offer("smart-hub", 3, 40, 1, 39)
        }
    }

    private lateinit var garden: StandInGarden

    @After
    fun uninstallGarden() {
        garden.uninstall()
    }

    /** The screen as the garden detail's updates tile opens it. */
    private fun openOverview(hub: SmartHubDevice, needsUpdate: Boolean): DevicesOverviewActivity {
        allowBridgeDetection()
        garden = StandInGarden.install(app, hub)
        val stored = hubInGarden(garden, hub)
        if (needsUpdate) waitUntil("the update regime read") { RemoteUpdateWebSocketClient.needUpdate(stored) }
        val gardenId = GlobalContext.get().get<SmartGardenRepository>().getActiveGardenId()
        return open(Intent(app, DevicesOverviewActivity::class.java).putExtra("garden_id", gardenId))
    }

    private fun DevicesOverviewActivity.rows(): List<String> {
        val list = requireViewById<RecyclerView>(R.id.list_devices)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOfNotNull(R.id.label_title, R.id.label_name, R.id.label_firmware_version)
                .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }.joinToString(" / ")
        }
    }

    @Test
    fun listsTheHubWithItsInstalledFirmware() {
        // Firmware 40, what the update installs: the regime updates hubs on 1..39.
        val hub = SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3).apply { name = "Terrace hub" }
        val overview = openOverview(hub, needsUpdate = false)

        waitUntil("the hub listed") {
            overview.rows() == listOf("Smart Hubs", "Terrace hub / " + overview.getString(R.string.updates_version_installed, "40"))
        }
        assertEquals(true, shows(overview, overview.getString(R.string.updates_subtitle_everything_up_to_date)))
        assertEquals(true, shows(overview, overview.getString(R.string.updates_version_installed, "2.0.1")))
    }

    @Test
    fun aHubThatNeedsNewFirmwareIsUpdatedFromTheOverview() {
        val hub = SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 32, 3)
        openOverview(hub, needsUpdate = true)

        // The overview asks the update service to start; the system then runs it.
        waitUntil("the update service started") { shadowOf(app).peekNextStartedService() != null }
        val service = shadowOf(app).nextStartedService
        assertEquals(RemoteUpdateServiceOld::class.java.name, service.component!!.className)
        Robolectric.buildService(RemoteUpdateServiceOld::class.java, service).create().startCommand(0, 1)
        waitUntil("the hub updated", 60_000) { hub.firmware == 40 }
    }
}
