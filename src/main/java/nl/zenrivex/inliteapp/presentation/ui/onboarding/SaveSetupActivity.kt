/*
 * Onboarding screen that collects an email and a newsletter choice, sends them through the
 * Koin-provided view model and reacts to the LiveData states it gets back. The save button is
 * disabled while the email fails validation and while a request is loading. A 409 from
 * registration opens a dialog whose action sends a confirmation email, and success there opens
 * login verification.
 */
package nl.zenrivex.inliteapp.presentation.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySaveSetupBinding
import nl.zenrivex.inliteapp.presentation.ui.login.LoginVerifyActivity
import nl.zenrivex.inliteapp.utils.Resource.Status
import nl.zenrivex.inliteapp.utils.ToastUtils
import nl.zenrivex.inliteapp.utils.ext.invalidEmail
import nl.zenrivex.inliteapp.utils.ui.ButtonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveSetupActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySaveSetupBinding
    /**
     * Koin creates the view model lazily, scoped to this activity.
     */
    private val viewModel: SaveSetupViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_setup)
        binding.lifecycleOwner = this

        binding.btnSave.setOnClickListener { register() }
        setupDataObservers()
        // Starts disabled because the watcher only fires after an edit, so an untouched empty
        // field never reaches it.
        disableButton()

        setupEmailTextWatcher()
    }

    private fun setupEmailTextWatcher() {
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable skips validation and enables the button.
                if (s != null && s.invalidEmail()) {
                    disableButton()
                } else {
                    enableButton()
                }
            }
        })
    }

    private fun disableButton(){
        ButtonUtils.showDisabled(binding.btnSave)
    }

    private fun enableButton(){
        ButtonUtils.showEnabled(binding.btnSave)
    }

    private fun register(){
        // Disabled at once so a second tap cannot submit again before LOADING arrives.
        disableButton()
        viewModel.register(
            binding.etEmail.text.toString(),
            binding.swReceiveNewsletter.isChecked
        )
    }

    private fun setupDataObservers() {
        viewModel.register.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    enableButton()
                    // Only a 409 shows the already-registered dialog; other errors, including a
                    // null errorResponse, show a toast.
                    if(it.errorResponse != null && it.errorResponse.code == 409){
                        showEmailAlreadyRegistered()
                    } else {
                        ToastUtils.showEmailFailureToast(this, it.errorResponse)
                    }
                }
                Status.LOADING -> disableButton()
                Status.SUCCESS -> {
                    enableButton()
                    // Restarts from the app's launch intent with CLEAR_TOP and NEW_TASK, then
                    // finishes this screen.
                    val i = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
                    i?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    i?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                    finish()
                }
            }
        }

        viewModel.emailConfirmationRequest.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    enableButton()
                    ToastUtils.showAPIFailureToast(this)
                }
                Status.LOADING -> disableButton()
                Status.SUCCESS -> {
                    enableButton()
                    val i = Intent(this, LoginVerifyActivity::class.java)
                    // Passes the current field text as the "email" extra; this screen is not
                    // finished, so it stays on the back stack.
                    i.putExtra("email", binding.etEmail.text.toString())
                    startActivity(i)
                }
            }
        }
    }

    private fun showEmailAlreadyRegistered(){
        // Uses the view model's stored email, not the field text; the callback's result reaches
        // the emailConfirmationRequest observer.
        val dialog = EmailAlreadyRegisteredDialogFragment(
            viewModel.email
        ) { viewModel.sendConfirmationEmail() }
        dialog.show(supportFragmentManager, EmailAlreadyRegisteredDialogFragment.TAG)
    }
}
