package nl.zenrivex.inliteapp.presentation.ui.update

import android.content.Intent
import android.view.View
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.hubInGarden
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/**
 * The garden tab's update of a hub: the update websocket relayed into the mesh, then the hub's
 * info read again and the lamp teach-in offered (or the failure shown, with a retry).
 */
class StartRemoteUpdateActivityTest : AppStartTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun offerRgbFirmware() {
            // Smart hub firmware 40 (RGB ready) for hubs up to 39, as the regime the app reads at start.
            hosts.firmware().offer("smart-hub", 3, 40, 1, 39)
        }
    }

    private lateinit var garden: StandInGarden
    private val hub = SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 32, 3)

    @After
    fun uninstallGarden() {
        garden.uninstall()
        hosts.firmware().setResultCode(200)
        // The client keeps the last update (hub 0x0101) in a static LiveData, which a new app process
        // would not have: the next test's devices overview would show it.
        RemoteUpdateWebSocketClient.update.value = null
    }

    /** The update screen as GardenFragment opens it for the hub. */
    private fun openUpdate(): StartRemoteUpdateActivity {
        allowBridgeDetection()
        garden = StandInGarden.install(app, hub)
        val stored = hubInGarden(garden, hub)
        waitUntil("the update regime read") { RemoteUpdateWebSocketClient.needUpdate(stored) }
        return open(Intent(app, StartRemoteUpdateActivity::class.java)
            .putExtra("bundle_device_id", stored.deviceId)
            .putExtra("bundle_smart_hub_type", SmartHubType.SMART_HUB_150.ordinal))
    }

    private fun StartRemoteUpdateActivity.part(include: Int, view: Int): View =
        requireViewById<View>(include).requireViewById(view)

    @Test
    fun updatesTheHubThenOffersTheLampTeachIn() {
        val update = openUpdate()

        waitUntil("the teach-in offered", 60_000) {
            update.requireViewById<View>(R.id.layout_smart_hub_update_success_teach_in).visibility == View.VISIBLE
        }
        assertEquals(40, hub.firmware)
        val gardens = GlobalContext.get().get<SmartGardenRepository>()
        val devices = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()
        val stored = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), hub.meshId)?.concrete as SmartHub }
        assertEquals(40, stored.firmwareVersion)

        update.part(R.id.layout_smart_hub_update_success_teach_in, R.id.btn_primary).performClick()
        assertOpens(SmartLampAddActivity::class.java, nextStarted(update))
    }

    @Test
    fun aFailedUpdateIsShownAndCanBeTriedAgain() {
        hosts.firmware().setResultCode(500)
        val before = hosts.firmware().conversations().size
        val update = openUpdate()

        waitUntil("the failure shown", 60_000) {
            update.requireViewById<View>(R.id.layout_smart_hub_update_error).visibility == View.VISIBLE
        }
        update.part(R.id.layout_smart_hub_update_error, R.id.btn_primary).performClick()

        waitUntil("a second update conversation") { hosts.firmware().conversations().size == before + 2 }
        // The second try fails as well; the screen shows it again once that update has ended.
        waitUntil("the second failure shown", 60_000) {
            hosts.firmware().conversations().last().resultCode != null &&
                update.requireViewById<View>(R.id.layout_smart_hub_update_error).visibility == View.VISIBLE
        }
        assertEquals(32, hub.firmware)
    }
}
