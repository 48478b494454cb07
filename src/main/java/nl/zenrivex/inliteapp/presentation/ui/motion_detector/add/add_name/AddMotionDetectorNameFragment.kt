/*
 * Collects the motion detector's name as the first step of the add flow. Each text change is
 * passed to validateName on the view model shared through AddMotionDetectorActivity. An observer
 * of getNameIsValid then marks the field and the Next button. Next starts disabled, Cancel ends
 * the whole activity, and Next asks the host, which must implement
 * AddMotionDetectorNavigationListener, for the duration screen. Once the view exists, the name
 * field takes focus and the soft keyboard is requested.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.add_name

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentAddMotionDetectorNameBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.ext.showValidation
import nl.zenrivex.inliteapp.utils.ui.ButtonUtils

class AddMotionDetectorNameFragment : Fragment() {

    companion object {

        val TAG: String? = AddMotionDetectorNameFragment::class.simpleName
    }

    private lateinit var binding: FragmentAddMotionDetectorNameBinding
    private lateinit var navigationListener: AddMotionDetectorNavigationListener

    private fun getViewModel(): AddMotionDetectorViewModel {
        // The cast ties this fragment to AddMotionDetectorActivity and throws ClassCastException
        // under any other host.
        return (requireActivity() as AddMotionDetectorActivity).viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the host at attach time and rethrows with a message naming the required
        // interface.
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
        binding = FragmentAddMotionDetectorNameBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        // Click Listeners
        setupClickListeners()

        // Data Listeners
        setupOnNameChangedListener()

        // No initial validateName call is made here. Next therefore stays disabled until an edit
        // or an observed validity value changes it.
        ButtonUtils.showDisabled(binding.btnNext)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data Observers
        setupDataObservers()

        // Show the keyboard
        binding.etMotionDetectorName.requestFocus()
        // Focus is requested first so showSoftInput targets the focused field. SHOW_IMPLICIT is
        // only a request, and the null-safe calls skip it when there is no activity.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(
            binding.etMotionDetectorName,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun setupClickListeners() {
        // Cancel
        binding.btnCancel.setOnClickListener {
            // Cancel closes the whole flow, not just this step.
            activity?.finish()
        }

        // Next
        binding.btnNext.setOnClickListener {
            navigationListener.showAddMotionDetectorDurationScreen()
        }
    }

    private fun setupOnNameChangedListener() {
        binding.etMotionDetectorName.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence is ignored, so only real text reaches validation.
                s?.let { name ->
                    getViewModel().validateName(name)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupDataObservers() {
        // The observer is bound to the view lifecycle so it stops when the view is destroyed.
        getViewModel().getNameIsValid().observe(viewLifecycleOwner) { isValid ->
            binding.etMotionDetectorName.showValidation(isValid)
            binding.btnNext.showValidation(isValid)
        }
    }
}
