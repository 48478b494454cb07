/*
 * Turns the three ids passed to setIds into observable hub, zone and lamp data for one light zone.
 * _ids switches to the garden's device events. smartHub and smartLamps both filter that list, and
 * lightZone is derived from smartHub. Nothing is emitted before setIds is called, and the filters
 * read _ids.value when they run rather than capturing it. Name and icon changes are sent through
 * dataModelSender.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampSearchState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

class LightZoneDetailViewModel(
    private val application: Application,
    private val dataModelSender: DataModelSender,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val reachabilityManager: DeviceReachabilityManager
) : ViewModel() {

    /**
     * Holds the IDs of the light zone: Triple(gardenId, outputId, smartHubId).
     */
    private val _ids = MutableLiveData<Triple<String, Int, Int>>()

    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _ids.switchMap {
        deviceInfoRepository.getAllInGarden(it.first)
    }

    val smartHub = deviceInfo.switchMap { devices ->
        liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            // A null device list produces no emission, so observers keep their previous hub.
            if (devices != null) {
                val hub = devices.map { it.concrete }
                    .filterIsInstance<SmartHub>()
                    .firstOrNull { it.deviceId == _ids.value?.third }
                emit(hub)
            }
        }
    }

    val lightZone = smartHub.switchMap { smartHub ->
        liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            // Null is emitted both when the hub is null and when no zone's outputId (as Int)
            // equals the second id, so observers can clear the screen.
            val lightZone = smartHub?.let { hub ->
                hub.lightZones?.firstOrNull { lightZone ->
                    lightZone.outputId.toInt() == _ids.value?.second
                }
            }
            emit(lightZone)
        }
    }

    val smartLamps: LiveData<List<SmartLampUiModel>> = deviceInfo.switchMap {
        liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            if (it != null) {
                val smartLamps = it.map { it.concrete }
                    .filterIsInstance<SmartLamp>()
                    .filter { it.isInGroup(meshId = _ids.value?.third, subId = _ids.value?.second) }
                    .mapIndexed { i, lamp ->
                        SmartLampUiModel(
                            id = "${lamp.smartHubId}-${lamp.outputId}",
                            smartLampId = lamp.deviceId,
                            name = lamp.getDisplayName(application),
                            resourceId = lamp.iconResourceId,
                            searchState = SmartLampSearchState.FOUND,
                            firmwareVersion = lamp.updateFirmwareVersion,
                            header = if (i == 0)
                                application.getString(R.string.smart_lamps_in_this_light_zone)
                            else
                                null,
                            isReachable = reachabilityManager.isDeviceReachable(lamp.deviceId)
                        )
                    }
                emit(smartLamps)
            }
        }
    }

    fun setOutputName(transformerId: Int, lightZoneOutputId: Int, name: String, icon: Int) {
        dataModelSender.setOutputName(transformerId, lightZoneOutputId, name, icon)
    }

    fun setOutputIcon(icon: Int) {
        // Does nothing until lightZone has emitted a non-null zone. It resends the current name
        // with the new icon, using the zone's deviceId as the transformer id.
        lightZone.value?.let {
            dataModelSender.setOutputName(it.deviceId, it.outputId.toInt(), it.name, icon)
        }
    }

    fun setIds(gardenId: String, outputId: Int, smartHubId: Int) {
        // postValue lets this be called from any thread. Quick successive calls before the main
        // thread runs may collapse into the last one.
        _ids.postValue(Triple(gardenId, outputId, smartHubId))
    }
}
