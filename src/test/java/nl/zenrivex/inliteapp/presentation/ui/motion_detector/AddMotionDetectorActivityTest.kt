package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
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
import standins.devices.StandInGarden

/** J46: adding a motion detector, from the motion detectors screen to the settings on the hub. */
class AddMotionDetectorActivityTest : AppStartTest() {

    private lateinit var garden: StandInGarden

    @After
    fun uninstallGarden() {
        garden.uninstall()
    }

    /** The add screen as the motion detectors screen opens it, with the hub in the garden. */
    private fun openAdd(): AddMotionDetectorActivity {
        allowBridgeDetection()
        garden = StandInGarden.install(app)
        hubInGarden(garden)
        val gardenId = GlobalContext.get().get<SmartGardenRepository>().getActiveGardenId()
        val overview: MotionDetectorActivity =
            open(Intent(app, MotionDetectorActivity::class.java).putExtra("garden_id", gardenId))
        // No detectors yet: the add button of the empty state.
        val addButton = overview.requireViewById<View>(R.id.layout_no_motion_detectors).requireViewById<View>(R.id.btn_add_motion_detector)
        waitUntil("add shown while connected") { layOut(); addButton.isShown }
        addButton.performClick()
        return open(nextStarted(overview))
    }

    @Test
    fun findsAssociatesNamesAndSavesTheDetectorOnTheHub() {
        val add = openAdd()
        val detector = garden.motionDetector()
        val password = runBlocking { GlobalContext.get().get<SmartGardenRepository>().getActiveGardenSuspend()!!.password }

        click(add, R.id.btn_confirm_light_flashes)
        waitUntil("the detector found", 60_000) { layOut(); add.requireViewById<View>(R.id.btn_set_up_motion_detector).isShown }
        assertTrue(detector.isOnNetwork(password))
        click(add, R.id.btn_set_up_motion_detector)

        type(add, R.id.et_motion_detector_name, "Porch")
        click(add, R.id.btn_next)
        layOut()
        type(add, R.id.et_motion_detector_duration, "7")
        click(add, R.id.btn_next)

        val hubs = add.requireViewById<RecyclerView>(R.id.rcv_motion_detector_light_zones)
        waitUntil("the hub's zones listed") { layOut(); hubs.findViewHolderForAdapterPosition(0) != null }
        val zones = hubs.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<RecyclerView>(R.id.rcv_light_zones)
        waitUntil("the zones of the hub") { layOut(); zones.findViewHolderForAdapterPosition(2) != null }
        zones.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<SwitchCompat>(R.id.sw_enabled).performClick()
        click(add, R.id.btn_done)

        waitUntil("the hub has the detector", 30_000) { garden.hub().accessory(detector.meshId)?.name == "Porch" }
        val accessory = garden.hub().accessory(detector.meshId)!!
        assertEquals(420, accessory.period)
        assertEquals(0b100, accessory.outletMask)
        waitUntil("the add screen done") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun withoutAZoneNothingIsSaved() {
        val add = openAdd()
        val detector = garden.motionDetector()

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
