package nl.zenrivex.inliteapp.presentation.ui.motion_detector

/**
 * Implemented by the activity hosting the motion detector overview, detail and troubleshoot
 * screens.
 */
interface MotionDetectorNavigationListener {

    fun showMotionDetectorDetailScreen()

    fun showMotionDetectorTroubleshootScreen()

    fun startAddNewMotionDetector()
}
