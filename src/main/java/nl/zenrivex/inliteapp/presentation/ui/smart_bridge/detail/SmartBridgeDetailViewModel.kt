/*
 * Turns a garden id into a detail-screen state through a chain of LiveData switchMaps. Setting the
 * id loads that garden's device info events from the repository. The first smart bridge among them
 * is picked on the IO dispatcher. That bridge, or its absence, then becomes Connected or Empty.
 * Nothing emits until setGardenId is called.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

class SmartBridgeDetailViewModel(
    private val dataModelSender: DataModelSender,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository
) : ViewModel() {

    private val _gardenId = MutableLiveData<String>()
    /**
     * Each new garden id swaps in a new repository source, so events from a garden set earlier
     * stop reaching the chain.
     */
    private val _deviceInfo = _gardenId.switchMap { deviceInfoRepository.getAllInGarden(it) }
    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    // Emits the first smart bridge among the garden's devices, or null when there is none
    val smartBridge: LiveData<SmartBridge?> =
        deviceInfo.switchMap { info ->
            liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                // A null list emits nothing, so smartBridge keeps the value it last held.
                info?.let { list ->
                    emit(list.map { it.concrete }.filterIsInstance<SmartBridge>().firstOrNull())
                }
            }
        }
    val state = smartBridge.switchMap { sb ->
        liveData {
            emit(if (sb == null) SmartBridgeDetailState.Empty else SmartBridgeDetailState.Connected)
        }
    }

    fun setGardenId(gardenId: String) {
        // postValue lets callers set the id from any thread. The reload starts once the main
        // thread applies it, and a second post before then replaces the first.
        _gardenId.postValue(gardenId)
    }
}
