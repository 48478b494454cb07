package nl.zenrivex.inliteapp.presentation.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogFragmentEmailAlreadyRegisteredBinding

/**
 * Confirming passes the stored email to action, then closes the dialog. Cancel only closes it. The
 * no-argument constructor is for the system, which rebuilds the dialog without them.
 */
class EmailAlreadyRegisteredDialogFragment(
    private val email: String,
    private val action: (email: String) -> Unit
): DialogFragment( ) {

    constructor() : this("", {})

    companion object {
        /**
         * Tag used when showing this dialog so it can be found again by tag.
         */
        val TAG: String = EmailAlreadyRegisteredDialogFragment::class.java.simpleName
    }

    private lateinit var binding: DialogFragmentEmailAlreadyRegisteredBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilt this dialog without its callback, so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DialogFragmentEmailAlreadyRegisteredBinding.inflate(
            layoutInflater,
            container,
            false
        )
        binding.lifecycleOwner = this

        setupClickListeners()

        return binding.root
    }

    private fun setupClickListeners() {
        binding.btnSendEmailForConfirmation.setOnClickListener {
            // The action runs before dismiss, so the callback sees the dialog still showing.
            action.invoke(email)
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
