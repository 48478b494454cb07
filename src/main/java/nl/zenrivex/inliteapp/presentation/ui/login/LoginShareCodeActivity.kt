/*
 * Takes a six-character share code from an intent extra, from the clipboard on resume, or from six
 * single-character fields handed to VerifyCodeUtils, and uses it to join a garden. VerifyCodeUtils
 * receives this activity as its AuthorizeCodeInterface. authorizeCode is the single submit point:
 * it joins the fields into one string, shows the spinner, and picks the account or no-account join
 * depending on whether a token is stored. Results arrive through observers bound to this
 * activity's lifecycle. Success either opens email validation or returns RESULT_OK to the caller.
 * A 409, 404 or other error resets the digits and shows a message through invalidate.
 */
package nl.zenrivex.inliteapp.presentation.ui.login

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import io.reactivex.disposables.CompositeDisposable
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.network.exception.BadRequestException
import nl.zenrivex.inliteapp.data.network.exception.ConflictException
import nl.zenrivex.inliteapp.data.network.exception.NotFoundException
import nl.zenrivex.inliteapp.data.repository.DefaultTokenRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityAddGardenWithShareCodeBinding
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ToastUtils
import nl.zenrivex.inliteapp.utils.TransformerUtils
import nl.zenrivex.inliteapp.utils.VerifyCodeUtils
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils
import org.koin.android.ext.android.inject

/**
 * The screen in which a share code is entered to join a garden, with or without an account.
 */
class LoginShareCodeActivity : BaseHardwareActivity(), VerifyCodeUtils.AuthorizeCodeInterface {
    /**
     * A stored token here decides, in authorizeCode, whether the join runs with an account.
     */
    private val tokenRepository: DefaultTokenRepository by inject()
    private val gardenRepository: SmartGardenRepository by inject()
    /**
     * Stays null until setCodeVerifier runs at the end of onCreate; invalidate uses a safe call on
     * it.
     */
    private var verifyCodeUtils: VerifyCodeUtils? = null
    private val compositeDisposable = CompositeDisposable()
    lateinit var binding: ActivityAddGardenWithShareCodeBinding

    /**
     * The lifecycle event that will bind all views from the ShareCode layout as a variable in this
     * classes scope. Opens the keyboard, reads a code passed with the intent and sets up the
     * validation of the code that is entered.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_garden_with_share_code)
        ButterKnife.bind(this)
        setToolbarTitle(getString(nl.zenrivex.inliteapp.R.string.use_share_code))
        // Runs on every layout pass, so the spinner's visibility follows the message's: visible
        // while the message is visible, invisible otherwise.
        binding.invalidCode.viewTreeObserver.addOnGlobalLayoutListener {
            val invalidCodeVisibility = binding.invalidCode.visibility == View.VISIBLE
            binding.loadingIndicator.visibility = when (invalidCodeVisibility) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

        // Force the keyboard open on entering the screen
        if (binding.digitOne.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // A code from the intent is filled in and submitted here, before setCodeVerifier creates
        // the VerifyCodeUtils instance.
        getCode()
        setCodeVerifier()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Instantiates a [VerifyCodeUtils] class which will handle validations and step transitions.
     */
    private fun setCodeVerifier() {
        verifyCodeUtils = VerifyCodeUtils(
            this, this, binding.invalidCode,
            binding.digitOne, binding.digitTwo, binding.digitThree, binding.digitFour,
            binding.digitFive, binding.digitSix
        )
    }

    /**
     * Gets the code from the intent extras and authorizes it when it has six characters.
     */
    private fun getCode() {
        // Only an extra of exactly six characters is used; a shorter, longer or absent one leaves
        // the fields empty for typing.
        if (intent.extras?.getString("code") != null) {
            val extraShareCode = intent.extras?.getString("code")

            if (extraShareCode?.length == 6) {
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager?
                if (inputManager != null) {
                    // The keyboard opened in onCreate is hidden because a code passed in needs no
                    // typing.
                    inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }

                // Reads the extra again; it is the same six-character string checked above.
                setDigits(intent.extras?.getString("code") as String)
                authorizeCode()
            }
        }
    }

    /**
     * Sets all individual digits when a shareCode is received
     */
    private fun setDigits(code: String) {
        // Reads indexes 0 to 5, so the caller must pass at least six characters, as getCode does.
        binding.digitOne.setText(code.toCharArray()[0].toString())
        binding.digitTwo.setText(code.toCharArray()[1].toString())
        binding.digitThree.setText(code.toCharArray()[2].toString())
        binding.digitFour.setText(code.toCharArray()[3].toString())
        binding.digitFive.setText(code.toCharArray()[4].toString())
        binding.digitSix.setText(code.toCharArray()[5].toString())
    }

