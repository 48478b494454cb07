/*
 * Checks the home settings tab for a logged-in account. The first test waits for the gardens list
 * to show the server's single garden and checks the version line. It then clicks each section in
 * turn and reads the intent that click started. The second test uses an account with no gardens
 * and checks that reporting an issue goes straight to a mail chooser. Each nextStarted reads the
 * intent of the click just before it, so every click must be paired with its read in this order.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.settings

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.account.AccountActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.report_issue.ReportIssueActivity
import nl.zenrivex.inliteapp.presentation.ui.support.WarrantyActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Home's settings tab lists the gardens and opens account, warranty, manuals, website and report. */
class SettingsFragmentTest : AppStartTest() {

    @Test
    fun theSettingsTabListsTheGardensAndOpensEachSection() {
        accountOnServer("settings@example.com", "Back garden")
        logInThroughApp("settings@example.com")
        val tab = openSettingsTab()
        val list = tab.requireViewById<RecyclerView>(R.id.list_gardens)
        // The list fills after the tab opens, so the test waits until its one row, the garden
        // created by accountOnServer, is laid out.
        waitUntil("the garden row") { list.childCount == 1 }
        assertEquals("Back garden", list.getChildAt(0).requireViewById<TextView>(R.id.tv_garden_name).text)
        // The version line must read "2.0.1" formatted through the app_version resource.
        assertEquals(tab.getString(R.string.app_version, "2.0.1"), tab.requireViewById<TextView>(R.id.version).text)

        press(list.getChildAt(0))
        val detail = nextStarted(tab)
        assertOpens(GardenDetailActivity::class.java, detail)
        // The garden row passes its garden's id as "garden_id"; with one garden on the account,
        // that is the garden the login made active.
        assertEquals(settings.getActiveGardenId(), detail.getStringExtra("garden_id"))

        click(tab, R.id.create_garden)
        assertOpens(GardenAddActivity::class.java, nextStarted(tab))
        click(tab, R.id.account)
        assertOpens(AccountActivity::class.java, nextStarted(tab))
        click(tab, R.id.report_issue)
        assertOpens(ReportIssueActivity::class.java, nextStarted(tab))
        click(tab, R.id.installation_manuals)
        // Manuals and website are opened by URI, so only the started intent's data is compared
        // with the URI parsed from the same resource.
        assertEquals(Uri.parse(tab.getString(R.string.in_lite_manuals)), nextStarted(tab).data)
        click(tab, R.id.visit_the_website)
        assertEquals(Uri.parse(tab.getString(R.string.in_lite_website)), nextStarted(tab).data)

        click(tab, R.id.warranty)
        // The warranty screen is really opened from its intent so its toolbar title can be
        // checked.
        val warranty: WarrantyActivity = open(nextStarted(tab).also { assertOpens(WarrantyActivity::class.java, it) })
        assertEquals(warranty.getString(R.string.warranty), warranty.requireViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun withoutGardensAnIssueIsMailedStraightAway() {
        accountOnServer("settings-empty@example.com")
        logInThroughApp("settings-empty@example.com")
        val tab = openSettingsTab()

        // With no gardens, report_issue starts a chooser instead of ReportIssueActivity as in the
        // first test.
        click(tab, R.id.report_issue)

        val chooser = nextStarted(tab)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail body must say "Garden: none" when the account has no garden to report.
        assertEquals(true, mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Garden: none"))
    }
}
