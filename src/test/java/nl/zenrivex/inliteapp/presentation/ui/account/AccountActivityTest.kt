/*
 * Drives the account screen through the app's own flow. An account with a garden is made on the
 * server, the test logs in through the welcome screens, opens Home's settings tab and taps the
 * account row. Each test checks both local settings and the server's user record. Two tests
 * recreate the activity while a dialog is open: the e-mail dialog survives and still saves, while
 * the delete dialog closes.
 */
package nl.zenrivex.inliteapp.presentation.ui.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.chaos.view.PinView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/** The newsletter and log out, changing the e-mail address, deleting the account. */
class AccountActivityTest : AppStartTest() {

    /** Logged in, then the settings tab's account row. */
    private fun accountScreen(email: String): ActivityController<AccountActivity> {
        // The account exists on the server first, so logging in through the app finds a registered
        // address.
        accountOnServer(email, "Garden")
        logInThroughApp(email)
        val tab = openSettingsTab()
        click(tab, R.id.account)
        // Returns the controller rather than the activity, so tests can call recreate() on it.
        val screen = controller<AccountActivity>(nextStarted(tab))
        // The address is filled in after the screen opens. Waiting for it makes sure the account
        // data has loaded before any tap.
        waitUntil("the e-mail address") { screen.get().requireViewById<TextView>(R.id.tv_email_address).text == email }
        return screen
    }

    private fun dialogView(account: AccountActivity, tag: String?): View {
        // The nullable cast lets the wait keep polling while the fragment is absent or has not
        // inflated its view yet.
        waitUntil("dialog $tag") { (account.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
        return (account.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun theNewsletterChoiceIsSavedAndLoggingOutReturnsToTheWelcomeScreen() {
        val account = accountScreen("account@example.com").get()

        // Setting isChecked fires the switch's listener without a click. The choice is then
        // awaited on the server and in local settings.
        account.requireViewById<Switch>(R.id.sw_receive_newsletter).isChecked = true
        waitUntil("the newsletter choice on the server") {
            hosts.mainApi().user("account@example.com")!!.get("receiveNewsLetter").asBoolean
        }
        waitUntil("the newsletter choice in the app") { settings.getReceiveNewsletter() }

        click(account, R.id.tv_logout)
        val start = nextStarted(account)
        assertOpens(StartActivity::class.java, start)
        // A plain log out carries no deleted-account extra, unlike the deletion test's intent.
        assertFalse(start.hasExtra(StartActivity.EXTRA_ACCOUNT_DELETED))
        // FLAG_ACTIVITY_CLEAR_TASK makes the welcome screen replace the whole back stack.
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        waitUntil("the session removed") { settings.getAuthorizationToken() == null }
    }

    @Test
    fun aNewAddressCountsOnceItsCodeIsEntered() {
        val screen = accountScreen("account-old@example.com")
        click(screen.get(), R.id.tv_edit_email_address)
        dialogView(screen.get(), EditEmailAddressDialogFragment.TAG)
        // the phone turned: the dialog comes back and still saves
        val account = screen.recreate().get()
        val dialog = dialogView(account, EditEmailAddressDialogFragment.TAG)

        type(dialog.requireViewById(R.id.input_email_address), "account-new@example.com")
        // The save button gets its listener only after the typed address is handled. Pressing it
        // earlier would do nothing.
        waitUntil("the save button") { dialog.requireViewById<View>(R.id.btn_edit_name).hasOnClickListeners() }
        press(dialog.requireViewById(R.id.btn_edit_name))

        val validateIntent = nextStarted(account)
        assertOpens(ValidateEmailActivity::class.java, validateIntent)
        val validate: ValidateEmailActivity = open(validateIntent)
        waitUntil("the pin screen") { validate.findViewById<View?>(R.id.pin) != null }
        // Until the code is entered, the server has no user under the new address.
        assertNull(hosts.mainApi().user("account-new@example.com"))
        type(validate.requireViewById<PinView>(R.id.pin), hosts.mainApi().lastMailedCode("account-new@example.com"))

        waitUntil("the pin screen closing") { validate.isFinishing }
        assertEquals("account-new@example.com", hosts.mainApi().user("account-new@example.com")!!.get("email").asString)
    }

    @Test
    fun deletingTheAccountNeedsTheAddressTypedAndEndsOnTheWelcomeScreen() {
        val screen = accountScreen("account-gone@example.com")
        click(screen.get(), R.id.tv_remove_account)
        dialogView(screen.get(), DeleteAccountDialogFragment.TAG)
        // the phone turned: the dialog, rebuilt without its callback, closes; it opens again
        val account = screen.recreate().get()
        layOut()
        // After layOut lets the dismissal run, the rebuilt delete dialog is gone.
        assertNull(account.supportFragmentManager.findFragmentByTag(DeleteAccountDialogFragment.TAG))
        click(account, R.id.tv_remove_account)
        val dialog = dialogView(account, DeleteAccountDialogFragment.TAG)
        val delete = dialog.requireViewById<View>(R.id.btn_delete_account)

        // An address one letter short keeps the delete button GONE. Only the exact account address
        // shows it.
        type(dialog.requireViewById(R.id.et_email_address), "account-gone@example.co")
        assertEquals(View.GONE, delete.visibility)
        type(dialog.requireViewById(R.id.et_email_address), "account-gone@example.com")
        waitUntil("the delete button") { delete.visibility == View.VISIBLE }
        press(delete)

        val startIntent = nextStarted(account)
        assertOpens(StartActivity::class.java, startIntent)
        // This extra makes the welcome screen show account_is_deleted, which is checked last.
        assertTrue(startIntent.hasExtra(StartActivity.EXTRA_ACCOUNT_DELETED))
        assertNull(hosts.mainApi().user("account-gone@example.com"))
        val start: StartActivity = open(startIntent)
        waitUntil("the account deleted message") { shows(start, start.getString(R.string.account_is_deleted)) }
    }
}
