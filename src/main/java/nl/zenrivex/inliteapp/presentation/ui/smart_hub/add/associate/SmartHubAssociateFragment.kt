/*
 * Starts associating the smart hub whose id came in the arguments and shows progress through the
 * view model bound to the layout. When the state becomes Success, it waits two seconds and then
 * replaces itself with the light zone configuration screen for the same id. The primary buttons on
 * the success and error layouts both finish the hosting activity. Both arguments must be set
 * through newInstance before the view is created.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartHubAssociateBinding
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.ui.light_zone.configure.ConfigureLightZoneFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Arguments come from newInstance, which always sets both arguments that requireArguments() below
 * depends on.
 */
class SmartHubAssociateFragment : Fragment() {

    /**
     * Koin supplies this view model, scoped to the fragment, so it survives configuration changes.
     */
    private val viewModel by viewModel<SmartHubAssociateViewModel>()

    lateinit var binding: FragmentSmartHubAssociateBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartHubAssociateBinding.inflate(layoutInflater, container, false)
        // The lifecycle owner lets LiveData bound in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing id would associate
            // device 0.
            val smartExtenderId = it.getInt(BUNDLE_DEVICE_ID)
            viewModel.associate(smartExtenderId)
        }

        with(binding.layoutSmartHubSuccess) {
            btnPrimary.setOnClickListener { activity?.finish() }
        }

        with(binding.layoutSmartHubError) {
            btnPrimary.setOnClickListener { activity?.finish() }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                // Show the connected state briefly before moving on
                SmartHubAssociateState.Success -> viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    // Runs on the view's lifecycleScope only while resumed, so it is cancelled
                    // when the view is destroyed.
                    delay(SMART_HUB_CONNECTED_DELAY_IN_MILLiSECONDS)
                    openConfigureLightZone()
                }
                else -> {}
            }
        }

        // Reads the ordinal written by newInstance; requireArguments throws if the fragment was
        // created without arguments.
        val typeOrdinal = requireArguments().getInt(BUNDLE_SMART_HUB_TYPE)
        viewModel.setSmartHubType(SmartHubType.findWithDefault(typeOrdinal))

        return binding.root
    }

    private fun openConfigureLightZone() {
        // The id used for association is reused as the hub id on the next screen.
        val smartHubId = requireArguments().getInt(BUNDLE_DEVICE_ID)
        val fragment = ConfigureLightZoneFragment.newInstance(smartHubId)
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // Replace removes this fragment from the container, so back navigation does not return
            // here.
            replace(R.id.smart_hub_add_container_view, fragment)
            commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(smartExtenderId: Int, type: SmartHubType) =
            SmartHubAssociateFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_DEVICE_ID, smartExtenderId)
                    // The type is stored by ordinal, so reordering SmartHubType would change what
                    // existing arguments decode to.
                    putInt(BUNDLE_SMART_HUB_TYPE, type.ordinal)
                }
            }
    }
}

private const val BUNDLE_DEVICE_ID = "bundle_device_id"

private const val BUNDLE_SMART_HUB_TYPE = "bundle_smart_hub_type"

/**
 * At 2000 ms, the Success state stays visible for two seconds before the screen changes.
 */
const val SMART_HUB_CONNECTED_DELAY_IN_MILLiSECONDS = 2000L
