/*
 * Runs the lamp discovery screen and binds its layout to its own view model. On a first creation
 * it loads the original lamps into the activity-scoped shared view model, starts the compatibility
 * check and posts a garden-switched event. It then watches the view state, and once that state
 * reaches Overview it adds the confirmation fragment in the activity's container.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartLampDiscoveryBinding
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddSharedViewModel
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampFragment
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import org.greenrobot.eventbus.EventBus

class SmartLampDiscoveryFragment : Fragment() {
    private lateinit var binding : FragmentSmartLampDiscoveryBinding
    private val viewModel : SmartLampDiscoveryViewModel by viewModel()
    val sharedViewModel : SmartLampAddSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartLampDiscoveryBinding.inflate(layoutInflater, container, false)
        // With the view's lifecycle as owner, LiveData bindings in the layout stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Finishing the activity ends the whole add flow, not only this screen.
        binding.layoutSmartLampUpdateNeeded.btnClose.setOnClickListener { activity?.finish() }

        // A view model kept across recreation already has a state; a new one has none.
        if (viewModel.viewState.value == null) {
            // Keeps the garden's lamps as they were before the teach-in, for the confirmation's comparison
            sharedViewModel.loadOriginalSmartLamps()

            viewModel.checkIfCompatible()
            EventBus.getDefault().post(OnGardenSwitchedEvent())
        }

        // A new observer gets the current value at once, so a recreated view in the Overview state
        // calls openOverview again; its guard stops a second confirmation fragment.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if(state == TeachInState.Overview)
                openOverview()
        }

        return binding.root
    }

    private fun openOverview() {
        // Does nothing once the fragment is detached, or when a recreated activity already holds
        // the overview.
        if (activity?.supportFragmentManager?.fragments?.any { it is ConfirmationSmartLampFragment } == true) return
        activity?.supportFragmentManager?.commit{
            setReorderingAllowed(true)
            // Adding rather than replacing leaves this fragment in place beneath the confirmation.
            add(R.id.smart_lamp_add_container_view, ConfirmationSmartLampFragment())
        }
    }
}
