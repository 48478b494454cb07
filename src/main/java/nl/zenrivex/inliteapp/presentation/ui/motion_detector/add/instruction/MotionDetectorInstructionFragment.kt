/*
 * Asks whether the detector's light flashes and routes the answer to the host, which must
 * implement AddMotionDetectorNavigationListener. onAttach casts the context to that listener
 * before any click or observer can use it. The view model is not created here; it is read from the
 * AddMotionDetectorActivity on every access. Apart from the buttons, any value the shared view
 * model emits from getFoundMotionDetector also moves to the search screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.instruction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorInstructionBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel

class MotionDetectorInstructionFragment : Fragment() {
    companion object {
        val TAG = MotionDetectorInstructionFragment::class.simpleName
    }

    private lateinit var navigationListener: AddMotionDetectorNavigationListener

    private lateinit var binding: FragmentMotionDetectorInstructionBinding

    private val viewModel: AddMotionDetectorViewModel
        get() = (requireActivity() as AddMotionDetectorActivity).viewModel

    /**
     * Registered enabled. On the first back press it disables itself, so the following
     * requireActivity().onBackPressed() skips this callback and reaches the next handler instead
     * of calling back into it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = try {
            context as AddMotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${AddMotionDetectorNavigationListener::class.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as lifecycle owner makes the dispatcher drop the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMotionDetectorInstructionBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = this@MotionDetectorInstructionFragment
        }
        setupClickListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing happens here rather than in onCreateView so that viewLifecycleOwner exists.
        // Tying the observer to it removes the observer when the view is destroyed.
        setupDataObservers()
    }

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }

        binding.btnConfirmLightFlashes.setOnClickListener {
            navigationListener.showSearchMotionDetectorScreen()
        }

        binding.btnDeclineLightFlashes.setOnClickListener {
            navigationListener.showMotionDetectorHasNoPowerScreen()
        }
    }

    private fun setupDataObservers() {
        with(viewModel) {
            getFoundMotionDetector().observe(viewLifecycleOwner) {
                navigationListener.showSearchMotionDetectorScreen()
            }
        }
    }
}
