/*
 * Tests logging in through StartActivity, the e-mail screen and LoginVerifyActivity against the
 * main API host from AppStartTest. verifyScreen reaches the code screen by opening, in order, each
 * intent the previous screen started. The tests cover a successful login to HomeActivity with the
 * account's garden active, a wrong code followed by sending a new one, and an unknown address.
 * They also cover an account with no gardens and offering an installed mail app. Screens are real
 * activities created from the intents they were started with.
 */
package nl.zenrivex.inliteapp.presentation.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.NoGardensActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logging in with e-mail and the 4-digit code. */
class LoginActivityTest : AppStartTest() {

    /**
     * The four code fields in input order, passed to typeCode with the code.
     */
    private val digits = intArrayOf(R.id.digit_one, R.id.digit_two, R.id.digit_three, R.id.digit_four)

    private fun verifyScreen(email: String): LoginVerifyActivity {
        // launchApp's first started intent opens the start screen, from which the login button is
        // clicked.
        val start: StartActivity = open(nextStarted(launchApp()))
        click(start, R.id.action_login)
        val login: LoginActivity = open(nextStarted(start))
        type(login, R.id.email, email)
        click(login, R.id.next)
        return open(nextStarted(login))
    }

    @Test
    fun loggingInOpensHomeWithTheAccountsGarden() {
        accountOnServer("login@example.com", "Back garden")
        // The expected garden id is read from the server's user record before logging in: the
        // "_id" of the first entry of "gardens".
        val gardenId = hosts.mainApi().user("login@example.com")!!.getAsJsonArray("gardens")[0].asJsonObject.get("_id").asString

        val next = logInThroughApp("login@example.com")

        assertOpens(HomeActivity::class.java, next)
        // FLAG_ACTIVITY_CLEAR_TASK clears the task when Home starts, so the login screens are not
        // left behind it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNotNull(settings.getAuthorizationToken())
        assertEquals(gardenId, settings.getActiveGardenId())
    }

    // ---- rules and error paths -----------------------------------------------------------------

    @Test
    fun aWrongCodeIsRejectedAndANewOneCanBeSent() {
        accountOnServer("login-wrong@example.com", "Garden")
        val verify = verifyScreen("login-wrong@example.com")
        waitUntil("a mailed code") { hosts.mainApi().lastMailedCode("login-wrong@example.com") != null }
        val mailed = hosts.mainApi().lastMailedCode("login-wrong@example.com")

        // Picks a code that differs from the mailed one for sure: 1111 if the mailed code is 0000,
        // else 0000.
        typeCode(verify, if (mailed == "0000") "1111" else "0000", *digits)
        waitUntil("the invalid code text") {
            verify.requireViewById<TextView>(R.id.invalid_code).text == verify.getString(R.string.invalid_code)
        }
        // The text alone does not prove the message is visible, so the visibility is checked as
        // well.
        assertEquals(View.VISIBLE, verify.requireViewById<View>(R.id.invalid_code).visibility)

        click(verify, R.id.send_again)
        waitUntil("the sent toast") {
            ShadowToast.getTextOfLatestToast() == verify.getString(R.string.successfully_sent_new_login_code)
        }
    }

    @Test
    fun anUnknownAddressIsTold() {
        val start: StartActivity = open(nextStarted(launchApp()))
        click(start, R.id.action_login)
        val login: LoginActivity = open(nextStarted(start))
        type(login, R.id.email, "nobody@example.com")
        click(login, R.id.next)

        waitUntil("the unknown address toast") {
            ShadowToast.getTextOfLatestToast() == login.getString(R.string.unknown_mail_address)
        }
        // After the error the e-mail field must stay enabled for another try.
        assertTrue("the address can be corrected", login.requireViewById<View>(R.id.email).isEnabled)
    }

    @Test
    fun anAccountWithoutGardensGetsTheNoGardensScreen() {
        accountOnServer("login-empty@example.com")

        // logInThroughApp returns the intent started after the code is accepted.
        assertOpens(NoGardensActivity::class.java, logInThroughApp("login-empty@example.com"))
    }

    @Test
    fun openMailAppOffersTheInstalledMailApps() {
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Inbox")
        // Registers one package with an activity answering mailto VIEW and a launcher MAIN, so the
        // package manager sees one mail app.
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = mailApp.packageName })
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("mailto") })
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        accountOnServer("login-mail@example.com")
        val verify = verifyScreen("login-mail@example.com")

        click(verify, R.id.open_mail_app)

        val chooser = nextStarted(verify)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser's target may name the app by package or by component; either way it must be
        // the installed mail app.
        assertEquals(mailApp.packageName, target.`package` ?: target.component?.packageName)
    }
}
