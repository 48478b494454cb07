/*
 * Collects the motion detector's duration in minutes as one step of the add flow. It shares the
 * view model owned by AddMotionDetectorActivity, sends the starting value and every edit to
 * validateDuration, and observes getDurationIsValid to mark the input field and the Next button.
 * The text listener is set in onCreateView and the observer in onViewCreated. The host must
 * implement AddMotionDetectorNavigationListener, which Next uses to open the light zones screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.add_duration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentAddMotionDetectorDurationBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.ext.showValidation

class AddMotionDetectorDurationFragment : Fragment() {

    companion object {

        val TAG: String? = AddMotionDetectorDurationFragment::class.simpleName
    }

    private lateinit var binding: FragmentAddMotionDetectorDurationBinding
    private lateinit var navigationListener: AddMotionDetectorNavigationListener

    private fun getViewModel(): AddMotionDetectorViewModel {
        // Every step fragment reads the activity's view model, so values entered here stay
        // available to the other steps. The cast throws ClassCastException if this fragment is
        // hosted by another activity.
        return (requireActivity() as AddMotionDetectorActivity).viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a message naming the missing interface, rather than later on
        // the first Next click.
        navigationListener = try {
            context as AddMotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${AddMotionDetectorNavigationListener::class.simpleName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddMotionDetectorDurationBinding.inflate(layoutInflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // Click Listeners
        setupClickListeners()

        // Data Listeners
        setupOnDurationChangedListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data Observers
        setupDataObservers()
    }

    private fun setupClickListeners() {
        // Back
        binding.btnBack.setOnClickListener {
            // Back goes through the activity's back handling, so it returns to the previous step
            // instead of closing the flow.
            activity?.onBackPressed()
        }

        // Next
        binding.btnNext.setOnClickListener {
            navigationListener.showSelectMotionDetectorLightZonesScreen()
        }
    }

    private fun setupOnDurationChangedListener() {
        // Validates the value already in the field before any edit, so the validity state exists
        // from the start. Plain toInt is used here, so the layout's starting text must be a
        // number.
        val initialDuration = binding.etMotionDetectorDuration.text.toString().toInt()
        getViewModel().validateDuration(initialDuration)
        binding.etMotionDetectorDuration.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A field that cannot be parsed counts as 0. For example, deleting the "5" in "5"
                // gives an empty string, so the plural label takes its 0 form and
                // validateDuration(0) runs.
                val minutes = s.stringToInt()
                binding.tvMinutes.text =
                    requireContext().resources.getQuantityText(R.plurals.pl_minutes, minutes)
                getViewModel().validateDuration(minutes)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupDataObservers() {
        // Uses viewLifecycleOwner so the observer is removed when the view is destroyed and never
        // touches a stale binding.
        getViewModel().getDurationIsValid().observe(viewLifecycleOwner) { isValid ->
            binding.etMotionDetectorDuration.showValidation(isValid)
            binding.btnNext.showValidation(isValid)
        }
    }

    /**
     * Returns 0 for any text toInt rejects: empty, non-digits, values beyond Int range, or a null
     * receiver, which toString turns into "null".
     */
    private fun CharSequence?.stringToInt(): Int {
        return try {
            this.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }
}
