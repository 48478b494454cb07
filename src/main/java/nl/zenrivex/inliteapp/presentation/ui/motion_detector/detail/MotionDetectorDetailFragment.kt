/*
 * Shows the motion detector selected in the hosting MotionDetectorActivity and lets the user
 * rename it, change its duration, toggle its light zones or start troubleshooting. All state comes
 * from the activity's shared MotionDetectorViewModel. onCreateView wires the clicks, and
 * onViewCreated subscribes to the view model's LiveData, copying each value into a data-binding
 * variable. Zone toggles from the list adapter go back to the view model through
 * onTransformerLightZoneToggled.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorDetailBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorViewModel
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.select_light_zones.TransformerLightZonesAdapter
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel

class MotionDetectorDetailFragment : Fragment(),
    TransformerLightZonesAdapter.OnTransformerLightZoneToggleListener {

    companion object {
        val TAG = MotionDetectorDetailFragment::class.simpleName
    }

    /**
     * Assigned in onAttach, which runs before onCreateView, so the click handlers set up there can
     * always reach it.
     */
    private lateinit var navigationListener: MotionDetectorNavigationListener
    private lateinit var binding: FragmentMotionDetectorDetailBinding

    /**
     * Looked up again on every access; requireActivity throws when the fragment is detached, and
     * the cast throws if the host is another activity type, so only use this while attached to
     * MotionDetectorActivity.
     */
    private val viewModel: MotionDetectorViewModel
        get() = (requireActivity() as MotionDetectorActivity).viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast failure is rethrown with a message naming the host, so a wrong host fails at
        // attach time rather than on the first click.
        navigationListener = try {
            context as MotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${MotionDetectorNavigationListener::class.simpleName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMotionDetectorDetailBinding.inflate(layoutInflater, container, false)
        // Without a lifecycle owner, layout expressions that read LiveData would not refresh when
        // the values change.
        binding.lifecycleOwner = this

        setupClickListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, which only exists after onCreateView, so they are
        // dropped with the view and registered again when it is recreated.
        setupDataObservers()
    }

    override fun onTransformerLightZoneToggled(
        transformer: TransformerUiModel,
        lightZone: LightZoneUiModel,
        enabled: Boolean
    ) {
        // The adapter reports which zone of which transformer changed, and the view model applies
        // it to the active motion detector.
        viewModel.updateActiveMotionDetectorLightZones(transformer, lightZone, enabled)
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }

        binding.layoutChangeMotionDetectorName.setOnClickListener { showEditNameDialog() }
        binding.layoutChangeMotionDetectorDuration.setOnClickListener { showEditDurationDialog() }

        binding.layoutMotionDetectorUnavailable.btnStartTroubleshooting.setOnClickListener {
            navigationListener.showMotionDetectorTroubleshootScreen()
        }
    }

    private fun showEditNameDialog() {
        // Both dialogs are created without arguments and shown on the parent fragment manager
        // under their own TAG.
        EditMotionDetectorNameDialogFragment()
            .show(parentFragmentManager, EditMotionDetectorNameDialogFragment.TAG)
    }

    private fun showEditDurationDialog() {
        EditMotionDetectorDurationDialogFragment()
            .show(parentFragmentManager, EditMotionDetectorDurationDialogFragment.TAG)
    }

    private fun setupDataObservers() {
        viewModel.selectedMotionDetector.observe(viewLifecycleOwner) { motionDetector ->
            binding.motionDetector = motionDetector
        }

        viewModel.motionDetectorFirmwareVersion.observe(viewLifecycleOwner) { firmwareVersion ->
            binding.firmwareVersion = firmwareVersion
        }

        viewModel.motionDetectorName.observe(viewLifecycleOwner) { name ->
            binding.name = name
        }

        // The minute count both picks the plural form and fills the format argument, e.g. 1
        // selects the singular text and 15 selects the plural text with 15 inserted.
        viewModel.motionDetectorDuration.observe(viewLifecycleOwner) { minutes ->
            binding.durationText =
                requireContext().resources.getQuantityString(R.plurals.pl_minutes_on, minutes, minutes)
        }

        viewModel.transformers.observe(viewLifecycleOwner) { transformers ->
            if (binding.rcvTransformerLightZones.adapter == null) {
                binding.rcvTransformerLightZones.adapter =
                    TransformerLightZonesAdapter(transformers, this)
            }
        }

        viewModel.showLoading.observe(viewLifecycleOwner) { showLoading ->
            binding.loadingIndicator.visibility = if (showLoading) View.VISIBLE else View.GONE
        }
    }
}
