package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogLampDeleteBinding

/**
 * Instances are built through createInstance, which supplies the callback to run once deletion is
 * confirmed. The no-argument constructor is for the system, which rebuilds the dialog without it.
 */
class DeleteLampDialogFragment private constructor(
    private val onDeleted: () -> Unit
) : DialogFragment() {

    constructor() : this({})

    private lateinit var binding: DialogLampDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilt this dialog without its callback, so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        // Back presses and outside taps are ignored, so the dialog closes only through its two
        // buttons.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because it exists by onStart. It spans the full width, and its
        // height fits the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogLampDeleteBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this
        setupClickListener()
        return binding.root
    }

    private fun setupClickListener() {
        binding.layoutDeleteName.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.layoutDeleteName.btnSync.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onDeleted.invoke()
            dismiss()
        }
    }

    companion object {
        val TAG = DeleteLampDialogFragment::class.simpleName

        fun createInstance(onDeleted: () -> Unit): DeleteLampDialogFragment {
            return DeleteLampDialogFragment(onDeleted)
        }
    }
}
