/*
 * Shows the active garden's light zones in a list and turns the user's actions on its rows into
 * view-model calls. The view model's smartDevices LiveData feeds the adapter, and the adapter
 * calls back into this fragment through ItemListener for group clicks, switches, slider moves and
 * update requests. A flag that slider drags set and release clears holds back list submissions, so
 * incoming device state does not overwrite a row while the user is dragging it.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.garden

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentGardenBinding
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.adapters.SmartDeviceAdapter
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview.SmartLampsOverviewBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel
import nl.zenrivex.inliteapp.presentation.ui.update.StartRemoteUpdateActivity
import nl.zenrivex.inliteapp.utils.ext.createNotificationChannel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GardenFragment : Fragment(), SmartDeviceAdapter.ItemListener {

    lateinit var binding: FragmentGardenBinding
    private val viewModel: GardenViewModel by viewModel()
    private val adapter = SmartDeviceAdapter(this)

    // While the user drags an intensity slider, list updates are skipped
    private var isUserInteracting = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGardenBinding.inflate(
            layoutInflater,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.rcvSmartDevices.adapter = adapter
        // Observed with the view lifecycle. An emission that arrives during a drag is dropped, not
        // queued, so the adapter keeps its old list until the next emission after release.
        viewModel.smartDevices.observe(viewLifecycleOwner, {
            if (!isUserInteracting) {
                adapter.submitList(it)
            }
        })
        requireContext().createNotificationChannel()
        return binding.root
    }

    /**
     * Throws a ClassCastException if the host activity is not a HomeActivity. The host is told
     * about the garden only once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).onGardenReady()
    }

    override fun onGroupClick(smartDeviceUiModel: SmartDeviceUiModel) {
        val bundle = Bundle()
        val fragment = SmartLampsOverviewBottomSheetFragment()
        // The row's transformerId is passed under the smart_hub_id key, and the sheet is shown on
        // the activity's fragment manager without a tag.
        bundle.putInt("smart_hub_id", smartDeviceUiModel.transformerId)
        bundle.putInt("output_id", smartDeviceUiModel.outputId)
        fragment.arguments = bundle
        fragment.show(requireActivity().supportFragmentManager, null)
    }

    override fun onLightZoneSwitched(smartDeviceUiModel: SmartDeviceUiModel, isOn: Boolean) {
        viewModel.switchGroup(
            smartDeviceUiModel.transformerId, smartDeviceUiModel.outputId, isOn
        )
    }

    override fun onIntensitySlide(smartDeviceUiModel: SmartDeviceUiModel, intensity: Int) {
        // Intermediate slider values are sent without acknowledgement; only the value at release
        // asks for one.
        isUserInteracting = true
        viewModel.setGroupIntensity(
            transformerId = smartDeviceUiModel.transformerId,
            outputId = smartDeviceUiModel.outputId,
            intensity = intensity,
            acknowledge = false
        )
    }

    override fun onIntensitySlideRelease(smartDeviceUiModel: SmartDeviceUiModel, intensity: Int) {
        // Clearing the flag lets the next smartDevices emission reach the adapter again.
        isUserInteracting = false
        viewModel.setGroupIntensity(
            transformerId = smartDeviceUiModel.transformerId,
            outputId = smartDeviceUiModel.outputId,
            intensity = intensity,
            acknowledge = true
        )
    }

    override fun onUpdateDevice(smartHubId: Int, type: SmartHubType) {
        StartRemoteUpdateActivity.startActivity(requireContext(), smartHubId, type)
    }

}
