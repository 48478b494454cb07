package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.content.Intent
import android.view.View
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.DISCOVERY_INTERVAL_TIMEOUT_SECONDS
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineGardenTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standins.devices.MotionDetectorDevice
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/**
 * The firmware update of a detector in the garden from its update screen, and the background
 * update that the add screen starts for a detector with old firmware. The stand-in regime offers
 * detector firmware 4 for versions 1 to 3.
 */
class UpdateMotionDetectorActivityTest : RoutineGardenTest() {

    private val detector = MotionDetectorDevice(0x0401, 3)
    private val searchTimeout = DISCOVERY_INTERVAL_TIMEOUT_SECONDS

    @After
    fun restoreSearchTimeout() {
        DISCOVERY_INTERVAL_TIMEOUT_SECONDS = searchTimeout
    }

    /**
     * Home, logged in to the account whose garden another phone set up with the hub (on the
     * garden's network), connected to it; the detector is not in the garden yet.
     */
    private fun homeWithOldDetector(email: String) {
        allowBridgeDetection()
        garden = StandInGarden.install(app, SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3), detector)
        homeConnectedTo(email, hub)
    }

    /** The hardware id of each update conversation for the detector, after the first [since] conversations. */
    private fun detectorUpdates(since: Int) = hosts.firmware().conversations().drop(since)
        .filter { it.info?.get("dev_mesh_id")?.asInt == detector.meshId }
        .map { it.info!!.get("dev_hardware_id").asString.uppercase() }

    private val detectorHardwareId get() = detector.hardwareId.joinToString("") { "%02X".format(it) }

    @Test
    fun updatesADetectorOfTheGardenFromItsUpdateScreen() {
        homeWithOldDetector("update-detector@example.com")
        // Added through the add screen, as the motion detectors screen opens it: it is on the garden's network.
        addDetector(controller(Intent(app, AddMotionDetectorActivity::class.java)), "Porch", "5", 0)
        val password = runBlocking { GlobalContext.get().get<SmartGardenRepository>().getActiveGardenSuspend()!!.password }
        // As the routines list and the devices overview open it.
        val update: UpdateMotionDetectorActivity = open(Intent(app, UpdateMotionDetectorActivity::class.java)
            .putExtra("device_id", detector.meshId)
            .putExtra("motion_sensor_firmware_version", 3)
            .putExtra("motion_sensor_name", "Porch"))

        click(update, R.id.btn_start_update)
        // What the instructions ask.
        detector.holdButton()
        // The search's time-out, short, so that the test can wait past it.
        DISCOVERY_INTERVAL_TIMEOUT_SECONDS = 30
        val before = hosts.firmware().conversations().size
        val searchEnds = System.currentTimeMillis() + 32_000
        click(update, R.id.btn_update)

        waitUntil("the detector updated", 90_000) { layOut(); detector.firmware == 4 }
        val updated = update.requireViewById<View>(R.id.layout_motion_detector_updated)
        waitUntil("the success shown") { layOut(); updated.visibility == View.VISIBLE }
        assertTrue(detector.isOnNetwork(password))
        // One tap, one update, with the detector's own hardware id.
        assertEquals(listOf(detectorHardwareId), detectorUpdates(before))
        waitUntil("past the search's time-out", 60_000) { layOut(); System.currentTimeMillis() > searchEnds }
        assertEquals(View.VISIBLE, updated.visibility)
        updated.requireViewById<View>(R.id.btn_primary).performClick()
        waitUntil("the screen closed") { update.isFinishing }
        val routines = refreshedRoutines(openRoutinesTab(), rows = 2)
        assertEquals("no update offered any more", View.GONE, row(routines, 0).findViewById<View>(R.id.ll_update_available).visibility)
    }

    @Test
    fun addingAnOldDetectorStartsTheBackgroundUpdate() {
        homeWithOldDetector("add-old-detector@example.com")
        // As the motion detectors screen opens it.
        val add: AddMotionDetectorActivity = open(Intent(app, AddMotionDetectorActivity::class.java))
        click(add, R.id.btn_confirm_light_flashes)

        var started: Intent? = null
        waitUntil("the update service started", 60_000) {
            layOut(); started = shadowOf(app).nextStartedService; started != null
        }
        assertEquals(RemoteUpdateServiceOld::class.java.name, started!!.component!!.className)
        assertEquals("start_remote_update_service", started!!.action)

        Robolectric.buildService(RemoteUpdateServiceOld::class.java, started).create().startCommand(0, 1)
        waitUntil("the detector updated through the service", 90_000) { layOut(); detector.firmware == 4 }
        assertEquals(setOf(detectorHardwareId), detectorUpdates(0).toSet())
    }
}
