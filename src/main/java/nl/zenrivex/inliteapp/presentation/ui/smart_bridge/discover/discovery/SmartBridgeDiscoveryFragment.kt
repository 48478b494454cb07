/*
 * Shows the bridges found by the discovery view model and closes the hosting activity once any
 * bridge is configured or the user confirms. The view model supplies the bridge list, the
 * configured IDs and the screen state as LiveData, all observed on the view lifecycle; the state
 * only switches the troubleshooting hint texts on the binding. Tapping an item opens the add
 * screen for that device ID, and each resume asks again to switch to the default network.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import io.reactivex.disposables.CompositeDisposable

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartBridgeDiscoveryBinding
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.adapters.SmartBridgeDiscoveredAdapter
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.SmartBridgeAddActivity

class SmartBridgeDiscoveryFragment :
    Fragment(), SmartBridgeDiscoveredAdapter.SmartHubDiscoveredClickListener {

    private lateinit var binding: FragmentSmartBridgeDiscoveryBinding
    private val viewModel: SmartBridgeDiscoveryViewModel by viewModel()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val adapter = SmartBridgeDiscoveredAdapter(this)

    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartBridgeDiscoveryBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.listFoundSmartHubs.adapter = adapter
        // Each new list replaces the adapter contents; observing with viewLifecycleOwner stops
        // updates once the view is destroyed, even if the fragment instance survives.
        viewModel.smartHubs.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })

        // Continue and the error screen's primary button both close the hosting activity rather
        // than moving within it.
        binding.actionContinue.setOnClickListener {
            activity?.finish()
        }

        binding.layoutGeneralError.btnPrimary.setOnClickListener {
            activity?.finish()
        }

        // Configured IDs start as an empty list, so the first emission keeps the screen open; the
        // first non-empty list, meaning at least one bridge was configured, finishes the activity.
        viewModel.configuredDeviceIds.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                activity?.finish()
            }
        })

        // Only DISCOVERING_WITH_TIP shows the hint; every other state, including FOUND and
        // NONE_FOUND, sets both texts to null.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            when(viewState) {
                SmartBridgeDiscoverState.DISCOVERING_WITH_TIP -> {
                    binding.setTroubleshootTitle(getString(R.string.smart_bridge_searching_troubleshoot_hint_title))
                    binding.setTroubleshootSubTitle(getString(R.string.smart_bridge_searching_troubleshoot_hint_description))
                }
                else -> {
                    binding.setTroubleshootTitle(null)
                    binding.setTroubleshootSubTitle(null)
                }
            }
        })



        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from the add screen, so the switch to
        // the default network is requested again each time.
        switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues()).subscribe()
    }

    override fun onItemClick(deviceId: Int) {
        val intent = Intent(requireContext(), SmartBridgeAddActivity::class.java).apply {
            // The add screen receives the ID under the "device_id" key and has to read it with
            // that same key.
            putExtra("device_id", deviceId)
        }
        startActivity(intent)
    }
}
