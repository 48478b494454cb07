/*
 * Groups smart-bridge operations: authorize, list and remote delete pass straight to the remote
 * data source and return its Resource, while lookup and local delete work on a garden's stored
 * device-info events. Local deletion first runs the remove use case to completion, then drops the
 * stored event.
 */
package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.data.local.LocalDatabaseDeviceInfoEventDataSource
import nl.zenrivex.inliteapp.data.network.remote_gateway.request.SmartBridgeAuthorizeRequest
import nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge.RemoteSmartBridgeDataSource
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.model.SmartBridgeAuthorizeResponse
import nl.zenrivex.inliteapp.domain.model.SmartBridgeResponse
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.RemoveSmartBridgeUseCase
import nl.zenrivex.inliteapp.utils.Resource

class SmartBridgeRepository(
    private val remoteDataSource: RemoteSmartBridgeDataSource,
    private val deviceInfoEventDataSource: LocalDatabaseDeviceInfoEventDataSource,
    private val removeSmartBridgeUseCase: RemoveSmartBridgeUseCase
) {
    suspend fun authorize(gardenId: String): Resource<SmartBridgeAuthorizeResponse> {
        return remoteDataSource.authorize(
            SmartBridgeAuthorizeRequest(
                gardenId
            )
        )
    }

    suspend fun getAll(): Resource<List<SmartBridgeResponse>> {
        return remoteDataSource.getAll()
    }

    /**
     * Converts each stored event to its concrete type and returns the first SmartBridge, or null
     * when the garden holds none.
     */
    suspend fun getInGarden(gardenId: String): SmartBridge? {
        return deviceInfoEventDataSource.getAllSuspended(gardenId)
            .map(DeviceInfoEvent::concrete)
            .filterIsInstance<SmartBridge>()
            .firstOrNull()
    }

    suspend fun deleteSmartBridge(gardenId: String, deviceId: Int) {
        // blockingAwait blocks the calling thread until the Completable finishes and rethrows its
        // error, so a failure skips the local delete below.
        removeSmartBridgeUseCase.get(RemoveSmartBridgeUseCase.RequestValues(deviceId, gardenId)).blockingAwait()
        deviceInfoEventDataSource.delete(gardenId, listOf(deviceId))
    }

    suspend fun deleteSmartBridgeRemote(deviceId: String): Resource<Unit> {
        return remoteDataSource.delete(deviceId)
    }
}
