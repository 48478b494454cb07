/*
 * Supplies the settings screen with the garden list, the active garden and that garden's
 * connection state, and builds a labelled copy of the garden list. The connection state is looked
 * up again through switchMap each time the active garden changes. The labelled list is rebuilt
 * from the pair that DoubleTrigger delivers, so it follows both the gardens and the current
 * connection state.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.settings

import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.utils.DoubleTrigger
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SettingsViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val gardenRepository: SmartGardenRepository,
    private val connectionStateRepository: ConnectionStateRepository,
    private val application: MyApplication
) : RxViewModel(schedulerProvider) {

    val gardens = gardenRepository.getAll()

    val activeGarden = gardenRepository.getActiveGarden()

    val connectionState = Transformations.switchMap(activeGarden) {
        // When no garden is active the lookup still runs, with an empty-string id in place of a
        // garden id.
        connectionStateRepository.findByGardenId(it?.id ?: "")
    }

    // Rebuilds the garden list whenever either the connection state or the gardens change
    val convertedGardens = Transformations.switchMap(DoubleTrigger(connectionState, gardens)) { connectionStateAndGarden ->
        return@switchMap liveData {
            val connectionState = connectionStateAndGarden.first
            val gardens = connectionStateAndGarden.second
            // Branches are checked in order and the first true one wins, so connecting takes
            // precedence over connected; both connecting checks give the same label, and a null
            // state falls to the unlabelled else branch.
            val items = when {
                connectionState?.isConnectingViaSmartBridge() == true -> {
                    gardens?.map {
                        it.toUiModel(application.getString(R.string.motion_detector_connecting_title))
                    }
                }
                connectionState?.isConnectingViaBluetooth() == true -> {
                    gardens?.map {
                        it.toUiModel(application.getString(R.string.motion_detector_connecting_title))
                    }
                }
                connectionState?.isConnectedViaSmartBridge() == true -> {
                    gardens?.map {
                        it.toUiModel(application.getString(R.string.connected_via_smart_bridge))
                    }
                }
                connectionState?.isConnectedViaBluetooth() == true -> {
                    gardens?.map {
                        it.toUiModel(application.getString(R.string.connected_via_bluetooth))
                    }
                }
                else -> {
                    gardens?.map {
                        it.toUiModel()
                    }
                }
            }
            // If the gardens list is null, null is emitted rather than an empty list.
            emit(items)
        }
    }

}
