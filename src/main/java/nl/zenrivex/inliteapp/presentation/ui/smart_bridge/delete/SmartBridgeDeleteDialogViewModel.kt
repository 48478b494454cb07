package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartBridgeResponse
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.mvvm.EmptyEvent

class SmartBridgeDeleteDialogViewModel(
    private val smartBridgeRepository: SmartBridgeRepository,
    private val smartGardenRepository: SmartGardenRepository,
    private val connectionStateRepository: ConnectionStateRepository
) : ViewModel() {

    /**
     * The remote delete happens only when the bridge list loads and a bridge matches both the
     * active garden and deviceId. A list that does not load or a remote delete that fails emits
     * an error and keeps the bridge; so does a failure in the remove use case's remote delete.
     */
    fun deleteSmartBridge(deviceId: Int): LiveData<Resource<EmptyEvent>> = liveData(Dispatchers.IO) {
        val gardenId = smartGardenRepository.getActiveGardenId()

        val smartBridgesResponse = smartBridgeRepository.getAll()

        if (smartBridgesResponse.status == Resource.Status.SUCCESS) {
            // Set only when the bridge list loaded, before the remote delete is attempted.
            connectionStateRepository.setSmartBridgeState(ConnectionState.State.DISCONNECTED)

            val smartBridges = smartBridgesResponse.data
            val smartBridgeResponse =
                smartBridges?.find { it.gardenId == gardenId && it.deviceId == deviceId }
            smartBridgeResponse?.apply {
                if (smartBridgeRepository.deleteSmartBridgeRemote(_id).status != Resource.Status.SUCCESS) {
                    emit(Resource.error<EmptyEvent>(null))
                    return@liveData
                }
            }
        } else {
            emit(Resource.error<EmptyEvent>(null))
            return@liveData
        }

        try {
            smartBridgeRepository.deleteSmartBridge(
                gardenId = gardenId,
                deviceId = deviceId
            )
        } catch (e: IllegalStateException) {
            // The remote delete failed: the bridge stays, and the dialog shows the failure.
            emit(Resource.error<EmptyEvent>(null))
            return@liveData
        }

        // Success is emitted also when no bridge matched: none is registered remotely.
        emit(Resource.success(EmptyEvent()))
    }

}
