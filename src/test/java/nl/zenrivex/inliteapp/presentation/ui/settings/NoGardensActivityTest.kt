/*
 * Exercises both ways out of the screen that a logged-in account with no gardens lands on. It uses
 * the AppStartTest helpers to create accounts on the server hosts, log in through the app and open
 * the activities the app starts. The share-code test goes from the screen to code entry and joins
 * the owner's garden on the server. It then hands the result back so the screen moves on to Home.
 * The create test only checks that the garden setup starts.
 */
package nl.zenrivex.inliteapp.presentation.ui.settings

import android.app.Activity
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.login.LoginShareCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** An account without gardens creates one or joins one with a share code (LoginShareCodeActivityTest with an account). */
class NoGardensActivityTest : AppStartTest() {

    @Test
    fun aShareCodeBringsAnAccountWithoutGardensHome() {
        // The owner account and its garden are created first, so a share code exists before the
        // account without gardens logs in.
        val code = shareCode(accountOnServer("nogardens-owner@example.com", "Shared garden"))
        accountOnServer("nogardens@example.com")
        val noGardens: NoGardensActivity = open(logInThroughApp("nogardens@example.com"))

        click(noGardens, R.id.action_use_share_code)
        // The code screen is started for a result, so the test waits for that request and later
        // hands the result back itself.
        waitUntil("the share code screen") { shadowOf(noGardens).peekNextStartedActivityForResult() != null }
        val request = shadowOf(noGardens).nextStartedActivityForResult
        assertOpens(LoginShareCodeActivity::class.java, request.intent)
        val screen: LoginShareCodeActivity = open(request.intent)
        typeCode(screen, code, R.id.digit_one, R.id.digit_two, R.id.digit_three, R.id.digit_four, R.id.digit_five, R.id.digit_six)
        waitUntil("the garden joined") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The server must list the shared garden as the joining account's first garden before the
        // app reacts to the result.
        assertEquals("Shared garden",
            hosts.mainApi().user("nogardens@example.com")!!.getAsJsonArray("gardens")[0].asJsonObject.get("name").asString)

        // Until this result arrives through the shadow, the no-gardens screen knows nothing of the
        // join, so Home can open only after this call.
        shadowOf(noGardens).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertOpens(HomeActivity::class.java, nextStarted(noGardens))
    }

    @Test
    fun creatingAGardenStartsTheGardenSetup() {
        accountOnServer("nogardens-create@example.com")
        allowBridgeDetection()
        val noGardens: NoGardensActivity = open(logInThroughApp("nogardens-create@example.com"))

        click(noGardens, R.id.action_create_garden)

        assertOpens(GardenAddActivity::class.java, nextStarted(noGardens))
    }
}
