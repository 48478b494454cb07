/*
 * Opens the welcome screen that the launcher routes a first start to, clicks its buttons, and
 * checks the intent each click starts. Registering takes one of two routes. When bridge detection
 * is allowed, it opens the garden setup and resets the saved tutorial state. When it is not
 * allowed, it opens the permission screen first. Login, share code and manuals are all checked on
 * one welcome activity, each click against the next start it records.
 */
package nl.zenrivex.inliteapp.presentation.ui.splash

import android.content.Intent
import android.net.Uri
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.login.LoginActivity
import nl.zenrivex.inliteapp.presentation.ui.login.LoginShareCodeActivity
import nl.zenrivex.inliteapp.presentation.ui.onboarding.BluetoothPermissionActivity
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The welcome screen and its ways in. */
class StartActivityTest : AppStartTest() {

    @Test
    fun registeringStartsTheGardenSetupAndResetsTheTutorial() {
        // Allowing bridge detection is the only setup that separates this test from the permission
        // test below.
        allowBridgeDetection()
        val start: StartActivity = open(nextStarted(launchApp()))

        click(start, R.id.action_register)

        assertOpens(GardenAddActivity::class.java, nextStarted(start))
        // Registering writes SHOW_ALL into the settings, so the new account will see every
        // tutorial slide.
        assertEquals(TutorialState.SHOW_ALL, settings.getTutorialState())
    }

    // ---- the other ways in ---------------------------------------------------------------------

    @Test
    fun withoutLocationPermissionRegisteringAsksForItFirst() {
        // Bridge detection is left disallowed here, so registering opens the permission screen
        // instead of the garden setup.
        val start: StartActivity = open(nextStarted(launchApp()))

        click(start, R.id.action_register)

        assertOpens(BluetoothPermissionActivity::class.java, nextStarted(start))
    }

    @Test
    fun logInShareCodeAndManualsOpenTheirScreens() {
        val start: StartActivity = open(nextStarted(launchApp()))

        // The same activity stays open for all three clicks, and each click is checked against the
        // next intent it started.
        click(start, R.id.action_login)
        assertOpens(LoginActivity::class.java, nextStarted(start))

        click(start, R.id.action_use_share_code)
        assertOpens(LoginShareCodeActivity::class.java, nextStarted(start))

        click(start, R.id.action_manual)
        val manuals = nextStarted(start)
        // The manuals entry is an ACTION_VIEW intent that the system resolves, not an activity
        // inside the app.
        assertEquals(Intent.ACTION_VIEW, manuals.action)
        // The expected address comes from the same string resource the screen reads, so the test
        // does not depend on its value.
        assertEquals(Uri.parse(start.getString(R.string.in_lite_manuals)), manuals.data)
    }
}
