/*
 * Runs the account screen. It shows the stored email address and newsletter flag from
 * AccountViewModel, and sends switch changes, logout and dialog results back to it. It returns to
 * StartActivity after logout or account deletion. Every observer writes to binding views, so
 * setupLiveData runs after the binding is created. onResume reloads the state each time the screen
 * becomes visible.
 */
package nl.zenrivex.inliteapp.presentation.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityAccountBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ToastUtils
import nl.zenrivex.inliteapp.utils.mvvm.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivityAccountBinding
    private val viewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        binding.toolbar.title = getString(R.string.account)
        binding.toolbar.actionBack.setOnClickListener { onBackPressed() }
        setupLiveData()
        setupClickListeners()
    }

    private fun setupLiveData() {
        // Setting isChecked here also fires the switch listener from setupClickListeners whenever
        // the checked state changes, so a loaded value is posted back through
        // updateReceiveNewsletter.
        viewModel.receiveNewsletter.observe(this) { enabled ->
            binding.swReceiveNewsletter.isChecked = enabled
        }
        viewModel.emailAddress.observe(this) { address ->
            binding.tvEmailAddress.text = address
        }
        viewModel.inputEnabled.observe(this) { enabled ->
            binding.swReceiveNewsletter.isEnabled = enabled
            binding.tvEditEmailAddress.isClickable = enabled
            binding.tvLogout.isClickable = enabled
            binding.tvRemoveAccount.isClickable = enabled
        }
        viewModel.showLoggedOut.observe(this, EventObserver {
            showStartScreen(false)
        })
        viewModel.errorMessage.observe(this, EventObserver {
            Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_LONG).show()
        })
        // Only failures are surfaced; loading and success are ignored. Observing this activates
        // the view model's switchMap, so newsletter updates reach the repository only while this
        // activity is started.
        viewModel.receiveNewsletterRequests.observe(this) { response ->
            when (response.status) {
                Resource.Status.ERROR -> {
                    ToastUtils.showAPIFailureToast(this)
                }
                else -> Unit
            }
        }
        viewModel.emailAddress.observe(this) { address ->
            binding.tvEmailAddress.text = address
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the email address and newsletter flag from local settings on every return to the
        // screen.
        viewModel.refreshState()
    }

    private fun setupClickListeners() {
        binding.tvEditEmailAddress.setOnClickListener {
            showEditEmailAddressDialog()
        }
        binding.tvLogout.setOnClickListener {
            viewModel.logout()
        }
        binding.tvRemoveAccount.setOnClickListener {
            showDeleteAccountDialog()
        }
        binding.swReceiveNewsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateReceiveNewsletter(isChecked)
        }
    }

    private fun showEditEmailAddressDialog() {
        EditEmailAddressDialogFragment().show(
            supportFragmentManager,
            EditEmailAddressDialogFragment.TAG
        )
    }

    private fun showDeleteAccountDialog() {
        // The dialog invokes this callback; it clears local state through deleted() before
        // leaving, and passes true so StartActivity gets the deleted-account extra.
        DeleteAccountDialogFragment {
            viewModel.deleted()
            showStartScreen(true)
        }.show(
            supportFragmentManager,
            DeleteAccountDialogFragment.TAG
        )
    }

    private fun showStartScreen(accountDeleted: Boolean) {
        val intent = Intent(this, StartActivity::class.java)
        if (accountDeleted) {
            intent.putExtra("extra_account_deleted", true)
        }
        // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task, so Back cannot
        // return to the account screen; e.g. logout passes false and adds no extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

}
