/*
 * Tests the motion detectors screen on a RoutineGardenTest garden whose hub has the detector
 * registered as accessory "Porch", with a 300-second period on output 0. gardenWithDetector sends
 * that accessory through DataModelSender and waits until the hub holds it. With "garden_id" the
 * screen shows the list and an add button; with "extra_motion_detector_id" it goes straight to the
 * detail. Changes made in the name and duration dialogs and the zone switches are checked on the
 * hub's accessory record and in what another phone reads from the server. A 61-minute duration
 * must leave the hub's 300 seconds and the shown text as they were.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.detail.EditMotionDetectorDurationDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.detail.EditMotionDetectorNameDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineGardenTest
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The garden's motion detectors: overview, detail, and changing name, duration and light zones. */
class MotionDetectorActivityTest : RoutineGardenTest() {

    /** The account's garden, its hub with the stand-in detector (0x0401) as its accessory "Porch", 5 minutes on output 0. */
    private fun gardenWithDetector(email: String) {
        gardenWithHub(email)
        // The accessory model takes the detector's mesh id converted to Short.
        val detector = MotionDetector(garden.motionDetector().meshId.toShort()).apply {
            name = "Porch"
            // The period is in seconds: 300 shows as "On for 5 minutes", just as 10 minutes later
            // becomes 600.
            motionDetectPeriod = 300
            // Sets output 0 in the outlet mask, giving 0b01; switching on zone 1 later makes it
            // 0b11.
            flagOutlet(0)
        }
        GlobalContext.get().get<DataModelSender>().setAccessory(hub.meshId, detector)
        // The send finishes later, so the screen is only opened once the hub holds the accessory.
        waitUntil("the hub knows the detector") { garden.hub().accessory(garden.motionDetector().meshId)?.name == "Porch" }
    }

    @Test
    fun listsTheDetectorsOpensOneAndOffersToAddOne() {
        gardenWithDetector("detectors-list@example.com")
        // As GardenDetailActivity opens it.
        val screen: MotionDetectorActivity =
            open(Intent(app, MotionDetectorActivity::class.java).putExtra("garden_id", gardenId))
        val list = screen.requireViewById<RecyclerView>(R.id.rcv_motion_detectors)
        waitUntil("the detector listed") { layOut(); shows(screen, "Porch") }
        // The add button is waited for before the click, as it may not be shown straight away.
        waitUntil("add shown while connected") { screen.requireViewById<View>(R.id.btn_add_motion_detector).isShown }
        click(screen, R.id.btn_add_motion_detector)
        assertOpens(AddMotionDetectorActivity::class.java, nextStarted(screen))

        // The same activity moves from list to detail when row 0 is clicked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the detail shown") { layOut(); shows(screen, "On for 5 minutes") }
        // The detail shows the name as well as the duration.
        assertEquals(true, shows(screen, "Porch"))
    }

    @Test
    fun changesNameDurationAndLightZonesOnTheHubAndTheServer() {
        gardenWithDetector("detectors-change@example.com")
        val detectorId = garden.motionDetector().meshId
        // As the routines list opens it.
        val screen: MotionDetectorActivity =
            open(Intent(app, MotionDetectorActivity::class.java).putExtra("extra_motion_detector_id", detectorId))
        waitUntil("the detail shown") { layOut(); shows(screen, "On for 5 minutes") }

        click(screen, R.id.layout_change_motion_detector_name)
        // The dialog is found by its TAG; the cast gives access to requireView.
        var dialog = screen.supportFragmentManager.findFragmentByTag(EditMotionDetectorNameDialogFragment.TAG) as DialogFragment
        dialog.requireView().requireViewById<EditText>(R.id.et_motion_detector_name).setText("Driveway")
        dialog.requireView().requireViewById<View>(R.id.btn_save).performClick()
        waitUntil("the hub renamed it") { garden.hub().accessory(detectorId)?.name == "Driveway" }
        waitUntil("the new name shown") { layOut(); shows(screen, "Driveway") }

        click(screen, R.id.layout_change_motion_detector_duration)
        dialog = screen.supportFragmentManager.findFragmentByTag(EditMotionDetectorDurationDialogFragment.TAG) as DialogFragment
        dialog.requireView().requireViewById<EditText>(R.id.et_motion_detector_duration).setText("10")
        dialog.requireView().requireViewById<View>(R.id.btn_save).performClick()
        // 10 minutes entered becomes 600 seconds on the hub (minutes × 60).
        waitUntil("the hub has the new period") { garden.hub().accessory(detectorId)?.period == 600 }
        waitUntil("the new duration shown") { layOut(); shows(screen, "On for 10 minutes") }

        val zones = screen.requireViewById<RecyclerView>(R.id.rcv_transformer_light_zones)
        waitUntil("the hub's zones listed") { layOut(); zones.findViewHolderForAdapterPosition(0) != null }
        val hubZones = zones.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<RecyclerView>(R.id.rcv_light_zones)
        waitUntil("the zones of the hub") { layOut(); hubZones.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is zone 1; switching it on adds bit 1 to the 0b01 set by flagOutlet(0),
        // giving 0b11.
        hubZones.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<SwitchCompat>(R.id.sw_enabled).performClick()
        waitUntil("the hub switches zones 1 and 2 on motion") { garden.hub().accessory(detectorId)?.outletMask == 0b11 }
        // Another phone of the account reads the same settings from the server.
        waitUntil("the settings on the server") {
            // singleOrNull demands exactly one accessory matching all three values; the null-safe
            // calls keep the wait polling while "accessories" is missing.
            otherPhoneReadsTheHub().getAsJsonArray("accessories")?.map { it.asJsonObject }?.singleOrNull {
                it.get("name").asString == "Driveway" && it.get("motionDetectPeriod").asInt == 600 && it.get("motionDetectOutletMask").asInt == 0b11
            } != null
        }
    }

    @Test
    fun aDurationOutsideOneToSixtyMinutesIsNotSent() {
        gardenWithDetector("detectors-duration@example.com")
        val detectorId = garden.motionDetector().meshId
        val screen: MotionDetectorActivity =
            open(Intent(app, MotionDetectorActivity::class.java).putExtra("extra_motion_detector_id", detectorId))
        waitUntil("the detail shown") { layOut(); shows(screen, "On for 5 minutes") }

        click(screen, R.id.layout_change_motion_detector_duration)
        val dialog = screen.supportFragmentManager.findFragmentByTag(EditMotionDetectorDurationDialogFragment.TAG) as DialogFragment
        // 61 is one past the 1 to 60 minute range named in the test.
        dialog.requireView().requireViewById<EditText>(R.id.et_motion_detector_duration).setText("61")
        dialog.requireView().requireViewById<View>(R.id.btn_save).performClick()
        layOut()
        // A wait cannot prove that nothing was sent, so a fixed pause between two layouts gives
        // any send time to land before the asserts.
        Thread.sleep(500)
        layOut()
        // Still the 300 seconds that gardenWithDetector set.
        assertEquals(300, garden.hub().accessory(detectorId)?.period)
        assertEquals(true, shows(screen, "On for 5 minutes"))
    }
}
