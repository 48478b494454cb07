/*
 * Turns a garden id into LiveData. The id set by setGardenId drives both the garden's device-info
 * events and its connection state through switchMap. The events are narrowed to smart hubs on the
 * IO dispatcher. Nothing emits until an id has been set.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent

class SmartHubOverviewViewModel(
    val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    val connectionStateRepository: ConnectionStateRepository
) : ViewModel() {
    private val _mongoId = MutableLiveData<String>()
    /**
     * Each new id switches to that garden's repository LiveData and drops the previous source.
     */
    private val _deviceInfo: LiveData<List<DeviceInfoEvent>> = _mongoId.switchMap { id ->
        deviceInfoRepository.getAllInGarden(id)
    }
    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    val connectionState: LiveData<ConnectionState> = _mongoId.switchMap { id ->
        connectionStateRepository.findByGardenId(id)
    }

    // Keeps only the devices of the garden that are smart hubs
    val smartHubs: LiveData<List<SmartHub>> = deviceInfo.switchMap { deviceInfoEvents ->
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // A null list emits nothing, so observers keep the last list they got.
            if (deviceInfoEvents != null) {
                // For example, three events of which two have a SmartHub as concrete value emit a
                // list of two.
                val smartHubs = deviceInfoEvents.map { event -> event.concrete }
                    .filterIsInstance<SmartHub>()
                emit(smartHubs)
            }
        }
    }

    fun setGardenId(gardenId: String) {
        // postValue applies the id later on the main thread, so several quick calls may leave only
        // the last id.
        _mongoId.postValue(gardenId)
    }
}