    /**
     * Checks clipboard on resume of the code screen
     */
    override fun onResume() {
        super.onResume()
        val clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            // Only the first clip item is read; a missing item or text becomes the string "null"
            // through toString, and only a string that passes TransformerUtils.validateShareCode
            // fills the fields.
            val item = clipboardManager.primaryClip?.getItemAt(0)
            val code = item?.text.toString()

            if (TransformerUtils.validateShareCode(code)) {
                val codeChars = code.toCharArray()

                // append adds each character after whatever the field already holds, so on empty
                // fields this puts one character in each.
                binding.digitOne.append(codeChars[0].toString())
                binding.digitTwo.append(codeChars[1].toString())
                binding.digitThree.append(codeChars[2].toString())
                binding.digitFour.append(codeChars[3].toString())
                binding.digitFive.append(codeChars[4].toString())
                binding.digitSix.append(codeChars[5].toString())

                binding.digitSix.requestFocus()
            }
        }
    }

    /**
     * On entering a full code, hides the keyboard, shows the loading spinner and joins the garden
     * with or without an account, depending on whether a token is stored.
     */
    override fun authorizeCode() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }

        // Joins the fields in order, so "A","B","1","2","3","4" gives "AB1234". An empty field
        // makes the share code shorter.
        val shareCode = (binding.digitOne.text.toString() +
                binding.digitTwo.text.toString() +
                binding.digitThree.text.toString() +
                binding.digitFour.text.toString() +
                binding.digitFive.text.toString() +
                binding.digitSix.text.toString())

        // The spinner and the check-code message stay up until an observer reports a result; only
        // an error replaces them, through invalidate.
        showLoadingIndicator()
        // Any non-null token takes the account path; null means joining without an account.
        when(tokenRepository.getToken()){
            null -> joinGardenWithoutAccount(shareCode)
            else -> joinGardenWithAccount(shareCode)
        }
    }

    /**
     *  Return the Activity view back to its loading spinner configuration.
     */
    private fun showLoadingIndicator() {
        binding.loadingIndicator.visibility = View.VISIBLE
        // Clears the error image that invalidate may have set before the animation is loaded into
        // the same view.
        binding.loadingIndicator.setImageDrawable(null)
        binding.loadingIndicator.setAnimation("connection_spinner.json")
        binding.loadingIndicator.playAnimation()
        // Making the message visible also keeps the spinner visible through the layout listener
        // set in onCreate.
        binding.invalidCode.visibility = View.VISIBLE
        binding.invalidCode.setText(R.string.check_code)
    }

    /**
     * Invalidation of a code resets the digits, shows the error image and a message for an
     * already added garden or an invalid code.
     */
    private fun invalidate(response: Throwable) {
        // The exception only selects the message and is never thrown. ConflictException shows the
        // already-added text; any other type, including the ones passed for 404 and other errors,
        // shows the invalid-share-code text.
        verifyCodeUtils?.invalidateDigits()
        // Puts the error image into the spinner's view; showLoadingIndicator clears it and
        // restarts the animation on the next attempt.
        binding.loadingIndicator.setImageDrawable(getDrawable(R.drawable.onboarding_error))
        binding.invalidCode.visibility = View.VISIBLE

        when (response) {
            is ConflictException -> {
                binding.invalidCode.setText(R.string.this_garden_is_already_added)
            }
            else -> {
                binding.invalidCode.setText(R.string.invalid_share_code)
            }
        }
    }

    private fun joinGardenWithoutAccount(shareCode: String) {
        // On success this opens ValidateEmailActivity and finishes this screen, so Back does not
        // return here. LOADING and other statuses are ignored, so the spinner from authorizeCode
        // keeps running.
        gardenRepository.joinWithoutAccount(shareCode)
            .observe(this, { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val intent = Intent(this, ValidateEmailActivity::class.java)
                        startActivity(intent, ActivityUtils.getAnimationBundle(this))
                        finish()
                    }

                    Resource.Status.ERROR -> {
                        // For example, a 409 shows the already-added message and a 404 the
                        // invalid-code message. A missing errorResponse gives a null code and
                        // falls into else, which also logs and shows the API failure toast.
                        when (resource.errorResponse?.code) {

                            409 -> {
                                invalidate(ConflictException())
                            }

                            404 -> {
                                invalidate(NotFoundException())
                            }

                            else -> {
                                Log.e(TAG, "Couldn't connect to the API.")
                                ToastUtils.showAPIFailureToast(this)
                                invalidate(BadRequestException())
                            }
                        }
                    }
                    else -> {}
                }
            })


    }

    private fun joinGardenWithAccount(shareCode: String) {
        // On success this returns RESULT_OK to the starting activity instead of opening another
        // screen.
        gardenRepository.joinWithAccount(shareCode)
            .observe(this, { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        setResult(RESULT_OK)
                        finish()
                    }

                    Resource.Status.ERROR -> {
                        // Maps error codes to messages the same way as joinGardenWithoutAccount.
                        when (resource.errorResponse?.code) {

                            409 -> {
                                invalidate(ConflictException())
                            }

                            404 -> {
                                invalidate(NotFoundException())
                            }

                            else -> {
                                Log.e(TAG, "Couldn't connect to the API.")
                                ToastUtils.showAPIFailureToast(this)
                                invalidate(BadRequestException())
                            }
                        }
                    }
                    else -> {}
                }
            })
    }

    companion object {
        private const val TAG = "ShareCodeAct"
        private const val PASSWORD_LENGTH = 6
    }
}
