package nl.zenrivex.inliteapp.presentation.ui.devices

import android.Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE
import android.content.Intent
import android.content.pm.PackageManager.GET_PERMISSIONS
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/** The firmware state of each device of the garden, and the update the screen starts for a device that needs one. */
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

    /**
     * The screen as the garden detail's updates tile opens it, once the phone has logged in to the
     * account whose garden another phone set up with these [hubs] (on the garden's network) and
     * Home has connected to them; with [needsUpdate], once the app has read the regime that updates the first.
     */
    private fun openOverview(email: String, needsUpdate: Boolean, vararg hubs: SmartHubDevice): DevicesOverviewActivity {
        allowBridgeDetection()
        garden = StandInGarden.install(app, *hubs)
        val gardenId = homeConnectedTo(email, *hubs)
        val devices = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()
        if (needsUpdate) waitUntil("the update regime read") {
            RemoteUpdateWebSocketClient.needUpdate(runBlocking { devices.findByIdSuspended(gardenId, hubs[0].meshId) }!!.concrete as SmartHub)
        }
        return open(Intent(app, DevicesOverviewActivity::class.java).putExtra("garden_id", gardenId))
    }

    private fun DevicesOverviewActivity.rows(): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shownRows()
    }

    /** What the list's rows show now. */
    private fun DevicesOverviewActivity.shownRows(): List<String> {
        val list = requireViewById<RecyclerView>(R.id.list_devices)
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
        val overview = openOverview("overview-current@example.com", false, hub)

        waitUntil("the hub listed") {
            overview.rows() == listOf("Smart Hubs", "Terrace hub / " + overview.getString(R.string.updates_version_installed, "40"))
        }
        assertEquals(true, shows(overview, overview.getString(R.string.updates_subtitle_everything_up_to_date)))
        assertEquals(true, shows(overview, overview.getString(R.string.updates_version_installed, "2.0.1")))
    }

    @Test
    fun aHubThatNeedsNewFirmwareIsUpdatedFromTheOverviewAndTheOtherKeepsItsOwn() {
        val hub = SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 32, 3).apply { name = "Terrace hub" }
        val newer = SmartHubDevice(0x0102, SmartHubDevice.Type.SMART_HUB_150, 41, 3).apply { name = "Pond hub" }
        val overview = openOverview("overview-update@example.com", true, hub, newer)

        // The overview asks the update service to start; the system then runs it.
        waitUntil("the update service started") { shadowOf(app).peekNextStartedService() != null }
        val service = shadowOf(app).nextStartedService
        assertEquals(RemoteUpdateServiceOld::class.java.name, service.component!!.className)
        // From Android 14 on, startForeground needs the service's type and that type's permission declared.
        assertEquals(FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, app.packageManager.getServiceInfo(service.component!!, 0).foregroundServiceType)
        assertTrue(FOREGROUND_SERVICE_CONNECTED_DEVICE in app.packageManager.getPackageInfo(app.packageName, GET_PERMISSIONS).requestedPermissions!!)
        // An update of 40 steps, so that the row has many to show.
        hosts.firmware().setImage(40, 16)
        Robolectric.buildService(RemoteUpdateServiceOld::class.java, service).create().startCommand(0, 1)
        val installing = Regex("Terrace hub / " + overview.getString(R.string.updates_version_installing_android, "\\d*", "(\\d+)"))
        // The progress the hub's row shows before each time the screen is drawn: the mesh relay runs on
        // the main looper too, so a whole update can pass in one of the test's idle calls.
        val progress = mutableSetOf<String>()
        overview.requireViewById<RecyclerView>(R.id.list_devices).viewTreeObserver.addOnPreDrawListener {
            overview.shownRows().forEach { row -> installing.matchEntire(row)?.let { progress += it.groupValues[1] } }
            true
        }
        waitUntil("the hub updated", 60_000) { hub.firmware == 40 }
        assertTrue("progress shown: $progress", progress.size >= 10)
        waitUntil("the update finished in the app") { !RemoteUpdateWebSocketClient.isUpdating }
        val installed = Regex("Terrace hub / " + overview.getString(R.string.updates_version_installed, "\\d+"))
        waitUntil("the row's end of the update") { overview.rows().any { installed.matches(it) } }
        // Opened again after the update: the other hub shows its own firmware, not the update's version.
        val again: DevicesOverviewActivity = open(Intent(overview.intent))
        waitUntil("the other hub's row") { again.rows().contains("Pond hub / " + again.getString(R.string.updates_version_installed, "41")) }
    }
}
