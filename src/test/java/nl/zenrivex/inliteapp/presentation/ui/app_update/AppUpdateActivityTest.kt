package nl.zenrivex.inliteapp.presentation.ui.app_update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app-version check sends an old app to the update screen. */
class AppUpdateActivityTest : AppStartTest() {

    /**
     * Runs after every test and puts back 2.0.0 / 2.0.1, because `hosts` is shared across tests
     * and each test here changes the versions.
     */
    @After
    fun supportedAgain() = hosts.mainApi().setVersions("2.0.0", "2.0.1")

    @Test
    fun aMandatoryUpdateOnlyOffersTheStore() {
        hosts.mainApi().setVersions("3.0.0", "3.0.0")
        // The launched activity's first started intent is the update screen, opened here as
        // AppUpdateActivity.
        val update: AppUpdateActivity = open(nextStarted(launchApp<Activity>()))

        assertEquals(update.getString(R.string.mandatory_update_title), update.requireViewById<TextView>(R.id.toolbar_title).text)
        // With the postpone button gone, the store button is the only way forward.
        assertEquals(View.GONE, update.requireViewById<View>(R.id.btn_postpone_update).visibility)
        click(update, R.id.btn_start_update)

        // The start button's intent opens the store page for the app's own package id.
        val store = nextStarted(update)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=nl.zenrivex.inliteapp"), store.data)
    }

    // ---- the optional update -------------------------------------------------------------------

    @Test
    fun anOptionalUpdateIsOfferedOncePerAppVersionAndLaterWelcomesANewUser() {
        hosts.mainApi().setVersions("2.0.0", "3.0.0")
        val first = nextStarted(launchApp<Activity>())
        // The optional variant arrives as the "OPTIONAL" value of the update-type extra.
        assertEquals("OPTIONAL", first.getStringExtra(AppUpdateActivity.EXTRA_APP_UPDATE_TYPE))
        val update: AppUpdateActivity = open(first)
        assertEquals(update.getString(R.string.optional_update_title), update.requireViewById<TextView>(R.id.toolbar_title).text)
        assertEquals(View.VISIBLE, update.requireViewById<View>(R.id.btn_postpone_update).visibility)
        click(update, R.id.btn_postpone_update)
        // With no one logged in, postponing leads to StartActivity.
        assertOpens(StartActivity::class.java, nextStarted(update))

        // A second launch with the same versions skips the offer and goes straight to
        // StartActivity.
        assertOpens(StartActivity::class.java, nextStarted(launchApp<Activity>()))
    }

    @Test
    fun postponingTheUpdateGoesOnToTheActiveGarden() {
        // An account with a garden, logged in and synced, gives an active garden, so postponing
        // leads to Home rather than StartActivity.
        accountOnServer("postpone@example.com", "Back garden")
        logInThroughApp("postpone@example.com")
        syncGardensAsHomeDoes()
        hosts.mainApi().setVersions("2.0.0", "3.0.0")
        val update: AppUpdateActivity = open(nextStarted(launchApp<Activity>()))
        click(update, R.id.btn_postpone_update)
        assertOpens(HomeActivity::class.java, nextStarted(update))
    }
}
