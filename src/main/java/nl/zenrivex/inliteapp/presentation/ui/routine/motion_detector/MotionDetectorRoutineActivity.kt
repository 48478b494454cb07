/*
 * Adds the info fragment straight into the content view on a fresh start, then waits for the add
 * flow that the fragment launches. A RESULT_OK for ADD_MOTION_DETECTOR is passed on to this
 * screen's own caller, and the screen closes.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity

/**
 * Hosts the motion routine info. A Smart Move added from here ends this screen with RESULT_OK.
 */
class MotionDetectorRoutineActivity : BaseHardwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, because the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MotionDetectorRoutineInfoFragment())
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result keeps the info screen open.
        if (requestCode == ADD_MOTION_DETECTOR && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
