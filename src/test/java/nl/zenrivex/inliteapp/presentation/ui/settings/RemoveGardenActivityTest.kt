/*
 * Checks the remove screen that a garden's detail screen starts for a result, once with another
 * garden left and once with none. removeFrom reaches that screen through the detail menu's dialog.
 * Each test then presses remove and checks the server's copy, the phone's repository and where the
 * app goes next. The second test holds the main API's lock so it can see the screen while the
 * server's DELETE is still pending.
 */
package nl.zenrivex.inliteapp.presentation.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.gardenOnServer
import nl.zenrivex.inliteapp.presentation.ui.garden.openGardenFromSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Removing a garden deletes it on the server and on the phone, then goes back, or to NoGardens when none is left. */
class RemoveGardenActivityTest : AppStartTest() {

    /**
     * Returns the launching intent together with the opened screen, because the first test hands
     * the result back to the detail screen with that same intent.
     */
    private fun removeFrom(detail: GardenDetailActivity): Pair<Intent, RemoveGardenActivity> {
        click(detail, R.id.action_open_menu)
        // The delete action sits in the dialog that the menu button opens, so it is looked up on
        // the latest dialog, not on the activity.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.action_delete_garden).performClick()
        waitUntil("the remove screen") { shadowOf(detail).peekNextStartedActivityForResult() != null }
        val request = shadowOf(detail).nextStartedActivityForResult
        assertOpens(RemoveGardenActivity::class.java, request.intent)
        // The test pins the request code that the detail screen uses for this launch to 10.
        assertEquals(10, request.requestCode)
        return request.intent to open(request.intent)
    }

    @Test
    fun removingOneOfTwoGardensReturnsToTheDetailsCaller() {
        // The account starts with Back garden, and Front garden is added on the server, so
        // removing one leaves exactly one.
        val token = accountOnServer("remove@example.com", "Back garden")
        val frontId = gardenOnServer(token, "Front garden")
        val detail = openGardenFromSettings("remove@example.com", "Front garden")
        val (intent, remove) = removeFrom(detail)
        assertTrue(remove.requireViewById<TextView>(R.id.description).text.contains("Front garden"))

        click(remove, R.id.remove_garden)

        waitUntil("the garden removed") { remove.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(remove).resultCode)
        assertNull(hosts.mainApi().garden(frontId))
        val gardens = GlobalContext.get().get<SmartGardenRepository>()
        // The phone's copy may lag behind the screen finishing, so the repository is polled until
        // only Back garden is left.
        waitUntil("the garden removed from the phone") { runBlocking { gardens.getAllSuspend() }.map { it.name } == listOf("Back garden") }
        // Handing RESULT_OK back must make the detail screen finish as well, since its garden no
        // longer exists.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, null)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun removingTheLastGardenOpensNoGardens() {
        accountOnServer("remove-last@example.com", "Back garden")
        val detail = openGardenFromSettings("remove-last@example.com", "Back garden")
        val (_, remove) = removeFrom(detail)
        val removed = remove.getString(R.string.successfully_removed_garden)

        // The server's calls take its lock: held here, the DELETE waits while the phone still
        // holds the garden's row, and the screen waits for the answer.
        synchronized(hosts.mainApi()) {
            click(remove, R.id.remove_garden)
            // Ten layout passes about 50 ms apart give the screen time to act, but with the DELETE
            // blocked it must neither finish nor show the success toast.
            repeat(10) { layOut(); Thread.sleep(50) }
            assertFalse(remove.isFinishing || ShadowToast.showedToast(removed))
        }

        val next = nextStarted(remove)
        assertOpens(NoGardensActivity::class.java, next)
        // Masking with the flag checks only that the task is cleared, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The toast counts only now, after the lock is released and the DELETE has been answered.
        assertTrue(ShadowToast.showedToast(removed))
        assertTrue(runBlocking { GlobalContext.get().get<SmartGardenRepository>().getAllSuspend() }.isEmpty())
    }
}
