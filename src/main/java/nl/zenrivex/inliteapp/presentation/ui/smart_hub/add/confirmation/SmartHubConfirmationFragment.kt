/*
 * Shows the confirmation step of adding a smart hub. The device id and hub type come from the
 * arguments that newInstance sets, and requireArguments throws if the fragment is created any
 * other way. The type is passed to the view model, whose LiveData sets the two images that
 * blinkView alternates between. The device id goes to the view model's identify-LED request.
 * Confirming replaces the add container with the associate screen for the same device and type.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartHubConfirmationBinding
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate.SmartHubAssociateFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val BUNDLE_SMART_HUB_TYPE = "bundle_smart_hub_type"

private const val BUNDLE_DEVICE_ID = "bundle_device_id"

class SmartHubConfirmationFragment : Fragment() {

    private val viewModel: SmartHubConfirmationViewModel by viewModel()
    lateinit var binding: FragmentSmartHubConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartHubConfirmationBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The type is stored as an enum ordinal, so it is mapped back with findWithDefault rather
        // than read as an enum.
        val typeId = requireArguments().getInt(BUNDLE_SMART_HUB_TYPE)
        viewModel.setSmartHubType(SmartHubType.findWithDefault(typeId))

        viewModel.smartHubType.observe(viewLifecycleOwner) { type ->
            binding.blinkView.apply {
                setFirstImage(type.blinkingOnResourceId)
                setSecondImage(type.blinkingOffResourceId)
                blink()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Help finishes the whole hosting activity, which ends the add flow rather than only this
        // step.
        binding.help.setOnClickListener { activity?.finish() }

        val deviceId = requireArguments().getInt(BUNDLE_DEVICE_ID)
        val typeId = requireArguments().getInt(BUNDLE_SMART_HUB_TYPE)
        // This runs each time the view is created, so a recreated view sends the identify command
        // again.
        viewModel.sendIdentifierLed(deviceId)

        binding.confirm.setOnClickListener { openAssociateFragment(deviceId, SmartHubType.findWithDefault(typeId)) }
    }

    private fun openAssociateFragment(deviceId: Int, type: SmartHubType) {
        // The safe calls make nothing happen when the fragment has no activity. The replace is not
        // added to the back stack.
        activity?.supportFragmentManager?.beginTransaction()?.also { transaction ->
            transaction.replace(R.id.smart_hub_add_container_view, SmartHubAssociateFragment.newInstance(deviceId, type))
            transaction.commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(smartHubId: Int, type: SmartHubType): SmartHubConfirmationFragment {
            return SmartHubConfirmationFragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putInt(BUNDLE_DEVICE_ID, smartHubId)
                    // Only the ordinal is saved, so reordering SmartHubType constants changes
                    // which type an existing bundle decodes to.
                    bundle.putInt(BUNDLE_SMART_HUB_TYPE, type.ordinal)
                }
            }
        }
    }
}
