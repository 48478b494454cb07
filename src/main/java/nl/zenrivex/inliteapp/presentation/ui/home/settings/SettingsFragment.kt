/*
 * Shows the settings screen, where each row opens another screen or a web page and a list shows
 * the user's gardens. onCreateView inflates the binding and wires the row clicks, and
 * onViewCreated attaches the garden adapter. onResume then observes the view model's converted
 * gardens and hands each list to that adapter. Tapping a garden opens its detail screen by id.
 * Reporting an issue first asks the repository for all gardens to choose between a support email
 * and the report screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.FragmentSettingsBinding
import nl.zenrivex.inliteapp.presentation.adapters.GardenAdapter
import nl.zenrivex.inliteapp.presentation.ui.account.AccountActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.report_issue.ReportIssueActivity
import nl.zenrivex.inliteapp.presentation.ui.support.WarrantyActivity
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel
import nl.zenrivex.inliteapp.utils.ShareUtils
import nl.zenrivex.inliteapp.utils.ext.showGardenSupportEmail
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings page
 */
class SettingsFragment : Fragment(), GardenAdapter.GardenClickListener {

    /**
     * Set in onCreateView, so click wiring and onViewCreated can use it, but reading it before
     * inflation throws.
     */
    lateinit var binding: FragmentSettingsBinding
    private val viewModel: SettingsViewModel by viewModel()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built once with this fragment as its click listener, so the same adapter is attached again
     * to each new view.
     */
    private val gardenAdapter: GardenAdapter = GardenAdapter(this)
    /**
     * Resolved by Koin on first use, which happens only when an issue is reported.
     */
    private val gardenRepository: SmartGardenRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)
        // Lets LiveData bound in the layout update the views while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        setupClickListeners()
        // Shown on every inflation, whatever the layout's default visibility is.
        binding.createGarden.visibility = View.VISIBLE
        return binding.root
    }

    private fun setupClickListeners() {
        binding.createGarden.setOnClickListener { createGarden() }
        binding.account.setOnClickListener { openAccount() }
        binding.warranty.setOnClickListener { openWarranty() }
        binding.installationManuals.setOnClickListener { openManuals() }
        binding.visitTheWebsite.setOnClickListener { openWebsite() }
        binding.reportIssue.setOnClickListener { reportIssue() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the version placeholder of the app_version string resource.
        binding.version.text = getString(R.string.app_version, "2.0.1")
        // The server url is only shown on acceptance builds
        if ("release" == "acceptance") {
            binding.serverUrl.text = "https://api.server.example/"
            binding.serverUrl.visibility = View.VISIBLE
        }
        // Only the adapter is set here; its rows arrive from the observer registered in onResume.
        binding.listGardens.adapter = gardenAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear drops any held subscriptions but leaves the container usable, unlike dispose.
        compositeDisposable.clear()
    }

    override fun onGardenClick(garden: GardenUiModel) {
        val intent = Intent(requireContext(), GardenDetailActivity::class.java)
        // The garden is identified to the detail screen only by its mongoId, under the key
        // "garden_id".
        intent.putExtra("garden_id", garden.mongoId)
        startActivity(intent)
    }

    /** Create a new garden
     */
    private fun createGarden() {
        // Uses the nullable activity, so a tap while detached starts nothing.
        activity?.startActivity(Intent(activity, GardenAddActivity::class.java))
    }

    /**
     * open account details
     */
    private fun openAccount() {
        // The bundle from ActivityUtils is passed as start options, which carry the transition
        // animation.
        startActivity(Intent(activity, AccountActivity::class.java), ActivityUtils.getAnimationBundle(activity))
    }

    /**
     * open warranty details
     */
    private fun openWarranty() {
        startActivity(Intent(activity, WarrantyActivity::class.java), ActivityUtils.getAnimationBundle(activity))
    }

    /**
     * open manuals
     */
    private fun openManuals() {
        // The URL comes from a string resource and is opened through ShareUtils with the host
        // activity.
        ShareUtils.openUrl(activity, getString(R.string.in_lite_manuals))
    }

    /**
     * open website
     */
    private fun openWebsite() {
        ShareUtils.openUrl(activity, getString(R.string.in_lite_website))
    }

    /**
     * Report Issue
     */
    private fun reportIssue() {
        // Waits in the view's coroutine scope until every garden is loaded. With no gardens there
        // is nothing to report against, so a support email is opened with no garden; otherwise the
        // report screen lets the user choose one.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends without blocking the UI thread, and the launch is cancelled with the view,
            // so a late result never reaches a destroyed view.
            val allGardens = gardenRepository.getAllSuspend()
            if (allGardens.isEmpty()) {
                requireActivity().showGardenSupportEmail(null)
            } else {
                startActivity(Intent(requireContext(), ReportIssueActivity::class.java))
            }
        }
    }

    override fun onResume() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and each emitted
        // list replaces the adapter's rows.
        viewModel.convertedGardens.observe(viewLifecycleOwner, Observer { data ->
            gardenAdapter.submitList(data)
        })
        super.onResume()
    }

    companion object {
        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            // Kept in the fragment arguments under "section_number" so the value is restored when
            // the fragment is recreated.
            args.putInt("section_number", sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
