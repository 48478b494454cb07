package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.content.Intent
import android.view.View
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.hubInGarden
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standins.devices.MotionDetectorDevice
import standins.devices.SmartHubDevice
import standins.devices.StandInGarden

/**
 * J47: a detector's firmware update from its update screen; J49: the background update that the
 * add screen starts for a detector with old firmware. The stand-in regime offers detector
 * firmware 4 for versions 1 to 3.
 */
class UpdateMotionDetectorActivityTest : AppStartTest() {

    private lateinit var garden: StandInGarden
    private val detector = MotionDetectorDevice(0x0401, 3)

    @After
    fun uninstallGarden() {
        garden.uninstall()
    }

    private fun gardenWithOldDetector() {
        allowBridgeDetection()
        garden = StandInGarden.install(app, SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3), detector)
        hubInGarden(garden)
    }

    @Test
    fun updatesTheDetectorFromItsUpdateScreen() {
        gardenWithOldDetector()
        // As the routines list and the devices overview open it.
        val update: UpdateMotionDetectorActivity = open(Intent(app, UpdateMotionDetectorActivity::class.java)
            .putExtra("device_id", detector.meshId)
            .putExtra("motion_sensor_firmware_version", 3)
            .putExtra("motion_sensor_name", "Porch"))

        click(update, R.id.btn_start_update)
        click(update, R.id.btn_update)

        waitUntil("the detector updated", 90_000) { layOut(); detector.firmware == 4 }
        val updated = update.requireViewById<View>(R.id.layout_motion_detector_updated)
        waitUntil("the success shown") { layOut(); updated.visibility == View.VISIBLE }
        updated.requireViewById<View>(R.id.btn_primary).performClick()
        waitUntil("the screen closed") { update.isFinishing }
    }

    @Test
    fun addingAnOldDetectorStartsTheBackgroundUpdate() {
        gardenWithOldDetector()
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
    }
}
