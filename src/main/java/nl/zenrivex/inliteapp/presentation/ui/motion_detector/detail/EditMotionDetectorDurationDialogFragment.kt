/*
 * Shows the current duration and sends every keystroke's parsed minutes to
 * validateMotionDetectorDuration. It then reacts to the motionDetectorDurationIsValid event by
 * marking the field and the save button. On save it passes the parsed minutes to
 * updateMotionDetectorDuration and closes. The prefilled value and the saved value both go through
 * the ViewModel owned by the host, so the dialog only works when MotionDetectorActivity is its
 * host.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogFragmentEditMotionDetectorDurationBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.ext.showValidation
import nl.zenrivex.inliteapp.utils.mvvm.EventObserver

/**
 * Changes how many minutes the selected motion detector keeps its light zones on, through the
 * ViewModel shared with MotionDetectorActivity. Text that is not a number counts as 0 minutes.
 */
class EditMotionDetectorDurationDialogFragment : DialogFragment() {

    companion object {
        val TAG: String? = EditMotionDetectorDurationDialogFragment::class.simpleName
    }

    /**
     * Looked up through the host on every access, so a host other than MotionDetectorActivity
     * throws ClassCastException.
     */
    private val viewModel: MotionDetectorViewModel
        get() = (requireActivity() as MotionDetectorActivity).viewModel

    private lateinit var binding: DialogFragmentEditMotionDetectorDurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentEditMotionDetectorDurationBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        // A null duration leaves the field empty.
        binding.etMotionDetectorDuration.setText(viewModel.motionDetectorDuration.value?.toString())
        binding.etMotionDetectorDuration.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The listener is added after setText, so the prefilled value is validated only once
            // the user edits the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateMotionDetectorDuration(minutes())
            }
        })

        // Saves the parsed minutes (for example "15" saves 15) and closes the dialog.
        binding.btnSave.setOnClickListener {
            viewModel.updateMotionDetectorDuration(minutes())
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so validation results stop arriving once the dialog's view
        // is destroyed.
        viewModel.motionDetectorDurationIsValid.observe(viewLifecycleOwner, EventObserver { isValid ->
            binding.etMotionDetectorDuration.showValidation(isValid)
            binding.btnSave.showValidation(isValid)
        })
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, to stretch it to full width and wrap its
        // height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * toIntOrNull also rejects numbers past the Int range, so "99999999999" becomes 0 as well.
     */
    private fun minutes(): Int = binding.etMotionDetectorDuration.text?.toString()?.toIntOrNull() ?: 0
}
