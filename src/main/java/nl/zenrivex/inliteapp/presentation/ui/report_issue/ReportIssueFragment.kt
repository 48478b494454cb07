/*
 * Lists the saved gardens and opens a support e-mail for the garden the user taps. The view
 * model's gardens LiveData fills the adapter. A tap reaches onGardenClick, which calls
 * selectGarden, and the informationEvents value that results goes to showGardenSupportEmail on the
 * activity. Observers are set up in onViewCreated against the view lifecycle.
 */
package nl.zenrivex.inliteapp.presentation.ui.report_issue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.zenrivex.inliteapp.databinding.FragmentReportIssueBinding
import nl.zenrivex.inliteapp.presentation.adapters.GardenAdapter
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel
import nl.zenrivex.inliteapp.presentation.views.DividerItemDecoration
import nl.zenrivex.inliteapp.utils.ext.showGardenSupportEmail

class ReportIssueFragment : Fragment(), GardenAdapter.GardenClickListener {

    private lateinit var binding: FragmentReportIssueBinding

    private val viewModel: ReportIssueViewModel by viewModel()

    /**
     * The adapter is created once per fragment with this fragment as its click listener, and it is
     * attached again to each new RecyclerView in onCreateView.
     */
    private val gardenAdapter: GardenAdapter = GardenAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportIssueBinding.inflate(inflater, container, false)
        // The fragment itself, not its view lifecycle, is the owner for LiveData bound in the
        // layout.
        binding.lifecycleOwner = this
        binding.rcvGardens.adapter = gardenAdapter
        binding.rcvGardens.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLiveData()
    }

    override fun onGardenClick(garden: GardenUiModel) {
        // Only the garden's mongoId is passed on, and the view model looks the garden up again by
        // that id.
        viewModel.selectGarden(garden.mongoId)
    }

    private fun setupLiveData() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // observers from earlier views do not pile up.
        viewModel.gardens.observe(viewLifecycleOwner) { gardens ->
            gardenAdapter.submitList(gardens)
        }
        viewModel.informationEvents.observe(viewLifecycleOwner) { message ->
            requireActivity().showGardenSupportEmail(message)
        }
    }
}
