/*
 * Runs the confirmation step of adding a smart extender. It reads the device id from the fragment
 * arguments and asks the view model to make that device identify itself by its LED. Confirm
 * replaces the add container with the associate fragment for the same id. Help replaces it with a
 * new discovery fragment. Neither transaction is added to the back stack, so Back does not return
 * to this screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartExtenderConfirmationBinding
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate.SmartExtenderAssociateFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery.SmartExtenderDiscoveryFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartExtenderConfirmationFragment : Fragment() {

    companion object {

        /**
         * newInstance writes this key and onCreateView reads it, so both must use the same key.
         */
        private const val KEY_DEVICE_ID = "device_id"

        @JvmStatic
        fun newInstance(smartExtenderId: Int) =
            SmartExtenderConfirmationFragment()
                .apply {
                    // For example, newInstance(7) stores device_id = 7, and that id is later
                    // passed to the LED call and to the associate fragment.
                    arguments = bundleOf(Pair(KEY_DEVICE_ID, smartExtenderId))
                }
    }

    private val viewModel by viewModel<SmartExtenderConfirmationViewModel>()

    lateinit var binding: FragmentSmartExtenderConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner makes LiveData bound in the layout follow the view's lifecycle,
        // not the fragment's.
        binding = FragmentSmartExtenderConfirmationBinding
            .inflate(layoutInflater, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

        // Uses a new discovery fragment without back stack, so discovery starts over from its
        // first state.
        binding.help.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    R.id.container_add_smart_extender,
                    SmartExtenderDiscoveryFragment()
                )
                ?.commit()
        }

        // Bundle.getInt returns 0 when the key is missing, so the block is skipped only when
        // arguments is null. In that case no LED command is sent and confirm gets no listener.
        arguments?.getInt(KEY_DEVICE_ID)?.let { deviceId ->
            viewModel.sendIdentifierLed(deviceId)
            binding.confirm.setOnClickListener {
                openAssociateFragment(deviceId)
            }
        }

        return binding.root
    }

    /**
     * Passes the same device id on to the associate step, replacing this fragment without back
     * stack.
     */
    private fun openAssociateFragment(deviceId: Int) =
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.container_add_smart_extender,
                SmartExtenderAssociateFragment.newInstance(deviceId)
            )
            ?.commit()
}
