/*
 * Drives the routines tab end to end on a RoutineGardenTest garden. Each test sets up an account's
 * garden with its hub, opens the tab and waits until refreshedRoutines yields the expected number
 * of rows. It then reads those rows and the next activity the tab started. The first test checks a
 * timer's row, the timers the app stored and what another phone reads back from the hub, then the
 * add-routine row. The second registers a motion detector on the hub through DataModelSender
 * before the tab opens, so the list holds it, then checks the intent its update button starts.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.routines

import android.view.View
import android.widget.TextView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineGardenTest
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineTypesActivity
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import standins.devices.MotionDetectorDevice
import standins.devices.SmartHubDevice

/**
 * The routines tab asks the hubs for their timers and accessories, lists them and uploads them;
 * a listed motion detector's update button opens its update screen.
 */
class RoutinesFragmentTest : RoutineGardenTest() {

    @Test
    fun pullToRefreshListsTheHubsTimersAndUploadsThem() {
        gardenWithHub("routines-list@example.com")
        timerOnHub("Evening")
        val tab = openRoutinesTab()

        // Two rows: the "Evening" timer at index 0 and, at index 1, the row holding the
        // add_routine button clicked further down.
        val list = refreshedRoutines(tab, rows = 2)

        assertEquals("Evening", row(list, 0).findViewById<TextView>(R.id.routine_name).text.toString())
        // The expected text is built from the same string resource, so only the two times are
        // fixed by the test and the resource's wording may change freely.
        assertEquals(tab.getString(R.string.light_zones_from_until, "17:00", "22:00"), row(list, 0).findViewById<TextView>(R.id.time).text.toString())
        assertEquals(listOf("Evening"), timersInApp().map { it.name })
        // The uploads: another phone that knows the hub now sees its timers and (no) accessories.
        val hubJson = otherPhoneReadsTheHub()
        assertEquals("Evening", hubJson.getAsJsonArray("rtcTimers")[0].asJsonObject.get("name").asString)
        assertEquals(0, hubJson.getAsJsonArray("accessories").size())

        row(list, 1).findViewById<TextView>(R.id.add_routine).performClick()
        val types = shadowOf(tab).nextStartedActivity
        assertEquals(RoutineTypesActivity::class.java.name, types.component!!.className)
        // getBooleanExtra falls back to false, so a missing days_compatible extra fails this check
        // rather than passing.
        assertTrue(types.getBooleanExtra("days_compatible", false))
    }

    @Test
    fun aDetectorsUpdateOpensWithItsFirmwareVersion() {
        gardenWithHub("routines-update@example.com", SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3), MotionDetectorDevice(0x0401, 3))
        val detector = MotionDetector(0x0401.toShort()).apply { name = "Porch"; motionDetectPeriod = 300; flagOutlet(0) }
        GlobalContext.get().get<DataModelSender>().setAccessory(hub.meshId, detector)
        // setAccessory only sends the detector, so this wait is needed before the tab opens;
        // without it the refresh could list no detector row.
        waitUntil("the hub knows the detector") { hub.accessory(0x0401)?.name == "Porch" }
        val tab = openRoutinesTab()

        val list = refreshedRoutines(tab, rows = 2)
        // Row 0 must be the detector here, since its row carries the btn_update_device clicked.
        row(list, 0).findViewById<View>(R.id.btn_update_device).performClick()

        val update = shadowOf(tab).nextStartedActivity
        assertEquals(UpdateMotionDetectorActivity::class.java.name, update.component!!.className)
        // getIntExtra defaults to 0, so an absent extra cannot pass by chance.
        assertEquals(3, update.getIntExtra(UpdateMotionDetectorActivity.MOTION_SENSOR_FIRMWARE_VERSION, 0))
    }
}
