/*
 * Lets the user enter or confirm an email and asks the view model to send a code or register,
 * depending on the validation type. The type and prefilled email come from arguments written by
 * newInstance. On success the email goes to the host activity's onNext. An error becomes a toast
 * or an inline error, or, on a conflict, a dialog offering a sign-in code. Every text change
 * re-checks the send button and clears the inline error.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate.email

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentValidateEmailBinding
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType
import nl.zenrivex.inliteapp.presentation.ui.login.LoginVerifyActivity
import nl.zenrivex.inliteapp.presentation.ui.onboarding.EmailAlreadyRegisteredDialogFragment
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ToastUtils
import nl.zenrivex.inliteapp.utils.ext.invalidEmail
import org.koin.android.ext.android.inject

private const val VALIDATE_EMAIL = "validate_email"
private const val VALIDATE_TYPE = "validate_type"

class EnterEmailFragment : Fragment() {
    private lateinit var binding: FragmentValidateEmailBinding
    private val viewModel: EnterEmailViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValidateEmailBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val validateEmail = arguments?.getString(VALIDATE_EMAIL)
        // Arguments without a type key give 0, which is CREATE_ACCOUNT. With no arguments at all,
        // the lookup compares each ordinal with null, matches nothing and falls back to
        // CHANGE_EMAIL.
        val type = ValidateViewType.values().find { item ->
            item.ordinal == arguments?.getInt(VALIDATE_TYPE, 0)
        } ?: ValidateViewType.CHANGE_EMAIL
        viewModel.setType(type)

        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Send stays enabled only while the text passes the invalidEmail check, and each edit
            // also removes the inline conflict error.
            override fun afterTextChanged(s: Editable?) {
                binding.actionSend.isEnabled = (s != null && !s.invalidEmail())
                hideExistError()
            }

        })
        // Set after the watcher is attached so the prefilled email runs through it and sets the
        // button's starting state.
        binding.inputEmail.setText(validateEmail)

        binding.actionSend.setOnClickListener {
            // Only account creation offers the newsletter switch; other types send null.
            val receiveNewsletter = when (type) {
                ValidateViewType.CREATE_ACCOUNT -> binding.swReceiveNewsletter.isChecked
                else -> null
            }

            // Each click starts a new request and observes its result for the view's lifetime;
            // loading and other states do nothing.
            viewModel.sendCodeOrRegister(
                binding.inputEmail.text.toString(),
                receiveNewsletter,
                type
            ).observe(viewLifecycleOwner) { resource ->
                when (resource?.status) {
                    // With no activity the nullable cast yields null and onNext is skipped.
                    Resource.Status.SUCCESS -> {
                        (activity as ValidateEmailActivity?)?.onNext(
                            binding.inputEmail.text.toString(),
                            type
                        )
                    }

                    Resource.Status.ERROR -> {
                        val failedEmail = binding.inputEmail.text.toString()
                        when (type) {
                            ValidateViewType.CREATE_ACCOUNT,
                            ValidateViewType.CHANGE_EMAIL -> {
                                // HTTP 409 is treated as an already registered email, and the
                                // dialog replaces the toast shown for every other error.
                                if (resource.errorResponse?.code == 409) {
                                    showEmailExist(failedEmail, type)
                                } else {
                                    ToastUtils.showEmailFailureToast(
                                        this.requireContext(),
                                        resource.errorResponse
                                    )
                                }
                            }

                            // When completing an account, a 409 only marks the field inline, and
                            // other errors show nothing here.
                            ValidateViewType.COMPLETE_ACCOUNT -> {
                                if (resource.errorResponse?.code == 409) {
                                    showExistError()
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        binding.viewModel = viewModel
        binding.type = type

        return binding.root
    }

    private fun showEmailExist(failedEmail: String, state: ValidateViewType) {
        // The lambda given to the dialog requests a code for the rejected email. On success it
        // opens the login verification screen with that email under the "email" extra; on failure
        // a toast is shown.
        EmailAlreadyRegisteredDialogFragment(failedEmail) {

            viewModel.sendCode(failedEmail).observe(viewLifecycleOwner) { resource ->
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        startActivity(Intent(this.requireContext(), LoginVerifyActivity::class.java).apply {
                            putExtra("email", failedEmail)
                        })
                    }

                    Resource.Status.ERROR -> {
                        ToastUtils.showEmailFailureToast(this.requireContext(), resource.errorResponse)
                    }

                    else -> {}
                }
            }
        }.show(requireActivity().supportFragmentManager, EmailAlreadyRegisteredDialogFragment.TAG)
    }

    /**
     * hideExistError undoes this styling on the next edit.
     */
    private fun showExistError() {
        binding.inputEmail.setBackgroundResource(R.drawable.bg_input_error)
        binding.labelError.visibility = View.VISIBLE
    }

    private fun hideExistError() {
        binding.inputEmail.setBackgroundResource(R.drawable.bg_edit_text)
        binding.labelError.visibility = View.GONE
    }

    companion object {
        /**
         * The type's ordinal and the email go into the arguments so they survive fragment
         * recreation, under the keys read in onCreateView.
         */
        fun newInstance(type: ValidateViewType, email: String? = null): EnterEmailFragment {
            val args = Bundle().apply {
                putInt(VALIDATE_TYPE, type.ordinal)
                putString(VALIDATE_EMAIL, email)
            }

            val fragment = EnterEmailFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
