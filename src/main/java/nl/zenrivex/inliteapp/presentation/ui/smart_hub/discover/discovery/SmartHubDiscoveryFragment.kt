/*
 * Shows the smart hubs that the view model discovers and decides where the user goes once they
 * continue. The view model's smartHubs list feeds the adapter, and its viewState toggles a
 * troubleshooting hint in the layout. Discovery follows the lifecycle: it starts in onResume and
 * pauses in onPause. onDestroy clears subscriptions and fires the switch back to the active
 * garden's network. The continue action reads login state and the active garden, then either
 * validates email, creates an onboarding garden or switches to the active one.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.FragmentSmartHubDiscoveryBinding
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.presentation.adapters.SmartHubDiscoveredAdapter
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.SmartHubAddActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start.SmartLampStartActivity
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.Resource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartHubDiscoveryFragment :
    Fragment(),
    SmartHubDiscoveredAdapter.SmartHubDiscoveredClickListener {

    private val viewModel: SmartHubDiscoveryViewModel by viewModel()

    private lateinit var binding: FragmentSmartHubDiscoveryBinding

    private val compositeDisposable = CompositeDisposable()
    /**
     * The fragment itself is passed as the click listener, so taps on a list row arrive in
     * onItemClick.
     */
    private val adapter = SmartHubDiscoveredAdapter(this)
    private val userRepository: DefaultUserRepository by inject()
    private val gardenRepository: SmartGardenRepository by inject()

    private val switchToActiveNetworkUseCase: SwitchToActiveGardenUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSmartHubDiscoveryBinding.inflate(layoutInflater, container, false)
        // Setting the view lifecycle owner lets LiveData used by layout binding expressions update
        // only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.listFoundSmartHubs.adapter = adapter

        // The retry button resets the view state and network in the view model and then starts a
        // new discovery run.
        binding.layoutGeneralError.btnPrimary.setOnClickListener {
            viewModel.restartDiscover()
        }

        viewModel.smartHubs.observe(viewLifecycleOwner) { smartHubDiscoveredUiModels ->
            adapter.submitList(smartHubDiscoveredUiModels)
        }
        binding.actionContinue.setOnClickListener {
            continueNext()
        }
        // Only DISCOVERING_WITH_TIP shows the troubleshooting text; every other state sets both
        // fields to null, which hides the hint again, for example once FOUND arrives.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                SmartHubDiscoverState.DISCOVERING_WITH_TIP -> {
                    binding.troubleshootTitle = getString(R.string.smart_hub_searching_troubleshoot_hint_title)
                    binding.troubleshootSubTitle = getString(R.string.smart_hub_searching_troubleshoot_hint_description)
                }
                else -> {
                    binding.troubleshootTitle = null
                    binding.troubleshootSubTitle = null
                }
            }
        }
        return binding.root
    }

    /**
     * Picks one of three paths: not logged in goes to email validation, an onboarding garden gets
     * created, and any other case switches to the active garden.
     */
    private fun continueNext() {
        val isLoggedIn = userRepository.isLoggedIn()
        // runBlocking holds the calling thread until the active garden is read, because the branch
        // below depends on it.
        val smartHub = runBlocking {
            gardenRepository.getActiveGardenSuspend()
        }
        // The early return means the lamp start screen below is not opened for logged-out users.
        if (!isLoggedIn) {
            startActivity(Intent(requireContext(), ValidateEmailActivity::class.java))
            activity?.finish()
            return
        } else if (smartHub != null && smartHub.isOnboarding) {
            // The activity finishes on both SUCCESS and ERROR; any other status, such as one still
            // in progress, is ignored until a final one arrives.
            gardenRepository.create(smartHub)
                .observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> activity?.finish()
                        Resource.Status.ERROR -> activity?.finish()
                        else -> {}
                    }
                }
        } else {
            viewModel.switchToActiveAndUpdateActiveGarden()
            activity?.finish()
        }
        // Runs after the two other branches, even while the create above is still pending.
        SmartLampStartActivity.startActivity(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        // The returned subscription is not kept, so it is not part of compositeDisposable and
        // outlives this clear.
        switchToActiveNetworkUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
    }

    override fun onPause() {
        super.onPause()
        // Pausing removes the current discovery subscription, so found-device events are dropped
        // until onResume starts a new run.
        viewModel.pauseDiscover()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startDiscover()
    }

    override fun onItemClick(smartHubDiscoveredUiModel: SmartHubDiscoveredUiModel) {
        // Opens the add flow for the tapped hub, using its device id and type.
        SmartHubAddActivity.startActivity(
            requireContext(),
            smartHubDiscoveredUiModel.deviceId,
            smartHubDiscoveredUiModel.type
        )
    }
}
