/*
 * Runs a dialog for changing the account email address through the activity-scoped
 * AccountViewModel. The current address from emailAddress fills the field and is kept in oldEmail.
 * Each edit enables the save button only when the text passes invalidEmail, and it hides the
 * "already exists" error. On tap, a changed or still-unverified address goes to updateEmail.
 * Success opens ValidateEmailActivity for CHANGE_EMAIL, a 409 shows the exists error, and other
 * errors show as a toast. An unchanged, verified address just closes the dialog.
 */
package nl.zenrivex.inliteapp.presentation.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogFragmentEditEmailAddressBinding
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ext.invalidEmail
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Edits the email address through the account screen's viewModel and then opens email validation
 * for the new address.
 */
class EditEmailAddressDialogFragment : DialogFragment() {
    companion object {
        val TAG = EditEmailAddressDialogFragment::class.simpleName
    }

    private val viewModel: AccountViewModel by activityViewModel()

    private lateinit var binding: DialogFragmentEditEmailAddressBinding
    /**
     * Stays null until emailAddress emits, and any typed text differs from null, so a tap before
     * then always sends an update.
     */
    private var oldEmail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentEditEmailAddressBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        with(binding.inputEmailAddress) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null text or a text that invalidEmail rejects disables the button. Any
                    // other text enables it.
                    binding.btnEditName.isEnabled = !(s == null || s.invalidEmail())
                    // Any edit clears an earlier 409 error, because the user is now trying a
                    // different address.
                    hideExistError()
                }
            })
        }

        // Every activeUser emission installs a new click listener, so a tap uses the latest
        // profile. The observer is tied to the fragment, not to its view.
        viewModel.activeUser.observe(this) { profile ->
            binding.btnEditName.setOnClickListener {
                val s = binding.inputEmailAddress.text.toString()
                // An unverified address is resent even when unchanged
                if(profile?.hasVerifiedEmail == false || oldEmail != s) {
                    viewModel.updateEmail(s).observe(this) { resource ->
                        when (resource.status) {
                            Resource.Status.SUCCESS -> {
                                ValidateEmailActivity.startActivity(requireContext(), ValidateViewType.CHANGE_EMAIL, s)
                                dismiss()
                            }
                            Resource.Status.ERROR -> {
                                // 409 is the HTTP Conflict status. Returning here skips the toast,
                                // so only the inline exists error appears.
                                if (resource.errorResponse?.code == 409) {
                                    showExistError()
                                    return@observe
                                }
                                // An error with no response or no message shows nothing.
                                resource.errorResponse?.message?.let { message ->
                                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                            else -> {}
                        }
                    }
                } else {
                    dismiss()
                }
            }
        }

        return binding.root
    }

    private fun showExistError() {
        binding.inputEmailAddress.setBackgroundResource(R.drawable.bg_input_error)
        binding.labelError.visibility = View.VISIBLE
    }

    private fun hideExistError() {
        binding.inputEmailAddress.setBackgroundResource(R.drawable.bg_edit_text)
        // INVISIBLE keeps the label's space in the layout, so showing and hiding it does not shift
        // the dialog.
        binding.labelError.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLiveData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun setupLiveData() {
        viewModel.emailAddress.observe(viewLifecycleOwner) { email ->
            oldEmail = email
            // setText fires afterTextChanged, so the button state and error display are recomputed
            // for the loaded address.
            binding.inputEmailAddress.setText(email)
        }
    }
}
