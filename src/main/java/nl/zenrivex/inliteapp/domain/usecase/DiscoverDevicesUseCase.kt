/*
 * Runs a repeating discovery loop on the active garden's network. get blocks while switching to
 * it, then each subscription sends discovery every interval until disposed.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.services.mesh.MeshServiceHelper
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class DiscoverDevicesUseCase(
    private val dataModelSender: DataModelSender,
    private val smartGardenRepository: SmartGardenRepository,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase,
    private val meshServiceHelper: MeshServiceHelper
) :
    CompletableUseCase<DiscoverDevicesUseCase.RequestValues>() {

    override fun get(requestValues: RequestValues): Completable {

        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues())
            .blockingAwait()

        // delay holds back each completion by intervalInSeconds and repeat then resubscribes, so
        // with 120 the checks run at 0 s, 120 s and 240 s, and the stream never completes on its
        // own.
        return Completable.fromCallable {
            // Sends only while the default-network flag is off, the opposite of
            // DiscoverDevicesInDefaultNetworkUseCase, so the flag picks which loop sends.
            if (!smartGardenRepository.isDiscoveringOnDefault()) {
                dataModelSender.sendDiscoveryOnNetwork()
            }
        }.doOnDispose {
            meshServiceHelper.mBluetoothCommandStateMachine.clearQueuedCommandList()
        }.delay(
            requestValues.intervalInSeconds,
            TimeUnit.SECONDS
        )
            .repeat()
    }


    class RequestValues(val intervalInSeconds: Long) : UseCase.RequestValues
}
