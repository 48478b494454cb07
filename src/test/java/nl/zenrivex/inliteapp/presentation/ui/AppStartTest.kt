package nl.zenrivex.inliteapp.presentation.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.local.database.AppDatabase
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standins.StandIns
import standins.devices.SmartHubDevice

/**
 * Runs the app as a phone would: the stand-in hosts are up before Robolectric creates
 * MyApplication (and with it Koin and Retrofit), screens are opened from the intents the app
 * builds, starting at the launcher intent of the manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppStartTest {

    companion object {
        lateinit var hosts: StandIns

        @BeforeClass
        @JvmStatic
        fun startHosts() {
            hosts = StandIns.start()
        }

        @AfterClass
        @JvmStatic
        fun stopHosts() {
            hosts.stop()
        }

        private val JSON = "application/json".toMediaType()
        private val http = OkHttpClient()
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    val settings: LocalSettingsDataSource get() = GlobalContext.get().get()

    /**
     * The update client keeps its LiveData in static fields, where a new app process starts anew.
     * LiveData delivers posts through one main-looper message, which Robolectric drops between
     * tests, and a LiveData left waiting for a dropped message delivers no later post: an update
     * ends with posts, the last 1.5 s later, that can fall after its test. So those are forgotten.
     */
    @Before
    fun forgetDroppedUpdatePosts() {
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val lock = LiveData::class.java.getDeclaredField("mDataLock").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        RemoteUpdateWebSocketClient.run { listOf(update, snackBarUpdateState, isCurrentlyUpdating, currentUpdateProgress, currentFirmwareVersionUpdating) }
            .forEach { synchronized(lock.get(it)) { pending.set(it, notSet) } }
    }

    @After
    fun stopApp() {
        // The update client and the update service keep their state in static fields too: a device
        // left in the service's queue would be updated in the next test, and an update still
        // finishing would hold its updates off, where a new app process has neither. An update whose
        // devices are gone with the test ends once the update server gives up (three tries of 10 s).
        (RemoteUpdateServiceOld::class.java.getDeclaredField("QUEUE").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        waitUntil("the app's update finished", 60_000) { !RemoteUpdateWebSocketClient.isUpdating }
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // AppDatabase keeps its instance in a static field, which outlives the test: empty it
        // (off the main thread, as Room wants).
        val database = GlobalContext.get().get<AppDatabase>()
        Thread { database.clearAllTables() }.apply { start() }.join()
        stopKoin()
        // EventBus keeps its default bus in a static field too; a new app process starts with a new
        // one. Robolectric drops the main looper's messages between tests, so a bus left with a
        // delivery to the main thread pending would wait for that message forever and deliver
        // nothing more to the main thread.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Forgets the activities started so far, so the next [nextStarted] sees what follows. */
    fun forgetStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Idles the main looper until [condition] holds, while background work (Rx, coroutines, Room) runs. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Lets the main looper's clock run 100 ms (delays, frames). */
    fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Like [waitUntil], but lets the main looper's clock run (delays, frames) while it waits. */
    fun waitRunning(what: String, condition: () -> Boolean) = waitUntil(what) { layOut(); condition() }

    /** The next activity [from] starts (waits for it). */
    fun nextStarted(from: Activity): Intent {
        waitUntil("an activity started by ${from.javaClass.simpleName}") {
            shadowOf(from).peekNextStartedActivity() != null
        }
        return shadowOf(from).nextStartedActivity
    }

    /** The [count] activities [from] starts, in the order it starts them (waits for them). */
    fun startedInOrder(from: Activity, count: Int): List<Intent> {
        waitUntil("$count activities started by ${from.javaClass.simpleName}") {
            shadowOf(from).peekNextStartedActivity() != null
        }
        // Robolectric hands out the most recent start first.
        return List(count) { shadowOf(from).nextStartedActivity }.reversed()
    }

    /** Opens the activity an intent names, through create, start, resume and visible. */
    fun <A : Activity> open(intent: Intent): A = controller<A>(intent).get()

    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> controller(intent: Intent): ActivityController<A> {
        val type = Class.forName(intent.component!!.className) as Class<A>
        forgetStarted()
        return Robolectric.buildActivity(type, intent).setup().also {
            controllers += it
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The launcher activity of the manifest, opened as the phone's home screen does. */
    fun <A : Activity> launchApp(): A =
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun assertOpens(expected: Class<out Activity>, intent: Intent) =
        assertEquals(expected.name, intent.component?.className)

    fun click(activity: Activity, id: Int) = press(activity.requireViewById(id))

    fun press(view: View) {
        forgetStarted()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(activity: Activity, id: Int, text: String) = type(activity.requireViewById(id), text)

    fun type(field: EditText, text: String) {
        forgetStarted()
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types one character into each code field, as a user does. */
    fun typeCode(activity: Activity, code: String, vararg fields: Int) {
        fields.forEachIndexed { i, id -> type(activity, id, code[i].toString()) }
    }

    /** Location permission granted, Bluetooth and location on: the bridge check passes. */
    fun allowBridgeDetection() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
    }

    /** True when a view in [activity]'s window shows [text] (a snackbar, a label...). */
    fun shows(activity: Activity, text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text && v.isShown) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    // ---- the account side, through the app's own screens --------------------------------------

    /** Welcome screen → log in → code mailed by the stand-in; returns the next screen's intent. */
    fun logInThroughApp(email: String): Intent {
        val start: Activity = open(nextStarted(launchApp<Activity>()))
        click(start, R.id.action_login)
        val login: Activity = open(nextStarted(start))
        type(login, R.id.email, email)
        click(login, R.id.next)
        val verify: Activity = open(nextStarted(login))
        waitUntil("a mailed code") { hosts.mainApi().lastMailedCode(email) != null }
        typeCode(verify, hosts.mainApi().lastMailedCode(email), R.id.digit_one, R.id.digit_two, R.id.digit_three, R.id.digit_four)
        return nextStarted(verify)
    }

    /** Welcome screen → use a share code, without an account; returns the next screen's intent. */
    fun joinWithShareCode(code: String): Intent {
        val start: Activity = open(nextStarted(launchApp<Activity>()))
        click(start, R.id.action_use_share_code)
        return enterShareCode(open(nextStarted(start)), code)
    }

    fun enterShareCode(screen: Activity, code: String): Intent {
        typeCode(screen, code, R.id.digit_one, R.id.digit_two, R.id.digit_three, R.id.digit_four, R.id.digit_five, R.id.digit_six)
        return nextStarted(screen)
    }

    /** Home loads the account's gardens into the app when it opens (HomeViewModel: getGardens()). */
    fun syncGardensAsHomeDoes() {
        val gardens: SmartGardenRepository = GlobalContext.get().get()
        val observer = Observer<Any?> { }
        val live = gardens.getGardens()
        live.observeForever(observer)
        waitUntil("the gardens of the account") { runBlocking { gardens.getAllSuspend() }.isNotEmpty() }
        live.removeObserver(observer)
    }

    /** Home, as the app opens it once logged in, on its third tab: settings. */
    fun openSettingsTab(): AppCompatActivity {
        val home: AppCompatActivity = open(Intent(app, HomeActivity::class.java))
        home.requireViewById<ViewPager>(R.id.viewpager).currentItem = 2
        waitUntil("the settings tab") { home.findViewById<View?>(R.id.account)?.isShown == true }
        return home
    }

    // ---- fixtures on the stand-in server (another phone's doing) ------------------------------

    private fun call(method: String, path: String, body: JsonObject?, token: String? = null): JsonObject? {
        val request = Request.Builder().url(hosts.mainApi().url() + path)
            .method(method, body?.toString()?.toRequestBody(JSON))
            .apply { if (token != null) header("Authorization", token) }
            .build()
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "$method $path: ${response.code}" }
            val text = response.body?.string().orEmpty()
            return if (text.isBlank()) null else Gson().fromJson(text, JsonObject::class.java)
        }
    }

    /**
     * An account registered from another phone; with [gardenName] it owns one garden, holding [hubs]
     * in the API's form. Returns its access token.
     */
    fun accountOnServer(email: String, gardenName: String? = null, hubs: JsonArray = JsonArray()): String {
        val gardens = JsonArray()
        if (gardenName != null) {
            gardens.add(JsonObject().apply {
                addProperty("name", gardenName)
                addProperty("password", "garden-password")
                add("transformers", hubs)
                add("smartLamps", JsonArray())
                add("smartExtenders", JsonArray())
                add("smartMoves", JsonArray())
            })
        }
        val user = call("POST", "user/authorize-register", JsonObject().apply {
            addProperty("email", email)
            add("gardens", gardens)
            addProperty("receiveNewsLetter", false)
            addProperty("language", "en")
            addProperty("country", "NL")
        })!!
        return user.getAsJsonObject("token").get("authorization").asString
    }

    /** The hub and its zones as the other phone's app uploaded them with its garden. */
    fun uploaded(hub: SmartHubDevice) = JsonObject().apply {
        addProperty("deviceId", hub.meshId)
        addProperty("firmwareVersion", hub.firmware)
        addProperty("name", hub.name)
        add("lightZones", JsonArray().apply {
            hub.outputs.forEach { output ->
                add(JsonObject().apply {
                    addProperty("outputId", output.id)
                    addProperty("outputMode", output.mode)
                    addProperty("outputState", output.state)
                    addProperty("iconId", output.icon)
                    addProperty("name", output.name)
                })
            }
        })
    }

    /**
     * Home, as the app opens it once the phone has logged in to the account whose garden ("Back
     * garden") another phone set up with [hubs] (on the garden's network), and once Home has
     * connected to them. Returns the garden's id.
     */
    fun homeConnectedTo(email: String, vararg hubs: SmartHubDevice): String {
        hubs.forEach { it.joinNetwork("garden-password") }
        accountOnServer(email, "Back garden", JsonArray().apply { hubs.forEach { add(uploaded(it)) } })
        open<HomeActivity>(logInThroughApp(email))
        val gardenId = settings.getActiveGardenId()!!
        val devices = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()
        waitUntil("the hubs connected") {
            layOut()
            hubs.all { runBlocking { devices.findByIdSuspended(gardenId, it.meshId) }?.state == DeviceInfoEvent.State.IsConnected }
        }
        return gardenId
    }

    /** A share code for the first garden of the account behind [token]. */
    fun shareCode(token: String): String {
        val gardenId = call("GET", "users", null, token)!!.getAsJsonArray("gardens")[0].asJsonObject
        return call("POST", "garden/share", gardenId, token)!!.get("key").asString
    }
}
