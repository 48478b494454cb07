/*
 * Collects an email address and keeps the Next button usable only while the text matches the
 * platform email pattern. On Next, it sends the address and the device language to the user
 * repository. The repository's result stream then drives the screen: Next is off while loading,
 * success opens LoginVerifyActivity with the address under the "email" extra, and an error shows a
 * toast. Every handler reads views through binding, so they can only run after onCreate has set
 * the content view.
 */
package nl.zenrivex.inliteapp.presentation.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.databinding.ActivityLoginBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils
import nl.zenrivex.inliteapp.utils.ui.ButtonUtils
import org.koin.android.ext.android.inject

class LoginActivity : BaseHardwareActivity() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Koin resolves this lazily on first access, which happens in authorize.
     */
    private val userRepository: DefaultUserRepository by inject()
    /**
     * Set in onCreate; the text watcher, click listeners and the observer in authorize all read
     * views through it.
     */
    lateinit var binding: ActivityLoginBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        ButterKnife.bind(this)
        setToolbarTitle(getString(R.string.account))
        // Next starts disabled because the field is empty until typing makes onEmailChange enable
        // it.
        ButtonUtils.showDisabled(binding.next)
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Do nothing
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Do nothing
            }

            // Runs after every edit, including programmatic setText calls, so the button state
            // always follows the current text.
            override fun afterTextChanged(editable: Editable?) {
                onEmailChange()
            }
        })
        binding.next.setOnClickListener { next() }
        val back = binding.toolbarHeader.findViewById<ImageView>(R.id.back)
        back.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun onEmailChange() {
        val email = binding.email.text.toString()
        if (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            ButtonUtils.showEnabled(binding.next)
        } else {
            ButtonUtils.showDisabled(binding.next)
        }
    }

    fun next() {
        // Only emptiness is checked here; the format check is done by onEmailChange as the text
        // changes.
        if (TextUtils.isEmpty(binding.email.text)) {
            binding.email.error = getString(R.string.should_not_be_empty)
        } else {
            // Locking the field keeps the address fixed while the request runs; the observer in
            // authorize enables it again on success or error.
            binding.email.isEnabled = false
            authorize()
        }
    }

    private fun authorize() {
        val email = binding.email.text.toString()
        // Only the language part of the locale is sent, for example "nl" for a Dutch default
        // locale, without the country.
        val locale = Locale.getDefault().language

        // The observer is tied to this activity's lifecycle. LOADING disables Next and SUCCESS
        // enables it again, while ERROR shows a toast and gives the field back.
        userRepository.authorize(email, locale).observe(this, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val intent = Intent(this, LoginVerifyActivity::class.java)
                    // The address is read from the field again rather than from the value captured
                    // in authorize; the field stayed locked in between, so both hold the same
                    // text.
                    intent.putExtra("email", binding.email.text.toString())
                    startActivity(intent, ActivityUtils.getAnimationBundle(this))
                    binding.next.isEnabled = true
                    binding.email.isEnabled = true
                }

                Resource.Status.LOADING -> {
                    binding.next.isEnabled = false
                }

                Resource.Status.ERROR -> {
                    Toast.makeText(this, nl.zenrivex.inliteapp.R.string.unknown_mail_address, Toast.LENGTH_SHORT).show()
                    binding.email.isEnabled = true
                }
                else -> {}
            }
        })
    }

    companion object {
        private const val TAG = "LoginActivity"
    }
}
