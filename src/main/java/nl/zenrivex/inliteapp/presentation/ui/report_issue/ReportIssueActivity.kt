/*
 * Hosts the report-issue screen: it inflates its layout and puts a new ReportIssueFragment into
 * the container.
 */
package nl.zenrivex.inliteapp.presentation.ui.report_issue

import android.os.Bundle

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity

class ReportIssueActivity : BaseHardwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_issue)
        showReportIssueFragment()
    }

    private fun showReportIssueFragment() {
        with(supportFragmentManager.beginTransaction()) {
            // This runs on every onCreate, even when savedInstanceState is non-null, so a
            // recreated activity swaps in a fresh fragment.
            replace(R.id.report_issue_fragment_container, ReportIssueFragment())
            commit()
        }
    }
}
