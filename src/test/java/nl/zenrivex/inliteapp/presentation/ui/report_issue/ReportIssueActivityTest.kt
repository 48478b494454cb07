/*
 * Logs in with one garden, opens the issue report from the settings tab and picks that garden's
 * row. It then unpacks the chooser that the screen starts and checks the mail inside: recipient
 * and subject from the app's strings, and a body naming the active garden, the app version and the
 * OS.
 */
package nl.zenrivex.inliteapp.presentation.ui.report_issue

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An issue report is a mail with the device and the chosen garden. */
class ReportIssueActivityTest : AppStartTest() {

    @Test
    fun choosingAGardenWritesTheSupportMail() {
        accountOnServer("report@example.com", "Back garden")
        logInThroughApp("report@example.com")
        val tab = openSettingsTab()
        // The report is opened only after the settings tab lists the one garden.
        waitUntil("Home's garden list") { tab.requireViewById<RecyclerView>(R.id.list_gardens).childCount == 1 }
        click(tab, R.id.report_issue)
        val report: ReportIssueActivity = open(nextStarted(tab))
        val list = report.requireViewById<RecyclerView>(R.id.rcv_gardens)
        waitUntil("the garden row") { list.childCount == 1 }

        press(list.getChildAt(0))

        val chooser = nextStarted(report)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A bare mailto: leaves the recipient to EXTRA_EMAIL.
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertArrayEquals(arrayOf(report.getString(R.string.report_issue_email_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(report.getString(R.string.report_issue_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is passed as the assertion message, so a failure prints it.
        assertTrue(body, body.contains("Garden: ${settings.getActiveGardenId()}"))
        assertTrue(body, body.contains("App Version: 2.0.1"))
        assertTrue(body, body.contains("OS: Android"))
    }
}
