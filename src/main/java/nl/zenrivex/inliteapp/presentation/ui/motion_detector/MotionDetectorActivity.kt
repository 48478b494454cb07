/*
 * Keeps one fragment at a time in motion_detector_container and swaps it through showScreen
 * whenever a fragment calls a navigation listener method. The first screen is added only on a
 * fresh start, so after recreation the fragment manager restores the current screen and back stack
 * instead of stacking a new one. Adding a detector runs as a separate activity started for a
 * result, and a RESULT_OK from it reloads the detectors in the shared ViewModel.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.detail.MotionDetectorDetailFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.overview.MotionDetectorsOverviewFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.troubleshoot.MotionDetectorTroubleshootFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The detector id is read only in onCreate and goes to the ViewModel before any fragment is
 * created.
 */
private const val EXTRA_MOTION_DETECTOR_ID = "extra_motion_detector_id"
/**
 * Request code that onActivityResult matches to recognise the add flow's result.
 */
private const val REQUEST_ADD_MOTION_DETECTOR = 1001

/**
 * Hosts the motion detector overview, detail and troubleshoot screens. Its ViewModel is shared by
 * those fragments. Opened with a detector id it starts on that detector's detail screen.
 */
class MotionDetectorActivity : BaseHardwareActivity(), MotionDetectorNavigationListener {

    val viewModel: MotionDetectorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_motion_detector)

        if (savedInstanceState == null) {
            if (intent.hasExtra(EXTRA_MOTION_DETECTOR_ID)) {
                // The selection is made before the detail fragment is shown, so that screen finds
                // its detector in the shared ViewModel.
                viewModel.selectMotionDetector(intent.getIntExtra(EXTRA_MOTION_DETECTOR_ID, 0))
                // Kept off the back stack, so Back from this first screen closes the activity.
                showScreen(MotionDetectorDetailFragment(), MotionDetectorDetailFragment.TAG, false)
            } else {
                showScreen(MotionDetectorsOverviewFragment(), MotionDetectorsOverviewFragment.TAG, false)
            }
        }
    }

    override fun showMotionDetectorDetailScreen() {
        showScreen(MotionDetectorDetailFragment(), MotionDetectorDetailFragment.TAG, true)
    }

    override fun showMotionDetectorTroubleshootScreen() {
        showScreen(MotionDetectorTroubleshootFragment(), MotionDetectorTroubleshootFragment.TAG, true)
    }

    override fun startAddNewMotionDetector() {
        startActivityForResult(Intent(this, AddMotionDetectorActivity::class.java), REQUEST_ADD_MOTION_DETECTOR)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add flow leaves the current list as it is.
        if (requestCode == REQUEST_ADD_MOTION_DETECTOR && resultCode == Activity.RESULT_OK) {
            viewModel.refreshMotionDetectors()
        }
    }

    private fun showScreen(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.motion_detector_container, fragment, tag)
        // Pushed screens are popped by Back, which returns to the screen they replaced.
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
