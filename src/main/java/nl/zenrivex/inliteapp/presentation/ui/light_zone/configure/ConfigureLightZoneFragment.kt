/*
 * Shows the discovered light zones for one device and lets the user start configuring a zone.
 * onCreateView attaches observers for the zone list, title and skip-button text, then reads the
 * device id from the arguments and hands it to the view model; updates then flow into the adapter
 * and views. Tapping a zone asks the view model to set up that output and then opens a dialog that
 * steps through finding the zone, naming it and choosing its icon.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.configure

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.zenrivex.inliteapp.databinding.FragmentConfigureLightZoneBinding
import nl.zenrivex.inliteapp.presentation.adapters.LightZoneConfigureAdapter
import nl.zenrivex.inliteapp.presentation.adapters.LightZoneIconAdapter
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneDiscoveredUiModel

/**
 * Instances should come from newInstance, which always sets the
 * "device_id" argument.
 */
class ConfigureLightZoneFragment : Fragment(), LightZoneConfigureAdapter.LightZonConfigureItemClickListener, LightZoneIconAdapter.LightZoneIconListener {



    private var iconDialog : AlertDialog? = null


    companion object {
        @JvmStatic
        fun newInstance(smartHubId : Int): ConfigureLightZoneFragment {
            return ConfigureLightZoneFragment().apply {
                arguments = Bundle().apply {
                   putInt("device_id",smartHubId)
                }
            }
        }
    }


    private val viewModel : ConfigureLightZoneViewModel by viewModel()
    /**
     * Created with this fragment as its listener, so item taps arrive at onItemClick.
     */
    private val adapter = LightZoneConfigureAdapter(this)


    private lateinit var binding: FragmentConfigureLightZoneBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfigureLightZoneBinding.inflate(layoutInflater, container, false)
        // Lets LiveData expressions bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.rcvLightZones.adapter = adapter

        // Back and skip both just finish the host activity.
        binding.actionBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.actionSkip.setOnClickListener {
            requireActivity().finish()
        }



        // Observers use viewLifecycleOwner so they are dropped when the view is destroyed and not
        // duplicated when it is recreated.
        viewModel.lightZones.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.layoutGeneralText.setTitle(it)
        }
        viewModel.buttonText.observe(viewLifecycleOwner) {
            binding.actionSkip.text = it
        }


        // requireArguments throws if no bundle was set; getInt gives 0 if the key is absent, which
        // newInstance prevents by always setting it.
        val id = requireArguments().getInt("device_id")
        viewModel.setDeviceId(id)
        requireArguments()


        return binding.root
    }


    override fun onItemClick(lightZone: LightZoneDiscoveredUiModel) {
        // The view model is told about the output before the dialog opens.
        viewModel.deviceSetup(lightZone.outputId)
        ConfigureLightZoneDialogFragment.createInstance(
                lightZone.smartHubId,
                lightZone.outputId,
                listOf(
                    ConfigureLightZoneState.FINDING_LIGHT_ZONE,
                    ConfigureLightZoneState.SET_NAME,
                    ConfigureLightZoneState.SET_ICON
                )
        ).show(requireActivity().supportFragmentManager, ConfigureLightZoneDialogFragment.TAG)
    }

    override fun chooseIcon(deviceId: Int, outputId : Int, iconIndex: Int) {
        iconDialog?.let { it.cancel() }
    }




}
