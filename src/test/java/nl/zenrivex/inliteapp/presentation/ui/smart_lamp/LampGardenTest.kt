package nl.zenrivex.inliteapp.presentation.ui.smart_lamp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.usecase.DISCOVERY_INTERVAL_TIMEOUT_SECONDS
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.light_zone.detail.LightZoneDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.light_zone.overview.LightZoneOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.devices.MeshDevice
import standins.devices.StandInGarden

/**
 * The phone logged in to an account whose garden was set up earlier: the stand-in hub 0x0101 with
 * its lamps 0x0201 (RGBWI, output 0), 0x0202 (RGB, output 1) and 0x0203 (white, output 2), all on
 * the garden's network, every zone on. The app is connected to it over the mesh and has stored every device's
 * info, as it does after GET_INFO_DEVICES.
 * The phone's screen is a common one (411 x 891 dp), so the lists show all of the garden's rows.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class LampGardenTest : AppStartTest() {

    lateinit var garden: StandInGarden

    val gardens: SmartGardenRepository get() = GlobalContext.get().get()
    val devices: DefaultDeviceInfoEventRepository get() = GlobalContext.get().get()

    private val timeout = DISCOVERY_INTERVAL_TIMEOUT_SECONDS

    /** The search ends once nothing new was found for this long; the app's two minutes would make a slow test. */
    @Before
    fun shortSearch() {
        DISCOVERY_INTERVAL_TIMEOUT_SECONDS = 8
    }

    @After
    fun restoreSearch() {
        DISCOVERY_INTERVAL_TIMEOUT_SECONDS = timeout
    }

    @After
    fun uninstallGarden() {
        if (this::garden.isInitialized) garden.uninstall()
    }

    /**
     * Sets the garden up and returns the intent the app opens after logging in (Home). Without
     * [lampsTaughtIn] only the hub is in the garden: its lamps are wired to it, but not yet on the
     * garden's network nor in a zone's group.
     */
    fun lampGarden(email: String, lampsTaughtIn: Boolean = true, devices: List<MeshDevice> = StandInGarden.defaultDevices()): Intent {
        allowBridgeDetection()
        garden = StandInGarden.install(app, *devices.toTypedArray())
        accountOnServer(email, "Back garden")
        val home = logInThroughApp(email)
        syncGardensAsHomeDoes()
        if (lampsTaughtIn) garden.joinNetwork("garden-password") else garden.hub().joinNetwork("garden-password")
        // The garden's lights are on (a lamp only answers while its zone powers it).
        garden.hub().outputs.forEach { it.setOn(true) }
        app.meshServiceHelper.startBluetoothListener()
        waitUntil("the connection to the garden") { garden.isConnected && app.meshServiceHelper.isConnected }
        val sender = GlobalContext.get().get<DataModelSender>()
        // One question at a time, as the app's discovery asks them.
        sender.sendGetDevicesInfo(garden.hub().meshId)
        waitUntil("the hub stored") { storedHub() != null }
        if (lampsTaughtIn) garden.lamps().forEach { lamp ->
            sender.sendGetDevicesInfo(lamp.meshId)
            waitUntil("lamp ${lamp.meshId} stored") { storedLamp(lamp.meshId) != null }
        }
        return home
    }

    /** Home opened after logging in, its zone rows laid out; returns Home and the zone rows' list. */
    fun zonesTab(email: String): Pair<HomeActivity, RecyclerView> {
        val home: HomeActivity = open(lampGarden(email))
        val list = home.findViewById<RecyclerView>(R.id.rcv_smart_devices)
        waitUntil("a row per light zone") { rows(list).size == 3 && rows(list)[2].findViewById<View>(R.id.sw_light_zone).isEnabled }
        return home to list
    }

    /** The sheet of type [T] that [activity] shows, once it is there. */
    inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): T {
        waitUntil("the ${T::class.java.simpleName}") {
            activity.supportFragmentManager.fragments.filterIsInstance<T>().any { it.dialog?.isShowing == true }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().first { it.dialog?.isShowing == true }
    }

    /** The zone sheet of light zone [output], opened by tapping its row on the garden tab. */
    fun openZone(home: HomeActivity, list: RecyclerView, output: Int): SmartLampsOverviewBottomSheetFragment {
        rows(list)[output].performClick()
        return sheet(home)
    }

    fun <V : View> DialogFragment.view(id: Int): V = requireDialog().findViewById(id)

    /** Drags [slider] to [progress] as a finger does: touch, move, a pause, let go. */
    fun drag(slider: SeekBar, progress: Int) {
        val listener = shadowOf(slider).onSeekBarChangeListener
        listener.onStartTrackingTouch(slider)
        slider.progress = progress
        listener.onProgressChanged(slider, progress, true)
        Thread.sleep(100)
        listener.onStopTrackingTouch(slider)
    }

    /** The garden's detail screen, opened from the settings tab's garden row, once it shows the garden connected. */
    fun gardenDetail(email: String): GardenDetailActivity {
        lampGarden(email)
        val tab = openSettingsTab()
        val list = tab.findViewById<RecyclerView>(R.id.list_gardens)
        waitUntil("the garden row") { rows(list).size == 1 }
        rows(list)[0].performClick()
        val detail: GardenDetailActivity = open(nextStarted(tab))
        waitUntil("the garden shown connected") { layOut(); (detail.findViewById<View>(R.id.action_open_light_zones).parent as View).alpha == 1f }
        return detail
    }

    /** The detail of light zone [output], through the garden's detail and its light zones. */
    fun zoneDetail(email: String, output: Int): LightZoneDetailActivity {
        val overview: LightZoneOverviewActivity = openFrom(gardenDetail(email), R.id.action_open_light_zones)
        val zones = overview.findViewById<RecyclerView>(R.id.rv_light_zones)
        waitUntil("a row per zone of the hub") { rows(zones).size == 3 }
        rows(zones)[output].findViewById<View>(R.id.item).performClick()
        val zone: LightZoneDetailActivity = open(nextStarted(overview))
        val title = (zone.findViewById<ViewGroup>(R.id.layout_general_text)).getChildAt(0) as android.widget.TextView
        waitUntil("the zone's name shown") { title.text.isNotEmpty() }
        return zone
    }

    /** Opens what tapping [id] on [from] starts. */
    fun <A : Activity> openFrom(from: Activity, id: Int): A {
        click(from, id)
        return open(nextStarted(from))
    }

    fun storedHub(): SmartHub? = stored(garden.hub().meshId) as? SmartHub

    fun storedLamp(meshId: Int): SmartLamp? = stored(meshId) as? SmartLamp

    private fun stored(meshId: Int) = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), meshId) }?.concrete

    /** The rows a list shows now. */
    fun rows(list: RecyclerView): List<View> {
        layOut()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The first view under [root] of type [T] that shows [text] (itself or in a child). */
    fun rowShowing(rows: List<View>, text: String): View? = rows.firstOrNull { shows(it, text) }

    /** True when [view] or a view in it shows [text]. */
    fun shows(view: View, text: String): Boolean =
        (view is android.widget.TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
}
