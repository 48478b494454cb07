/*
 * Runs the confirmation step of adding a smart bridge. When the view is built, it reads the hub id
 * from the arguments and asks the view model to make that hub identify itself by LED. It then
 * wires the confirm button to swap the add container over to the associate step for the same id.
 * "Choose other" closes the whole hosting activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartBridgeConfirmationBinding
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate.SmartBridgeAssociateFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Build it through newInstance so the hub id always arrives in the arguments.
 */
class SmartBridgeConfirmationFragment : Fragment() {

    private val viewModel: SmartBridgeConfirmationViewModel by viewModel()

    lateinit var binding: FragmentSmartBridgeConfirmationBinding

    /**
     * Replaces the content of the activity's add container without adding to the back stack, so
     * Back does not return to this step. If the fragment is detached, activity is null and nothing
     * happens.
     */
    private fun openAssociateFragment(smartHubId: Int) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                R.id.smart_bridge_add_container_view,
                SmartBridgeAssociateFragment.newInstance(smartHubId)
            )?.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentSmartBridgeConfirmationBinding.inflate(layoutInflater, container, false)

        // Ties bound data to the view's lifecycle, so updates stop when the view is destroyed even
        // if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.actionChooseOther.setOnClickListener {
            activity?.finish()
        }

        // Without arguments no LED command is sent and confirm keeps no listener. A missing key
        // makes getInt return 0.
        arguments?.let {
            val smartHubId = it.getInt("device_id")
            // Runs on every onCreateView, so the LED command is sent again whenever the view is
            // rebuilt.
            viewModel.sendIdentifierLed(smartHubId)

            binding.confirm.setOnClickListener { openAssociateFragment(smartHubId) }

        }
        return binding.root
    }

    companion object {
        /**
         * Stores the id under the same "device_id" key that onCreateView reads back.
         */
        @JvmStatic
        fun newInstance(smartHubId: Int) =
            SmartBridgeConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putInt("device_id", smartHubId)
                }
            }
    }
}
