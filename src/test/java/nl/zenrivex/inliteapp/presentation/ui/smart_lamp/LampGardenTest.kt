package nl.zenrivex.inliteapp.presentation.ui.smart_lamp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.junit.After
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import standins.devices.StandInGarden

/**
 * The phone logged in to an account whose garden was set up earlier: the stand-in hub 0x0101 with
 * its lamps 0x0201 (RGBWI, output 0), 0x0202 (RGB, output 1) and 0x0203 (white, output 2), all on
 * the garden's network. The app is connected to it over the mesh and has stored every device's
 * info, as it does after GET_INFO_DEVICES.
 */
abstract class LampGardenTest : AppStartTest() {

    lateinit var garden: StandInGarden

    val gardens: SmartGardenRepository get() = GlobalContext.get().get()
    val devices: DefaultDeviceInfoEventRepository get() = GlobalContext.get().get()

    @After
    fun uninstallGarden() {
        if (this::garden.isInitialized) garden.uninstall()
    }

    /** Sets the garden up and returns the intent the app opens after logging in (Home). */
    fun lampGarden(email: String): Intent {
        org.robolectric.shadows.ShadowLog.stream = System.out
        allowBridgeDetection()
        garden = StandInGarden.install(app)
        accountOnServer(email, "Back garden")
        val home = logInThroughApp(email)
        syncGardensAsHomeDoes()
        garden.joinNetwork("garden-password")
        // The garden the phone shows as active, picked as the garden switcher does.
        runBlocking { gardens.switchGarden(gardens.getActiveGardenSuspend()!!.id) }
        app.meshServiceHelper.startBluetoothListener()
        waitUntil("the connection to the garden") { garden.isConnected && app.meshServiceHelper.isConnected }
        val sender = GlobalContext.get().get<DataModelSender>()
        (listOf(garden.hub()) + garden.lamps()).forEach { sender.sendGetDevicesInfo(it.meshId) }
        waitUntil("the hub and its lamps stored") { storedHub() != null && garden.lamps().all { storedLamp(it.meshId) != null } }
        return home
    }

    fun storedHub(): SmartHub? = stored(garden.hub().meshId) as? SmartHub

    fun storedLamp(meshId: Int): SmartLamp? = stored(meshId) as? SmartLamp

    private fun stored(meshId: Int) = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), meshId) }?.concrete

    fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The rows a list shows now. */
    fun rows(list: RecyclerView): List<View> {
        layOut()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The first view under [root] of type [T] that shows [text] (itself or in a child). */
    fun rowShowing(rows: List<View>, text: String): View? = rows.firstOrNull { shows(it, text) }

    private fun shows(view: View, text: String): Boolean =
        (view is android.widget.TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
}
