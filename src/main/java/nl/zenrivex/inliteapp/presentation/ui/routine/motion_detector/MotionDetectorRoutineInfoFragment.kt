/*
 * Wires a back button and an add button. The add button's visibility follows the active garden's
 * connection state from the ViewModel. The add button launches AddMotionDetectorActivity from the
 * host activity with ADD_MOTION_DETECTOR, so MotionDetectorRoutineActivity receives the result.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorRoutineInfoBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Explains that motion routines come from a Smart Move and leads to adding one; adding needs the
 * garden connected over Bluetooth.
 */
class MotionDetectorRoutineInfoFragment : Fragment() {

    private lateinit var binding: FragmentMotionDetectorRoutineInfoBinding

    private val viewModel: MotionDetectorRoutineInfoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMotionDetectorRoutineInfoBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        // Back goes through the activity's own back handling.
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnAddMotionDetector.setOnClickListener {
            // Started through the activity, so the result arrives in the host's onActivityResult.
            val intent = Intent(requireActivity(), AddMotionDetectorActivity::class.java)
            requireActivity().startActivityForResult(intent, ADD_MOTION_DETECTOR)
        }

        // A null state counts as not connected and hides the button. The button reappears as soon
        // as a Bluetooth-connected state arrives.
        viewModel.connectionState.observe(viewLifecycleOwner) { state ->
            val show = state?.isConnectedViaBluetooth() ?: false
            binding.btnAddMotionDetector.visibility = if (show) View.VISIBLE else View.GONE
        }

        return binding.root
    }
}

/**
 * Request code shared by this fragment and MotionDetectorRoutineActivity's onActivityResult, so
 * both sides match on the same value.
 */
const val ADD_MOTION_DETECTOR = 1001
