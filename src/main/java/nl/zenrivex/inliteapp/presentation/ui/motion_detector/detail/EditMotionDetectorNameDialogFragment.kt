/*
 * Prefills the field with the current name from the shared ViewModel and sends every edit to
 * validateMotionDetectorName. The ViewModel answers each check with a motionDetectorNameIsValid
 * event, which marks the field and the save button. On save the field's text goes to
 * updateMotionDetectorName before the dialog closes. Reaching the ViewModel through
 * MotionDetectorActivity ties this dialog to that host.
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
import nl.zenrivex.inliteapp.databinding.DialogFragmentEditMotionDetectorNameBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorViewModel
import nl.zenrivex.inliteapp.utils.ext.showValidation
import nl.zenrivex.inliteapp.utils.mvvm.EventObserver

/**
 * Renames the selected motion detector through the ViewModel shared with MotionDetectorActivity.
 */
class EditMotionDetectorNameDialogFragment : DialogFragment() {

    companion object {
        val TAG: String? = EditMotionDetectorNameDialogFragment::class.simpleName
    }

    private val viewModel: MotionDetectorViewModel
        get() = (requireActivity() as MotionDetectorActivity).viewModel

    private lateinit var binding: DialogFragmentEditMotionDetectorNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentEditMotionDetectorNameBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        // A null name leaves the field empty.
        binding.etMotionDetectorName.setText(viewModel.motionDetectorName.value)
        binding.etMotionDetectorName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The listener is added after setText, so the prefilled name is validated only
                // once the user edits it.
                s?.also { viewModel.validateMotionDetectorName(it) }
            }
        })

        binding.btnSave.setOnClickListener {
            // The dialog closes only when the field has an Editable. A null text leaves it open,
            // and the Editable itself is passed on rather than a String.
            binding.etMotionDetectorName.text?.also {
                viewModel.updateMotionDetectorName(it)
                dismiss()
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so validation updates stop once the view is destroyed.
        viewModel.motionDetectorNameIsValid.observe(viewLifecycleOwner, EventObserver { isValid ->
            binding.etMotionDetectorName.showValidation(isValid)
            binding.btnSave.showValidation(isValid)
        })
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog window exists: full width, with the height wrapping
        // the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
