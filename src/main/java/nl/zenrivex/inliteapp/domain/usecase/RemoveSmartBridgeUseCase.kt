package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge.RemoteSmartBridgeDataSource
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

/**
 * Removes the smart bridge with this mesh device id from the garden on the remote gateway. Takes
 * the data source, not SmartBridgeRepository, which depends on this use case.
 */
class RemoveSmartBridgeUseCase(
    private val remoteSmartBridgeDataSource: RemoteSmartBridgeDataSource,
    private val connectionStateRepository: ConnectionStateRepository
) : CompletableUseCase<RemoveSmartBridgeUseCase.RequestValues>() {

    /**
     * A bridge list that fails to load or holds no such bridge leaves nothing to remove, and the
     * Completable still completes. After a removal the garden has no bridge to connect to.
     */
    override fun get(requestValues: RequestValues): Completable {
        return Completable.fromCallable {
            runBlocking {
                val smartBridge = remoteSmartBridgeDataSource.getAll().data?.find {
                    it.gardenId == requestValues.gardenId && it.deviceId == requestValues.deviceId
                } ?: return@runBlocking
                if (remoteSmartBridgeDataSource.delete(smartBridge._id).status == Resource.Status.SUCCESS) {
                    connectionStateRepository.setSmartBridgeState(ConnectionState.State.NOT_AVAILABLE)
                } else {
                    throw IllegalStateException("Smart bridge could not be deleted")
                }
            }
        }
    }

    class RequestValues(val deviceId: Int, val gardenId: String) : UseCase.RequestValues
}
