/*
 * Turns a garden id into the rows shown on the light zone overview. setGardenId posts to
 * _gardenId, which switches to the repository's devices for that garden. That list is narrowed to
 * SmartHub devices, and each hub's light zones are flattened into UI models. Every stage uses
 * switchMap, so a new garden id or new device data replaces the downstream LiveData, and the
 * mapping steps run on the IO dispatcher.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel

class LightZoneOverviewViewModel(
        private val deviceInfoRepository: DefaultDeviceInfoEventRepository
) : ViewModel() {
    private val _gardenId = MutableLiveData<String>()
    private val _deviceInfo = _gardenId.switchMap { gardenId ->
        deviceInfoRepository.getAllInGarden(gardenId)
    }
    private val deviceInfo = _deviceInfo
    val smartHubs: LiveData<List<SmartHub>> =
            Transformations.switchMap(deviceInfo) {
                liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                    // A null device list emits nothing, so downstream values are kept. For
                    // example, a list with one SmartHub and one other device yields a one-element
                    // hub list.
                    it?.map { device -> device.concrete }?.filterIsInstance<SmartHub>()?.let {
                        emit(it)
                    }
                }
            }
    val lightZones: LiveData<List<LightZoneOverviewUiModel>?> =
            Transformations.switchMap(smartHubs) { smartHubs ->
                liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                    emit(smartHubs?.flatMap { it.lightZones }?.map {
                        // The zone's hub is matched by deviceId. If no hub matches, smartHubId
                        // falls back to 0 and the id contains "null". For example, hub 7 with
                        // output 2 gives id "7-2".
                        val smartHub = smartHubs.firstOrNull { hub -> hub.deviceId == it.deviceId }
                        // Only the hub's first output carries the hub name
                        val groupName =
                                if (it.outputId.toInt() == 0 && smartHub != null) smartHub.name else null
                        LightZoneOverviewUiModel(
                                id = "${smartHub?.deviceId}-${it.outputId}",
                                smartHubId = smartHub?.deviceId ?: 0,
                                outputId = it.outputId.toInt(),
                                sectionHeader = groupName,
                                iconResourceId = it.icon,
                                name = it.name
                        )
                    })
                }
            }

    fun setGardenId(gardenId: String) {
        // postValue sets the value later on the main thread, so this can be called from any
        // thread. If it is called several times quickly, only the last id is delivered.
        _gardenId.postValue(gardenId)
    }
}
