/*
 * Drives the add-detector wizard by replacing the single fragment in add_motion_detector_container
 * each time a step fragment calls a navigation listener method. Every step after the first goes on
 * the back stack under its tag, so Back walks through the earlier steps in order before leaving
 * the activity. The step fragments share the one ViewModel held here, so what one step enters is
 * still there for the next. This activity fixes no order of steps and shows whichever step it is
 * asked for.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add

import android.os.Bundle
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.add_duration.AddMotionDetectorDurationFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.add_name.AddMotionDetectorNameFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.contact.ContactFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.instruction.MotionDetectorInstructionFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.no_power.MotionDetectorHasNoPowerFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.save_settings.SaveMotionDetectorSettingsFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.SearchMotionDetectorFragment
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.select_light_zones.SelectMotionDetectorLightZonesFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the steps of adding a motion detector, starting with the instruction screen. Its ViewModel
 * is shared by those fragments. A successful save finishes it with RESULT_OK.
 */
class AddMotionDetectorActivity : BaseHardwareActivity(), AddMotionDetectorNavigationListener {

    /**
     * Scoped to this activity, so it outlives the individual step fragments and configuration
     * changes but ends with finish().
     */
    val viewModel: AddMotionDetectorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_motion_detector)

        // Runs only on a fresh start. After recreation the fragment manager restores the current
        // step and its back stack.
        if (savedInstanceState == null) {
            // The instruction screen stays off the back stack, so Back from it leaves the wizard.
            showScreen(MotionDetectorInstructionFragment(), MotionDetectorInstructionFragment.TAG, false)
        }
    }

    override fun showSearchMotionDetectorScreen() {
        showScreen(SearchMotionDetectorFragment(), SearchMotionDetectorFragment.TAG)
    }

    override fun showMotionDetectorHasNoPowerScreen() {
        showScreen(MotionDetectorHasNoPowerFragment(), MotionDetectorHasNoPowerFragment.TAG)
    }

    override fun showContactScreen() {
        showScreen(ContactFragment(), ContactFragment.TAG)
    }

    override fun showAddMotionDetectorNameScreen() {
        showScreen(AddMotionDetectorNameFragment(), AddMotionDetectorNameFragment.TAG)
    }

    override fun showAddMotionDetectorDurationScreen() {
        showScreen(AddMotionDetectorDurationFragment(), AddMotionDetectorDurationFragment.TAG)
    }

    override fun showSelectMotionDetectorLightZonesScreen() {
        showScreen(SelectMotionDetectorLightZonesFragment(), SelectMotionDetectorLightZonesFragment.TAG)
    }

    override fun showSaveMotionDetectorSettingsScreen() {
        showScreen(SaveMotionDetectorSettingsFragment(), SaveMotionDetectorSettingsFragment.TAG)
    }

    /**
     * addToBackStack defaults to true, so only the first screen skips the back stack. The tag
     * names both the fragment and its back stack entry.
     */
    private fun showScreen(fragment: Fragment, tag: String?, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.add_motion_detector_container, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
