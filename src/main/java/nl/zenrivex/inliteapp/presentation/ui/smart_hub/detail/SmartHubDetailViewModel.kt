/*
 * Resolves one smart hub and its light zones for a detail screen from a garden id and a hub id.
 * setIds feeds the pair into a LiveData chain. The chain reloads the garden's device info from the
 * repository, picks the matching hub, and turns its zones into overview UI models. Renaming goes
 * straight to the repository on the IO dispatcher.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

class SmartHubDetailViewModel(
    private val dataModelSender: DataModelSender,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
) : ViewModel() {
    /**
     * Holds (gardenId, smartHubId). Only the garden id drives the repository query. The hub id is
     * read back from this value when filtering.
     */
    internal val _ids = MutableLiveData<Pair<String, Int>>()
    private val _deviceInfo = _ids.switchMap {
        deviceInfoRepository.getAllInGarden(it.first)
    }

    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    /**
     * For ids ("g1", 5), emits the first SmartHub with deviceId 5. If no hub matches, it emits
     * null.
     */
    val smartHub = Transformations.switchMap(deviceInfo) {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Nothing is emitted while the device info list is missing
            it?.let { list ->
                emit(
                    list.map { it.concrete }.filterIsInstance<SmartHub>().firstOrNull { hub ->
                        hub.deviceId == _ids.value?.second
                    }
                )
            }
        }
    }

    val lightZones = Transformations.switchMap(smartHub) {
        // Emits null when the hub is null or has no zones. A hub with deviceId 7 and output 2
        // yields id "7-2".
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(
                it?.lightZones?.map { zone ->
                    LightZoneOverviewUiModel(
                        id = "${it.deviceId}-${zone.outputId.toInt()}",
                        smartHubId = it.deviceId,
                        outputId = zone.outputId.toInt(),
                        sectionHeader = null,
                        iconResourceId = zone.icon,
                        name = zone.name
                    )
                }
            )
        }
    }

    /**
     * Set selected Garden & SmartHub id's
     */
    fun setIds(gardenId: String, smartHubId: Int) {
        // postValue lets callers use any thread. The pair reaches observers later on the main
        // thread.
        _ids.postValue(gardenId to smartHubId)
    }

    fun updateTransformerName(deviceId: Int, updatedName: String) {
        // Runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            deviceInfoRepository.updateTransformerName(deviceId, updatedName)
        }
    }
}
