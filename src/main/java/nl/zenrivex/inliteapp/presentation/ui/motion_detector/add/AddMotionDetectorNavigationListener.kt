package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add

/**
 * Implemented by the activity hosting the steps of adding a motion detector.
 */
interface AddMotionDetectorNavigationListener {

    fun showSearchMotionDetectorScreen()

    fun showMotionDetectorHasNoPowerScreen()

    fun showContactScreen()

    fun showAddMotionDetectorNameScreen()

    fun showAddMotionDetectorDurationScreen()

    fun showSelectMotionDetectorLightZonesScreen()

    fun showSaveMotionDetectorSettingsScreen()
}
