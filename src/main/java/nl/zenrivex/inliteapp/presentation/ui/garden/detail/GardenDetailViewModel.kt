/*
 * Derives the garden detail screen's connection state from the garden's active flag and its
 * devices' connection events. setGardenId or switchToActive sets the garden id, which switchMap
 * turns into that garden's device info; viewState combines it with an explicit base state. An
 * inactive garden is reported as GARDEN_NOT_ACTIVE unless a switch is under way, in which case
 * device states decide.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import nl.zenrivex.inliteapp.utils.ext.combineWith
import org.greenrobot.eventbus.EventBus

class GardenDetailViewModel(
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
) : ViewModel() {

    /**
     * Set by switchToActive so the combine ignores a stale GARDEN_NOT_ACTIVE base state;
     * setGardenId clears it.
     */
    private var isSwitching = false
    private val _gardenId = MutableLiveData<String>()
    /**
     * Each posted id replaces the source with that garden's device info events.
     */
    private val _deviceInfo: LiveData<List<DeviceInfoEvent>> =
        _gardenId.switchMap {
            deviceInfoRepository.getAllInGarden(it)
        }

    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    private val _gardenName = MutableLiveData<String>()
    val gardenName = _gardenName

    /**
     * Only hubs, lamps, extenders and bridges count; events for other concrete types never match.
     */
    private fun List<DeviceInfoEvent>.hasDeviceOfState(stateToMatch: DeviceInfoEvent.State): Boolean {
        return this.filter { it.state == stateToMatch }.map { it.concrete }
            .any { it is SmartHub || it is SmartLamp || it is SmartExtender || it is SmartBridge }
    }

    private val _viewState = MutableLiveData<GardenDetailViewState>()

    // A new combined LiveData is built on every access
    val viewState: LiveData<GardenDetailViewState>
        get() = combineWith(_viewState, deviceInfo) { state, deviceInfo ->
            var newState = state

            // Example: an active garden with one connected lamp and one connecting hub gives
            // CONNECTED; no matching devices or no device info yet gives GARDEN_NOT_CONNECTED.
            if (newState != GardenDetailViewState.GARDEN_NOT_ACTIVE || isSwitching) {
                val hasConnectedDevice =
                    deviceInfo?.hasDeviceOfState(DeviceInfoEvent.State.IsConnected) == true
                val hasIsConnectingDevice =
                    deviceInfo?.hasDeviceOfState(DeviceInfoEvent.State.IsConnecting) == true

                newState = when {
                    hasConnectedDevice -> GardenDetailViewState.CONNECTED
                    hasIsConnectingDevice -> GardenDetailViewState.CONNECTING
                    else -> GardenDetailViewState.GARDEN_NOT_CONNECTED
                }
            }

            newState
        }

    fun setGardenId(gardenId: String) {
        isSwitching = false
        // Blocks the calling thread until the lookup finishes; a missing garden posts a null name
        // and counts as not active.
        val garden = runBlocking { gardenRepository.findByIdSuspend(gardenId) }

        _gardenName.postValue(garden?.name)

        if (garden?.active == true) {
            _gardenId.postValue(gardenId)
        } else {
            _viewState.postValue(GardenDetailViewState.GARDEN_NOT_ACTIVE)
        }
    }

    fun switchToActive(gardenId: String) {
        isSwitching = true
        runBlocking { gardenRepository.switchGarden(gardenId) }
        EventBus.getDefault().post(OnGardenSwitchedEvent())
        _gardenId.postValue(gardenId)
    }

}
