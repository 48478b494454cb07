package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import nl.zenrivex.inliteapp.databinding.FragmentSmartBridgeAssociateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Callers should go through newInstance, so the id travels in the arguments
 * bundle and is restored with the fragment.
 */
class SmartBridgeAssociateFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(smartExtenderId: Int): SmartBridgeAssociateFragment {
            return SmartBridgeAssociateFragment().apply {
                arguments = Bundle().apply {
                    putInt("device_id", smartExtenderId)
                }
            }
        }
    }

    private val viewModel: SmartBridgeAssociateViewModel by viewModel()
    lateinit var binding: FragmentSmartBridgeAssociateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSmartBridgeAssociateBinding.inflate(layoutInflater, container, false)
        // Ties the layout's data-bound observers to the view lifecycle, so they stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // With no arguments, no add is started. A missing key reads as 0. A view recreated over a
        // view model that already has a state does not start it again.
        arguments?.takeIf { viewModel.viewState.value == null }?.let {
            val deviceId = it.getInt("device_id")
            viewModel.addSmartBridge(deviceId)
        }
        // Success and error both close the host activity.
        binding.layoutSmartBridgeSuccess.btnPrimary.setOnClickListener {
            activity?.finish()
        }

        binding.layoutSmartBridgeError.btnPrimary.setOnClickListener {
            activity?.finish()
        }
        return binding.root
    }
}
