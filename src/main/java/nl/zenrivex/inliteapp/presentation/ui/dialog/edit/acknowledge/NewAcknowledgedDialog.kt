/*
 * Shows a status snackbar whose title, subtitle and email-verification banner follow the view
 * model's LiveData. The banner's visibility depends on both the active user and the dismissed
 * flag, so its observer and click listener are rebuilt for each user.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.databinding.SnackbarConnectingBinding
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType

class NewAcknowledgedDialog : Fragment() {
    private val viewModel: NewAcknowledgedViewModel by viewModel()
    private lateinit var binding: SnackbarConnectingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        super.onCreate(savedInstanceState)
        binding = SnackbarConnectingBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Title and subtitle emit string resource ids, resolved with getString on each change.
        viewModel.title.observe(viewLifecycleOwner) {
            binding.snackbarText.text = getString(it)
        }
        viewModel.subtitle.observe(viewLifecycleOwner) {
            binding.snackbarSubtitle.text = getString(it)
        }
        viewModel.activeUser.observe(viewLifecycleOwner) { user ->

            binding.snackbarEmail.root.visibility = if (user == null || user.hasVerifiedEmail) View.GONE else View.VISIBLE
            viewModel.showEmailValidate()
            // Clearing old observers keeps exactly one dismissed-flag observer, tied to the latest
            // user; otherwise each user emission would stack another.
            viewModel.isEmailDismissed.removeObservers(viewLifecycleOwner)
            // Banner stays hidden once dismissed or verified, e.g. an unverified user who
            // dismissed it sees GONE.
            viewModel.isEmailDismissed.observe(viewLifecycleOwner) { isDismissed ->

                binding.snackbarEmail.root.visibility = if (isDismissed || (user != null && user.hasVerifiedEmail)) View.GONE else View.VISIBLE
            }
            // Marks the banner dismissed before opening validation; the email passed is null when
            // no user exists.
            binding.snackbarEmail.root.setOnClickListener {
                viewModel.setDismissed()
                ValidateEmailActivity.startActivity(
                    requireActivity(),
                    ValidateViewType.COMPLETE_ACCOUNT,
                    user?.email
                )
            }
        }
        binding.snackbarEmail.actionDismiss.setOnClickListener {
            viewModel.setDismissed()
        }
        return binding.root
    }
}
