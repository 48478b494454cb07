/*
 * Shows the motion detectors held by the host activity's shared view model, switching between a
 * list layout and an empty-state layout as the list changes. It also shows a loading indicator and
 * shows the add buttons only while connected over Bluetooth. The host must be a
 * MotionDetectorActivity, which supplies the view model, and must implement
 * MotionDetectorNavigationListener, which is checked in onAttach. Item taps store the selected
 * device in the view model and then ask the listener to show the detail screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorsOverviewBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorViewModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel

class MotionDetectorsOverviewFragment : Fragment(), MotionDetectorsAdapter.OnClickListener {

    companion object {
        val TAG: String? = MotionDetectorsOverviewFragment::class.simpleName
    }

    private lateinit var navigationListener: MotionDetectorNavigationListener

    /**
     * Read from the host activity on every access, so this screen shares its state with the
     * activity's other screens; requireActivity throws if the fragment is not attached.
     */
    private val viewModel: MotionDetectorViewModel
        get() = (requireActivity() as MotionDetectorActivity).viewModel

    private lateinit var binding: FragmentMotionDetectorsOverviewBinding
    /**
     * Created once with the fragment instance, so it outlives view recreation and is refilled by
     * the motionDetectors observer.
     */
    private val adapter = MotionDetectorsAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            navigationListener = context as MotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            // Replaces the bare cast failure with a message naming the host that lacks the
            // interface.
            throw ClassCastException("$context must implement ${MotionDetectorNavigationListener::class.simpleName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMotionDetectorsOverviewBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        binding.layoutMotionDetectorsList.rcvMotionDetectors.adapter = adapter

        // Both layouts stay hidden until the first motionDetectors value decides which one
        // appears, so neither shows before data arrives.
        binding.layoutMotionDetectorsList.root.visibility = View.GONE
        binding.layoutNoMotionDetectors.root.visibility = View.GONE

        setupClickListeners()

        // Observe connection state to show/hide Add Motion Detector button
        viewModel.connectionState.observe(viewLifecycleOwner) { state ->
            val show = state?.isConnectedViaBluetooth() ?: false
            binding.layoutMotionDetectorsList.btnAddMotionDetector.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutNoMotionDetectors.btnAddMotionDetector.visibility = if (show) View.VISIBLE else View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again when it is recreated.
        setupDataObservers()
    }

    override fun onMotionDetectorClicked(motionDetector: MotionDetectorUiModel) {
        // The selection is stored in the shared view model before the detail screen is requested.
        viewModel.selectMotionDetector(motionDetector.motionDetector.deviceId)
        navigationListener.showMotionDetectorDetailScreen()
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.layoutMotionDetectorsList.btnAddMotionDetector.setOnClickListener {
            navigationListener.startAddNewMotionDetector()
        }

        binding.layoutNoMotionDetectors.btnAddMotionDetector.setOnClickListener {
            navigationListener.startAddNewMotionDetector()
        }
    }

    private fun setupDataObservers() {
        viewModel.motionDetectors.observe(viewLifecycleOwner) { motionDetectors ->
            if (motionDetectors.isEmpty()) {
                binding.layoutNoMotionDetectors.root.visibility = View.VISIBLE
                binding.layoutMotionDetectorsList.root.visibility = View.GONE
                return@observe
            }
            binding.layoutNoMotionDetectors.root.visibility = View.GONE
            binding.layoutMotionDetectorsList.root.visibility = View.VISIBLE
            adapter.setMotionDetectors(motionDetectors)
        }

        viewModel.showLoading.observe(viewLifecycleOwner) { showLoading ->
            binding.loadingIndicator.visibility = if (showLoading) View.VISIBLE else View.GONE
        }
    }
}
