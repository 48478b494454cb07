package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.save_settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentSaveMotionDetectorSettingsBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel

/**
 * Starts saving as soon as the fragment is created, finishes the host with RESULT_OK on success
 * and shows the failure layout otherwise.
 */
class SaveMotionDetectorSettingsFragment : Fragment() {
    companion object {
        val TAG = SaveMotionDetectorSettingsFragment::class.simpleName

        @JvmStatic
        private fun onCancelClick(fragment: SaveMotionDetectorSettingsFragment, view: View) {
            // Finishing without setResult leaves the caller with the default result, not
            // RESULT_OK.
            fragment.activity?.run { finish() }
        }

        @JvmStatic
        private fun onRetryClick(fragment: SaveMotionDetectorSettingsFragment, view: View) {
            with(fragment) {
                // Clears the failure flag first so the failure layout hides while the retried save
                // runs.
                binding.savingFailed = false
                viewModel.saveMotionDetectorSettings()
            }
        }

        @JvmStatic
        private fun onStopClick(fragment: SaveMotionDetectorSettingsFragment, view: View) {
            fragment.activity?.run { finish() }
        }

        @JvmStatic
        private fun onSaveSettingsResult(fragment: SaveMotionDetectorSettingsFragment, successful: Boolean) {
            // Only a successful save sets RESULT_OK. A failure keeps the activity open so the user
            // can retry or stop.
            if (successful) {
                fragment.activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                with(fragment) {
                    binding.savingFailed = true
                }
            }
        }
    }

    /**
     * Throws if the fragment is detached or hosted by any activity other than
     * AddMotionDetectorActivity.
     */
    private val viewModel: AddMotionDetectorViewModel
        get() = (requireActivity() as AddMotionDetectorActivity).viewModel

    private lateinit var navigationListener: AddMotionDetectorNavigationListener
    private lateinit var binding: FragmentSaveMotionDetectorSettingsBinding

    /**
     * @Implementation
     * Called to do initial creation of a fragment. This is called after onAttach (Activity) and before onCreateView (LayoutInflater,ViewGroup,Bundle).
     * Note that this can be called while the fragment's activity is still in the process of being created.
     * As such, you can not rely on things like the activity's content view hierarchy being initialized at this point.
     * If you want to do work once the activity itself is created, see onActivityCreated(Bundle).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than a view callback, so a recreated view does not trigger
        // another save. A restored fragment reuses the save already started on the view model.
        if (savedInstanceState == null) {
            viewModel.saveMotionDetectorSettings()
        }
    }

    /**
     * @Implementation
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which is the default implementation).
     * This will be called between - onCreate(Bundle) and onViewCreated(View, Bundle).
     * If you return a View from here, you will later be called in onDestroyView() when the view is being released.
    */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSaveMotionDetectorSettingsBinding
                .inflate(layoutInflater, container, false)
                .apply {
                    // Lets LiveData expressions in the layout update the bound views.
                    lifecycleOwner = this@SaveMotionDetectorSettingsFragment
                }

        setupClickListeners()
        // Observers are tied to the view lifecycle, so a result the LiveData already holds is
        // delivered again once the view starts.
        setupDataObservers()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows with a message naming the interface the host must implement.
            navigationListener = context as AddMotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    context.toString() + " must implement " + AddMotionDetectorNavigationListener::class.simpleName)
        }

    }

    private fun setupClickListeners() {
        with(binding) {
            btnCancel.setOnClickListener { onCancelClick(this@SaveMotionDetectorSettingsFragment, it) }

            with(layoutSaveMotionDetectorSettingsFailed) {
                btnRetry.setOnClickListener { onRetryClick(this@SaveMotionDetectorSettingsFragment, it) }
                btnStop.setOnClickListener { onStopClick(this@SaveMotionDetectorSettingsFragment, it) }
            }
        }
    }

    private fun setupDataObservers() {
        viewModel.getSaveSettingsIsSuccessful().observe(viewLifecycleOwner) {
            onSaveSettingsResult(this@SaveMotionDetectorSettingsFragment, it)
        }
    }
}
