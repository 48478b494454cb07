package nl.zenrivex.inliteapp.presentation.ui.routine

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.home.routines.RoutinesFragment
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standins.devices.MeshDevice
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/**
 * A logged-in account whose garden ("Back garden", password "garden-password") holds the stand-in
 * garden's devices, set up earlier; the app is connected to it over Bluetooth and has read the
 * hub's info. Clocks run in UTC, so the hub's timer hours are the hours picked in the app.
 */
abstract class RoutineGardenTest : AppStartTest() {

    protected lateinit var garden: StandInGarden
    protected lateinit var gardenId: String
    protected lateinit var token: String
    private val zone = TimeZone.getDefault()

    protected val hub: SmartHubDevice get() = garden.hub()
    protected val gardens get() = GlobalContext.get().get<SmartGardenRepository>()
    protected val devices get() = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()

    @Before
    fun utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun uninstallGarden() {
        TimeZone.setDefault(zone)
        if (::garden.isInitialized) garden.uninstall()
    }

    /** The account, its garden and the connection, as described above. */
    fun gardenWithHub(email: String, vararg standIns: MeshDevice) {
        allowBridgeDetection()
        garden = if (standIns.isEmpty()) StandInGarden.install(app) else StandInGarden.install(app, *standIns)
        garden.joinNetwork("garden-password")
        token = accountOnServer(email, "Back garden")
        gardenId = hosts.mainApi().user(email)!!.getAsJsonArray("gardens")[0].asJsonObject.get("_id").asString
        logInThroughApp(email)
        syncGardensAsHomeDoes()
        val koin = GlobalContext.get()
        app.meshServiceHelper.startBluetoothListener()
        waitUntil("the connection to the garden") { garden.isConnected && app.meshServiceHelper.isConnected }
        garden.hubs().forEach { device ->
            koin.get<DataModelSender>().sendGetDevicesInfo(device.meshId)
            waitUntil("the info of hub ${device.meshId}") {
                runBlocking { devices.findByIdSuspended(gardenId, device.meshId) }?.state == DeviceInfoEvent.State.IsConnected
            }
        }
    }

    /** A timer another phone set on the hub earlier: [name] on output 0, 17:00 to 22:00. */
    fun timerOnHub(name: String) {
        val timer = RTCTimer.Builder().index(0).name(name).wholeWeekOn().wholeWeekOff()
            .hourOn(17).minuteOn(0).hourOff(22).minuteOff(0).activate().build()
        timer.flagOutlet(1)
        GlobalContext.get().get<DataModelSender>().sendRTCTimer(hub.meshId, timer)
        waitUntil("the timer on the hub") { hub.timers.any { it.name == name } }
    }

    /** Home's routines tab (its second), hosted on its own. */
    fun openRoutinesTab(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RoutinesFragment.newInstance(2))
            .commitNow()
        idle()
        return host
    }

    /** What the tab lists once a pull-to-refresh has asked the hubs again. */
    fun refreshedRoutines(tab: Activity, rows: Int): RecyclerView {
        val pull = tab.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.pull_to_refresh)
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java
            .getDeclaredField("mListener").apply { isAccessible = true }
            .get(pull) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        val list = tab.findViewById<RecyclerView>(R.id.module_routines)
        waitUntil("the refreshed list", 30_000) {
            idle(); list.visibility == View.VISIBLE && list.adapter!!.itemCount == rows && !pull.isRefreshing
        }
        waitUntil("the rows laid out") { idle(); list.findViewHolderForAdapterPosition(rows - 1) != null }
        return list
    }

    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The light zone rows of a routine screen, once its zones are loaded and laid out. */
    fun zoneRows(screen: Activity, count: Int): RecyclerView {
        val zones = screen.findViewById<RecyclerView>(R.id.light_zones)
        waitUntil("the light zones") { idle(); zones.adapter?.itemCount == count && zones.findViewHolderForAdapterPosition(count - 1) != null }
        return zones
    }

    /** The acknowledgement dialog, closed once every hub has answered. */
    fun closeAcknowledgements(): Dialog {
        waitUntil("the acknowledgement dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.action_close) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The clock runs while waiting, so a hub that does not answer times out.
        waitUntil("every hub answered", 30_000) { idle(); dialog.findViewById<View>(R.id.action_close).visibility == View.VISIBLE }
        dialog.findViewById<View>(R.id.action_close).performClick()
        idle()
        return dialog
    }

    fun timersInApp() = RoutineManager.getBy(gardenId).getActiveUniqueRoutines()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The hub as another phone of the account reads it from the server, once it has put the hub in the garden. */
    fun otherPhoneReadsTheHub(): JsonObject {
        val body = JsonObject().apply {
            addProperty("name", "Back garden")
            addProperty("password", "garden-password")
            add("transformers", JsonArray().apply { add(JsonObject().apply { addProperty("deviceId", hub.meshId) }) })
        }
        val request = Request.Builder().url(hosts.mainApi().url() + "garden/" + gardenId)
            .put(body.toString().toRequestBody("application/json".toMediaType()))
            .header("Authorization", token).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
        return hosts.mainApi().garden(gardenId)!!.getAsJsonArray("transformers")[0].asJsonObject
    }
}
