/*
 * Collects an emailed PIN for the given address and sends it for checking once it reaches the
 * configured length. What happens next depends on which validation flow opened the screen. The
 * flow type and email arrive through the arguments bundle built by newInstance. They are read back
 * in onCreateView and drive both the layout binding and the success branch. A resend button
 * requests a new code.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate.pin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentValidateEmailPinBinding
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType
import nl.zenrivex.inliteapp.presentation.ui.splash.SplashActivity
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ext.showKeyboard
import org.koin.android.ext.android.inject

private const val VALIDATE_TYPE = "validate_type"
private const val VALIDATE_EMAIL = "validate_email"

class ValidateEmailPinFragment : Fragment() {

    private val viewModel: ValidateEmailPinViewModel by inject()
    lateinit var binding: FragmentValidateEmailPinBinding
    private val maxPinCount by lazy { resources.getInteger(R.integer.max_pin_count) }

    companion object {

        fun newInstance(type: ValidateViewType, email: String): ValidateEmailPinFragment {
            // The type is stored as its enum ordinal, so onCreateView maps it back through
            // values(). Reordering the enum changes what stored ordinals mean.
            val bundle = bundleOf(VALIDATE_TYPE to type.ordinal, VALIDATE_EMAIL to email)
            return ValidateEmailPinFragment().apply { arguments = bundle }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentValidateEmailPinBinding.inflate(layoutInflater, container, false)

        // A missing email falls back to an empty string, which is still passed to authorize and
        // resend.
        val email: String = arguments?.getString(VALIDATE_EMAIL) ?: ""

        // With no stored type, getInt returns 0 and picks the first enum constant. Only an int
        // matching no ordinal, such as a negative one, falls back to CHANGE_EMAIL.
        val currentType = ValidateViewType.values().find { it.ordinal == arguments?.getInt(VALIDATE_TYPE, 0) }
                ?: ValidateViewType.CHANGE_EMAIL
        binding.type = currentType
        binding.email.text = email

        binding.pin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                hideError()
                // Only an exact length match triggers a check. Each time the text reaches
                // maxPinCount, a new authorize LiveData is requested and observed, while longer
                // text does nothing.
                if (p0?.length == maxPinCount)
                    viewModel.authorize(email, p0.toString()).observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            Resource.Status.SUCCESS -> when (currentType) {
                                ValidateViewType.CREATE_ACCOUNT -> {
                                    startActivity(Intent(requireContext(), SplashActivity::class.java).apply {
                                        // Clearing the top and starting a new task reopens the
                                        // splash screen, and the current activity is then
                                        // finished.
                                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                                    activity?.finish()
                                }
                                ValidateViewType.CHANGE_EMAIL, ValidateViewType.COMPLETE_ACCOUNT -> activity?.finish()
                                else -> Unit
                            }
                            // Resend stays disabled while a check is in flight and is only
                            // re-enabled by an error.
                            Resource.Status.LOADING -> {
                                binding.actionResend.isEnabled = false
                            }
                            Resource.Status.ERROR -> {
                                binding.actionResend.isEnabled = true
                                showError()
                            }
                        }
                    }
            }
        })

        binding.actionEdit.setOnClickListener { activity?.onBackPressed() }

        // Only a successful resend gives feedback; loading and error results are ignored.
        binding.actionResend.setOnClickListener {
            viewModel.resend(email).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> Toast.makeText(requireContext(), getString(R.string.successfully_sent_new_login_code), Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The keyboard request waits 100 ms and runs in the fragment's lifecycleScope, not the
            // view's.
            delay(100)
            requireActivity().showKeyboard(binding.pin)
        }
    }

    private fun showError() {
        binding.pin.setLineColor(ContextCompat.getColor(requireContext(), R.color.destructive))
        binding.groupError.visibility = View.VISIBLE
    }

    /**
     * This is called on every edit, so an error shown after a failed check clears as soon as the
     * user types again.
     */
    private fun hideError() {
        binding.pin.setLineColor(ContextCompat.getColor(requireContext(), R.color.broken_white))
        binding.groupError.visibility = View.GONE
    }
}
