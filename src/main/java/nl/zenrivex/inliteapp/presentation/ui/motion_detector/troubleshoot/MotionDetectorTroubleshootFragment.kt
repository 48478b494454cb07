/*
 * Troubleshooting screen with a back button and a button that opens AddMotionDetectorActivity. The
 * add flow is started through the host activity rather than the fragment. Because of that, any
 * result goes to the activity's onActivityResult with request code 1001, not to this fragment.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.troubleshoot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorTroubleshootBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity

class MotionDetectorTroubleshootFragment : Fragment() {

    companion object {
        val TAG: String? = MotionDetectorTroubleshootFragment::class.simpleName
    }

    private lateinit var binding: FragmentMotionDetectorTroubleshootBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMotionDetectorTroubleshootBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        setupClickListeners()

        return binding.root
    }


    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnAddMotionDetector.setOnClickListener {
            startAddMotionDetectorFlow()
        }
    }


    private fun startAddMotionDetectorFlow() {
        val intent = Intent(requireActivity(), AddMotionDetectorActivity::class.java)
        // Called on the activity, so the activity's onActivityResult must handle request code
        // 1001.
        requireActivity().startActivityForResult(intent, 1001)
    }
}
