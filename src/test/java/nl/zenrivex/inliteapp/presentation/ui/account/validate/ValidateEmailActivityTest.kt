/*
 * Tests registration on the share-code path. An owner account with a garden is made on the server,
 * and its share code is fetched and typed on the welcome screens. This leads to
 * ValidateEmailActivity, where an address is sent and the mailed pin is typed. The cases are a new
 * account keeping the shared garden, an address that already has an account, and a wrong pin
 * followed by a resend.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate

import android.view.View
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import com.chaos.view.PinView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.login.LoginVerifyActivity
import nl.zenrivex.inliteapp.presentation.ui.onboarding.EmailAlreadyRegisteredDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Registering with e-mail and pin; the garden in the app goes with the new account. */
class ValidateEmailActivityTest : AppStartTest() {

    /**
     * The pin view appears only after the address is sent, so this waits for it before returning
     * it.
     */
    private fun pinScreen(validate: ValidateEmailActivity): PinView {
        waitUntil("the pin screen") { validate.findViewById<View?>(R.id.pin) != null }
        return validate.requireViewById(R.id.pin)
    }

    /**
     * Types the address and taps send, without waiting for the result.
     */
    private fun sendEmail(validate: ValidateEmailActivity, email: String) {
        type(validate, R.id.input_email, email)
        click(validate, R.id.action_send)
    }

    @Test
    fun registeringSavesTheAccountWithItsGardenAndRestartsTheApp() {
        // shareCode uses the owner's first garden, so "Shared garden" is the garden the new
        // account should end up with.
        val code = shareCode(accountOnServer("reg-owner@example.com", "Shared garden"))
        val validate: ValidateEmailActivity = open(joinWithShareCode(code))

        type(validate, R.id.input_email, "reg-new@example.com")
        validate.requireViewById<Switch>(R.id.sw_receive_newsletter).isChecked = true
        click(validate, R.id.action_send)
        // Typing the whole mailed code at once fills the pin view.
        type(pinScreen(validate), hosts.mainApi().lastMailedCode("reg-new@example.com"))

        // A successful registration starts SplashActivity. The token, address, newsletter choice
        // and garden are checked after that.
        assertOpens(SplashActivity::class.java, nextStarted(validate))
        assertNotNull(settings.getAuthorizationToken())
        assertEquals("reg-new@example.com", settings.getEmail())
        val user = hosts.mainApi().user("reg-new@example.com")!!
        assertTrue(user.get("receiveNewsLetter").asBoolean)
        // The new user's first garden has the shared garden's name, so the garden joined by code
        // goes with the account.
        assertEquals("Shared garden", user.getAsJsonArray("gardens")[0].asJsonObject.get("name").asString)
    }

    // ---- rules and error paths -----------------------------------------------------------------

    @Test
    fun anAddressWithAnAccountIsOfferedALogInInstead() {
        // This account has no garden; it only takes the address.
        accountOnServer("reg-taken@example.com")
        val code = shareCode(accountOnServer("reg-owner2@example.com", "Garden"))
        // A controller is kept so the activity can be recreated while the dialog is open.
        val screen = controller<ValidateEmailActivity>(joinWithShareCode(code))

        sendEmail(screen.get(), "reg-taken@example.com")
        waitUntil("the already-registered dialog") {
            screen.get().supportFragmentManager.findFragmentByTag(EmailAlreadyRegisteredDialogFragment.TAG) != null
        }
        // the phone turned: the dialog, rebuilt without its callback, closes; sending again opens it
        screen.recreate()
        // layOut lets the rebuilt dialog's dismissal run before its absence is asserted.
        layOut()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(EmailAlreadyRegisteredDialogFragment.TAG))
        // After recreate, screen.get() returns the new activity, which every later step uses.
        val validate = screen.get()
        sendEmail(validate, "reg-taken@example.com")
        waitUntil("the already-registered dialog") {
            validate.supportFragmentManager.findFragmentByTag(EmailAlreadyRegisteredDialogFragment.TAG) != null
        }
        val dialog = validate.supportFragmentManager.findFragmentByTag(EmailAlreadyRegisteredDialogFragment.TAG) as DialogFragment
        // The dialog's button opens LoginVerifyActivity, with the taken address in the "email"
        // extra.
        press(dialog.requireView().requireViewById(R.id.btn_send_email_for_confirmation))

        val next = nextStarted(validate)
        assertOpens(LoginVerifyActivity::class.java, next)
        assertEquals("reg-taken@example.com", next.getStringExtra("email"))
    }

    @Test
    fun aWrongPinIsShownAndANewOneCanBeSent() {
        val code = shareCode(accountOnServer("reg-owner3@example.com", "Garden"))
        val validate: ValidateEmailActivity = open(joinWithShareCode(code))
        sendEmail(validate, "reg-pin@example.com")
        val pin = pinScreen(validate)
        val mailed = hosts.mainApi().lastMailedCode("reg-pin@example.com")

        // Whatever code was mailed, a different four digits are typed, so the pin is always wrong.
        type(pin, if (mailed == "0000") "1111" else "0000")
        waitUntil("the pin error") { validate.requireViewById<View>(R.id.group_error).visibility == View.VISIBLE }

        // A resend is confirmed by the toast with the successfully_sent_new_login_code text.
        click(validate, R.id.action_resend)
        waitUntil("the resend toast") {
            ShadowToast.getTextOfLatestToast() == validate.getString(R.string.successfully_sent_new_login_code)
        }
    }
}
