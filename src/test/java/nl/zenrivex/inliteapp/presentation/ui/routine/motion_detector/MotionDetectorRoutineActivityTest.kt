/*
 * Opens the motion sense routine from the routine types, waits for its add button and follows it
 * to the add screen. When the add screen returns OK, the motion sense screen must finish with OK.
 * Passing that OK on must close the types screen, the same chain a time routine follows.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineGardenTest
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineTypesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The motion sense routine explains the Smart Move and leads to adding one. */
class MotionDetectorRoutineActivityTest : RoutineGardenTest() {

    @Test
    fun motionSenseLeadsToAddingASmartMoveAndClosesOnceAdded() {
        gardenWithHub("routine-motion@example.com")
        val types: RoutineTypesActivity =
            open(Intent(app, RoutineTypesActivity::class.java).putExtra("days_compatible", true))
        val list = types.findViewById<RecyclerView>(R.id.routines)
        waitUntil("the routine types") { idle(); list.findViewHolderForAdapterPosition(2) != null }
        row(list, 2).performClick()
        val info = shadowOf(types).nextStartedActivityForResult
        // The types screen opens this routine with request code 1000, and this screen opens the
        // add screen with 1001.
        assertEquals(1000, info.requestCode)

        val screen: MotionDetectorRoutineActivity = open(info.intent)
        assertTrue(shows(screen, screen.getString(R.string.motion_sense)))
        val add = screen.findViewById<View>(R.id.btn_add_motion_detector)
        // The button is hidden until the app is connected over Bluetooth, so the test waits
        // instead of clicking at once.
        waitUntil("add shown while connected over Bluetooth") { idle(); add.visibility == View.VISIBLE }
        add.performClick()
        val adding = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddMotionDetectorActivity::class.java.name, adding.intent.component!!.className)
        assertEquals(1001, adding.requestCode)

        // The add screen is never run here, so its OK result is delivered by hand.
        shadowOf(screen).receiveResult(adding.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(types).receiveResult(info.intent, Activity.RESULT_OK, null)
        assertTrue(types.isFinishing)
    }
}
