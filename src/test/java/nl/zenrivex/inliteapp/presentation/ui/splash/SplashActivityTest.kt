/*
 * Launches the app from its launcher activity and checks which screen it starts next. The four
 * cases are a first start, a logged-in user with a garden, a logged-in user without one, and a
 * server that no longer supports the installed version. Each test prepares the server's accounts
 * or versions and logs in through the app before launching, because the routing depends on that
 * state. The version test puts the server's versions back in a finally block, so the tests that
 * follow start against the regular versions again.
 */
package nl.zenrivex.inliteapp.presentation.ui.splash

import android.app.Activity
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.app_update.AppUpdateActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.NoGardensActivity
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launcher runs the version check and the login check, then routes. */
class SplashActivityTest : AppStartTest() {

    @Test
    fun firstStartOpensTheWelcomeScreen() {
        val splash = launchApp<Activity>()
        val next = nextStarted(splash)

        assertOpens(StartActivity::class.java, next)
        // A plain first start carries no account-deleted flag, so the welcome screen opens without
        // that variant.
        assertFalse(next.hasExtra(StartActivity.EXTRA_ACCOUNT_DELETED))
        // The splash finishes itself once it has routed.
        assertTrue(splash.isFinishing)
    }

    // ---- the other routes ----------------------------------------------------------------------

    @Test
    fun aLoggedInUserWithAGardenGoesHomeWithTheTutorialOnTop() {
        accountOnServer("splash-home@example.com", "Front garden")
        logInThroughApp("splash-home@example.com")

        // Exactly two starts are expected, in order: home first, then the tutorial above it.
        val (home, tutorial) = startedInOrder(launchApp<Activity>(), 2)

        assertOpens(HomeActivity::class.java, home)
        assertOpens(TutorialActivity::class.java, tutorial)
    }

    @Test
    fun aLoggedInUserWithoutGardensGetsTheNoGardensScreen() {
        // The account is created with no garden names, which is what leads to the no-gardens
        // screen.
        accountOnServer("splash-empty@example.com")
        logInThroughApp("splash-empty@example.com")

        assertOpens(NoGardensActivity::class.java, nextStarted(launchApp<Activity>()))
    }

    @Test
    fun anUnsupportedAppVersionMustBeUpdated() {
        // With both server versions set to 3.0.0, the launcher treats the installed app as
        // unsupported.
        hosts.mainApi().setVersions("3.0.0", "3.0.0")
        try {
            val next = nextStarted(launchApp<Activity>())

            assertOpens(AppUpdateActivity::class.java, next)
            // The update type is passed as an extra, and here it must be the mandatory kind rather
            // than an optional one.
            assertEquals("MANDATORY", next.getStringExtra(AppUpdateActivity.EXTRA_APP_UPDATE_TYPE))
        } finally {
            // The finally block runs even when an assertion fails, so the changed versions never
            // reach the next test.
            hosts.mainApi().setVersions("2.0.0", "2.0.1")
        }
    }
}
