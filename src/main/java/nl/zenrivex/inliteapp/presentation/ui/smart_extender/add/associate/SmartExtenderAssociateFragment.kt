package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.databinding.FragmentSmartExtenderAssociateBinding

/**
 * Screen which associates the Smart Extender and shows the progress, success or error state.
 */
class SmartExtenderAssociateFragment : Fragment() {

    lateinit var binding: FragmentSmartExtenderAssociateBinding

    private val viewModel: SmartExtenderAssociateViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model kept across recreation already has a state; a new one has none.
        if (viewModel.viewState.value == null) {
            // getInt gives null only when there are no arguments at all. It gives 0 when arguments
            // exist but the key is missing.
            val deviceId = arguments?.getInt("device_id")
            if (deviceId != null) {
                viewModel.associate(deviceId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSmartExtenderAssociateBinding.inflate(layoutInflater, container, false).apply {
        binding = this
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@SmartExtenderAssociateFragment.viewModel

        // Both result screens end the whole host activity instead of going back a step.
        layoutSmartExtenderSuccess.btnPrimary.setOnClickListener { activity?.finish() }
        layoutSmartExtenderError.btnPrimary.setOnClickListener { activity?.finish() }
    }.root


    companion object {
        @JvmStatic
        fun newInstance(smartExtenderId: Int) =
            SmartExtenderAssociateFragment().apply {
                // The key must match the one read in onCreate. For example, newInstance(7)
                // makes the fragment associate device 7.
                arguments = Bundle().apply {
                    putInt("device_id", smartExtenderId)
                }
            }
    }
}
