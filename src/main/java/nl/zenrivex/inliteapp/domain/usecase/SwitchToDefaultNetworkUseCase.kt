package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.utils.mesh.Keys
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

/**
 * Puts the mesh on the default network, where unassociated devices can be discovered and
 * associated. SwitchToActiveGardenUseCase switches back.
 */
class SwitchToDefaultNetworkUseCase(
    private val myApplication: MyApplication,
    private val messageRepository: DefaultMessageRepository
) : CompletableUseCase<SwitchToDefaultNetworkUseCase.RequestValues>() {

    /**
     * The passphrase is switched and the queued commands of the garden are dropped when get() is
     * called. The returned Completable clears the pending messages of the garden's devices, which
     * cannot answer on the default network.
     */
    override fun get(requestValues: RequestValues): Completable {
        val meshServiceHelper = myApplication.meshServiceHelper
        meshServiceHelper.meshPassphrase = Keys.DEFAULT_NETWORK_KEY
        meshServiceHelper.mBluetoothCommandStateMachine.clearQueuedCommandList()
        return messageRepository.clearAll()
    }

    class RequestValues : UseCase.RequestValues
}
