/*
 * Runs the code-entry step of an email login. The four digit fields are handed to VerifyCodeUtils,
 * which gets this activity as its AuthorizeCodeInterface and so is what calls authorizeCode.
 * authorizeCode joins the digits and sends them, with the email from the launch intent, to the
 * user repository. On success it checks for an active garden, then either creates that garden or
 * routes to the home or no-gardens screen. sendAgain requests a fresh code for the same email, and
 * openMailApp lets the user pick a mail app to read it.
 */
package nl.zenrivex.inliteapp.presentation.ui.login

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import butterknife.ButterKnife

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityLoginVerifyBinding
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.NoGardensActivity
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ToastUtils
import nl.zenrivex.inliteapp.utils.VerifyCodeUtils
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils

class LoginVerifyActivity : BaseHardwareActivity(), VerifyCodeUtils.AuthorizeCodeInterface {

    companion object {
        private const val TAG = "LoginVerify"
    }

    private lateinit var binding: ActivityLoginVerifyBinding

    private var verifyCodeUtils: VerifyCodeUtils? = null
    /**
     * Holds the "email" extra when one was supplied; without it the field keeps its initial empty
     * string, and the later null checks do not skip work for that value.
     */
    private var email: String? = ""

    /**
     * Cleared in onDestroy so its subscriptions do not outlive the activity.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Koin resolves both repositories lazily, on first access rather than at construction.
     */
    internal val gardenRepository: SmartGardenRepository by inject()
    private val userRepository: DefaultUserRepository by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_verify)
        ButterKnife.bind(this)
        setToolbarTitle(getString(R.string.log_in))
        ActivityUtils.init(this, true)

        // Both conditions are needed: extras may exist without an "email" key.
        if (intent.extras != null && intent.extras?.getString("email") != null) {
            email = intent.extras?.getString("email")
        } else {
            Log.e(TAG, "Missing email field.")
        }

        // Set verify code views
        setCodeVerifier()
        // Add underline to 'Send again' text
        underlineSendAgainText()

        binding.openMailApp.setOnClickListener { openMailApp() }
        binding.sendAgain.setOnClickListener { sendAgain() }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    private fun setCodeVerifier() {
        // The view order here is the digit order, and it matches the concatenation order in
        // authorizeCode.
        verifyCodeUtils = VerifyCodeUtils(
            this,
            this,
            *arrayOf(
                binding.digitOne,
                binding.digitTwo,
                binding.digitThree,
                binding.digitFour
            )
        )
    }

    private fun underlineSendAgainText() {
        val sendAgain = findViewById<TextView>(R.id.send_again)
        val content = SpannableString(sendAgain.text)
        // The span covers the whole text, from 0 to its length, so every character is underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        sendAgain.text = content
    }

    private fun showLoadingIndicator() {
        binding.loadingIndicator.visibility = View.VISIBLE
        // Removes any error drawable left by invalidate before the spinner animation is loaded, so
        // a retry shows only the spinner.
        binding.loadingIndicator.setImageDrawable(null)
        binding.loadingIndicator.setAnimation("connection_spinner.json")
        binding.loadingIndicator.playAnimation()
        // The invalidCode view doubles as a status line: here it shows the checking message, and
        // invalidate later reuses it for the error text.
        binding.invalidCode.visibility = View.VISIBLE
        binding.invalidCode.setText(R.string.check_code)
    }

    private fun invalidate() {
        verifyCodeUtils?.invalidateDigits()
        // Swaps the spinner for the error image, after the digits have been reset for a new
        // attempt.
        binding.loadingIndicator.setImageDrawable(getDrawable(R.drawable.onboarding_error))
        binding.invalidCode.visibility = View.VISIBLE
        binding.invalidCode.setText(R.string.invalid_code)
    }

    override fun authorizeCode() {
        showLoadingIndicator()

        // Hide keyboard
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the window token of the focused view, so nothing is done
        // when no view has focus.
        if (currentFocus != null) inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        // Digits are joined in field order, for example 4, 0, 7 and 1 give "4071"; an empty field
        // adds nothing, so the string can be shorter than four.
        val code =
            binding.digitOne.text.toString() + binding.digitTwo.text.toString() + binding.digitThree.text.toString() + binding.digitFour.text.toString()


        if (email != null) {
            // The observer is bound to this activity's lifecycle and handles each status emitted;
            // LOADING falls into the empty else branch, because the spinner is already showing.
            userRepository.login(email!!, code).observe(this) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> lifecycleScope.launch {
                        // Check if active garden exists
                        val activeGarden: SmartGarden? = gardenRepository.getActiveGardenSuspend()
                        if (activeGarden != null) { // Create the active garden when one is present
                            // Navigation waits for the garden creation to succeed; on error only a
                            // toast is shown, and the user stays on this screen.
                            gardenRepository.create(activeGarden).observe(this@LoginVerifyActivity) { gardenResource ->
                                when (gardenResource.status) {
                                    Resource.Status.SUCCESS -> {
                                        showHomeScreen()
                                    }
                                    Resource.Status.ERROR -> {
                                        ToastUtils.showAPIFailureToast(this@LoginVerifyActivity)
                                    }
                                    else -> { }
                                }
                            }
                        } else {
                            val user = resource.data
                            // Only a user with a non-null but empty garden list goes to the
                            // no-gardens screen; a null user or null list falls through to home.
                            if (user != null && user.gardens != null && user.gardens?.isEmpty() == true) {
                                showNoGardensScreen()
                            } else {
                                showHomeScreen()
                            }
                        }
                    }
                    // A failed login shows a toast, logs the server message and resets the digits
                    // so a new code can be typed.
                    Resource.Status.ERROR -> {
                        ToastUtils.showAPIFailureToast(this)
                        Log.e(TAG, resource.errorResponse?.message.toString())
                        invalidate()
                    }
                    else -> { }
                }
            }
        }
    }

    private fun showNoGardensScreen() {
        val homeScreenIntent = Intent(this, NoGardensActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the next screen does not
        // return to login.
        homeScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(homeScreenIntent)
    }

    private fun showHomeScreen() {
        val homeScreenIntent = Intent(this, HomeActivity::class.java)
        homeScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(homeScreenIntent)
    }

    fun openMailApp() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        val pm = packageManager
        // Lists every activity that can view a mailto URI; with none found, the method does
        // nothing.
        val activities = pm.queryIntentActivities(intent, 0)
        if (activities.size > 0) {
            // The first app's launch intent becomes the chooser's main target, with an empty
            // title; the rest are added as extra choices.
            val chooserIntent = Intent.createChooser(
                pm.getLaunchIntentForPackage(activities[0].activityInfo.packageName),
                ""
            )
            val extraIntents = ArrayList<LabeledIntent>()
            // Starts at index 1 because index 0 is already the chooser's main target.
            for (i in 1 until activities.size) {
                val info = activities[i]
                val name = info.activityInfo.packageName
                val launchIntent = pm.getLaunchIntentForPackage(name)
                extraIntents.add(
                    LabeledIntent(launchIntent, name, info.loadLabel(pm), info.icon)
                )
            }
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray())
            startActivity(chooserIntent)
        }
    }

    fun sendAgain() {
        if (email != null) {
            // Sends the device language code, such as "nl", along with the email when asking for a
            // new code.
            userRepository.authorize(email!!, Locale.getDefault().language)
                .observe(this) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            Toast.makeText(this, R.string.successfully_sent_new_login_code, Toast.LENGTH_SHORT).show()
                            binding.sendAgain.isEnabled = true
                        }
                        Resource.Status.ERROR -> {
                            ToastUtils.showAPIFailureToast(this, R.string.could_not_send_code)
                            binding.sendAgain.isEnabled = true
                        }
                        Resource.Status.LOADING -> {
                            // The button is disabled while the request is loading and re-enabled
                            // on success or error, which blocks repeated requests in between.
                            binding.sendAgain.isEnabled = false
                        }
                        else -> { }
                    }
                }
        }
    }

}
