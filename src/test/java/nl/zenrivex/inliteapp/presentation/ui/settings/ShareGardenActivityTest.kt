/*
 * Follows the share screen opened from a garden's detail screen. The key that the screen fetches
 * is read off the screen once. It is then checked against the clipboard, the text handed to the
 * system chooser, and a join by a second account on the server. Because every check uses that one
 * value, the test ties what the screen shows to what the server accepts.
 */
package nl.zenrivex.inliteapp.presentation.ui.settings

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.joinOnServer
import nl.zenrivex.inliteapp.presentation.ui.garden.openGardenFromSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The garden's share key is fetched, shown, copied and shared; another account can join with it. */
class ShareGardenActivityTest : AppStartTest() {

    @Test
    fun theShownKeyIsCopiedSharedAndLetsAnotherAccountJoin() {
        accountOnServer("share@example.com", "Back garden")
        val detail = openGardenFromSettings("share@example.com", "Back garden")

        click(detail, R.id.action_share_garden)
        val intent = nextStarted(detail)
        assertOpens(ShareGardenActivity::class.java, intent)
        // The screen is opened for the active garden, passed as the garden_id extra.
        assertEquals(settings.getActiveGardenId(), intent.getStringExtra("garden_id"))
        val share: ShareGardenActivity = open(intent)
        val code = share.requireViewById<TextView>(R.id.share_code)
        // The key arrives after the screen opens, so the text is polled until it is not empty.
        waitUntil("the share key shown") { code.text.isNotEmpty() }
        val key = code.text.toString()
        assertEquals("Back garden", share.requireViewById<TextView>(R.id.garden_name).text)

        click(share, R.id.holder)
        val clipboard = share.getSystemService(ClipboardManager::class.java)!!
        assertEquals(key, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(share.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        click(share, R.id.share)
        val chooser = nextStarted(share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer API levels, and the suppression
        // covers only this assertion.
        @Suppress("DEPRECATION")
        assertEquals(key, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // joinOnServer returns the joined garden's name, so a match shows that the displayed key
        // belongs to Back garden.
        assertEquals("Back garden", joinOnServer(accountOnServer("friend@example.com"), key))
    }
}
