package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.hubInGarden
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standins.devices.MotionDetectorDevice
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/** Adding motion detectors, from the motion detectors screen to the settings on the hub. */
class AddMotionDetectorActivityTest : AppStartTest() {

    private lateinit var garden: StandInGarden

    @After
    fun uninstallGarden() {
        garden.uninstall()
    }

    /** The motion detectors screen, with the hub in the garden, as the garden detail opens it. */
    private fun openOverview(vararg detectors: MotionDetectorDevice): MotionDetectorActivity {
        allowBridgeDetection()
        garden = StandInGarden.install(app, SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3), *detectors)
        hubInGarden(garden)
        val gardenId = GlobalContext.get().get<SmartGardenRepository>().getActiveGardenId()
        return open(Intent(app, MotionDetectorActivity::class.java).putExtra("garden_id", gardenId))
    }

    /** The add screen that the add button of [overview]'s list (or of its empty state) opens, and the intent it was opened with. */
    private fun openAdd(overview: MotionDetectorActivity, list: Int): Pair<Intent, ActivityController<AddMotionDetectorActivity>> {
        val button = overview.requireViewById<View>(list).requireViewById<View>(R.id.btn_add_motion_detector)
        waitUntil("add shown while connected") { layOut(); button.isShown }
        button.performClick()
        val intent = nextStarted(overview)
        return intent to controller(intent)
    }

    @Test
    fun addsTwoDetectorsInARowEachWithItsSettingsOnTheHub() {
        val overview = openOverview(MotionDetectorDevice(0x0401, 4), MotionDetectorDevice(0x0402, 4))
        val password = runBlocking { GlobalContext.get().get<SmartGardenRepository>().getActiveGardenSuspend()!!.password }
        // The hub hears the phone as over a real mesh: the settings are on their way when an add screen closes.
        garden.setAirTime(20)

        // No detectors yet: the add button of the empty state.
        val (intent, first) = openAdd(overview, R.id.layout_no_motion_detectors)
        addDetector(first, "Porch", "7", 2)
        shadowOf(overview).receiveResult(intent, Activity.RESULT_OK, null)
        waitUntil("the first detector listed") { layOut(); shows(overview, "Porch") }

        addDetector(openAdd(overview, R.id.layout_motion_detectors_list).second, "Gate", "3", 0)

        // Name, period and zones of each, whichever detector the search found first.
        fun onHub() = listOf(0x0401, 0x0402).mapNotNull { garden.hub().accessory(it) }.associate { it.name to listOf(it.period, it.outletMask) }
        waitUntil("both detectors' settings on the hub", 30_000) { onHub() == mapOf("Porch" to listOf(420, 0b100), "Gate" to listOf(180, 0b001)) }
        assertTrue(garden.getDevices().filterIsInstance<MotionDetectorDevice>().all { it.isOnNetwork(password) })
    }

    @Test
    fun withoutAZoneNothingIsSaved() {
        val detector = MotionDetectorDevice(0x0401, 4)
        val add = openAdd(openOverview(detector), R.id.layout_no_motion_detectors).second.get()

        click(add, R.id.btn_confirm_light_flashes)
        waitUntil("the detector found", 60_000) { layOut(); add.requireViewById<View>(R.id.btn_set_up_motion_detector).isShown }
        click(add, R.id.btn_set_up_motion_detector)
        type(add, R.id.et_motion_detector_name, "Porch")
        click(add, R.id.btn_next)
        layOut()
        click(add, R.id.btn_next)
        val hubs = add.requireViewById<RecyclerView>(R.id.rcv_motion_detector_light_zones)
        waitUntil("the hub's zones listed") { layOut(); hubs.findViewHolderForAdapterPosition(0) != null }
        click(add, R.id.btn_done)
        layOut()

        assertTrue(add.requireViewById<View>(R.id.btn_done).isShown)
        assertNull(garden.hub().accessory(detector.meshId))
    }
}
