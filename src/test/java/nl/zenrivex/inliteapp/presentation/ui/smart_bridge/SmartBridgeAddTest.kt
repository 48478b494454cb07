/*
 * Runs the whole add-bridge flow against a StandInGarden installed on the app, after the account's
 * gardens are synced and the phone is linked to its mesh. The test walks the detail screen's empty
 * state, the two info steps, the discovery list and the add screen, each opened from the intent
 * the previous one started. It then checks what the bridge device received, that the remote
 * gateway accepts its login key, and that the repository stores it as a SmartBridge. The installed
 * garden is kept in a field so the @After hook can remove it even when an assertion fails.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.ServerEnvironmentKey
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.SmartBridgeAddActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.SmartBridgeDiscoverActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import standins.devices.StandInGarden

/**
 * From the garden's smart-bridge screen (the intent GardenDetailActivity builds), the power and
 * LAN steps, the bridge found on the default network, confirmed (it blinks), associated; the remote
 * gateway's login key reaches the bridge over the mesh and the bridge is stored.
 */
class SmartBridgeAddTest : AppStartTest() {

    /**
     * Null until the test installs the garden, and the safe call in uninstallGarden covers a test
     * that fails before that.
     */
    private var garden: StandInGarden? = null

    @After
    fun uninstallGarden() {
        garden?.uninstall()
    }

    /**
     * The !! fails at once when the id is not in the given activity's layout, instead of comparing
     * against null.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun addsTheBridgeAndHandsItTheRemoteGatewaysLoginKey() {
        accountOnServer("bridge-owner@example.com", "Back garden")
        logInThroughApp("bridge-owner@example.com")
        syncGardensAsHomeDoes()
        // The active garden id exists only after the sync, so it is read here and passed to the
        // screens as garden_id.
        val gardenId = settings.getActiveGardenId()!!
        allowBridgeDetection()
        garden = StandInGarden.install(app)
        val bridge = garden!!.bridge()
        // The phone is already linked to the garden's mesh, as the home screen leaves it.
        app.meshServiceHelper.startBluetoothListener()
        // The wait needs both ends to report the link, so the screens never open while either end
        // is still connecting.
        waitUntil("the connection to the garden") { garden!!.isConnected && app.meshServiceHelper.isConnected }

        val detail: SmartBridgeDetailActivity =
            open(Intent(app, SmartBridgeDetailActivity::class.java).putExtra("garden_id", gardenId))
        waitRunning("the empty state") { detail.findViewById<View>(R.id.action_add_smart_bridge)!!.isShown }
        click(detail, R.id.action_add_smart_bridge)

        val info: SmartBridgeInfoActivity = open(nextStarted(detail))
        assertEquals(info.getString(R.string.smart_bridge_power_connected_title), text(info, R.id.title))
        click(info, R.id.action_next)
        // One info activity shows both steps: the first next changes its title in place, and only
        // the second starts discovery.
        waitRunning("the LAN step") { text(info, R.id.title) == info.getString(R.string.smart_bridge_internet_connected_title) }
        click(info, R.id.action_next)

        val discover: SmartBridgeDiscoverActivity = open(nextStarted(info))
        val list = discover.findViewById<RecyclerView>(R.id.list_found_smart_hubs)!!
        waitRunning("the bridge in the list") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_view)!!.performClick()

        val started = nextStarted(discover)
        // The row must carry the bridge's own mesh id as device_id; the default of -1 would mean
        // the extra is missing.
        assertEquals(bridge.meshId, started.getIntExtra("device_id", -1))
        val add: SmartBridgeAddActivity = open(started)
        // Confirm is pressed only after the add screen has made the bridge blink.
        waitRunning("the bridge blinking") { bridge.blinks > 0 }

        click(add, R.id.confirm)
        waitRunning("the login key on the bridge") { bridge.loginKey != null }
        // The bridge must hold the environment value that ServerEnvironmentKey gives for
        // "release".
        assertEquals(ServerEnvironmentKey.getServerKeyValue("release"), bridge.serverEnvironment)
        // The key is one the remote gateway issued for this garden: the bridge can log in with it.
        hosts.remoteGateway().registerBridge(bridge.loginKey, "bridge-hw", bridge.meshId, bridge.firmware, 1.0, 12, 23, 1)
        assertTrue(hosts.remoteGateway().hasBridge(gardenId))

        val devices = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()
        waitRunning("the bridge stored") {
            // The wait ends only when the stored entry's concrete type is SmartBridge; a null
            // lookup or another device type keeps it polling.
            runBlocking { devices.findByIdSuspended(gardenId, bridge.meshId) }?.concrete is SmartBridge
        }
        // The success title appears on the same add activity rather than on a new screen.
        waitRunning("the success screen") { shows(add, add.getString(R.string.smart_bridge_added_title)) }
    }
}
