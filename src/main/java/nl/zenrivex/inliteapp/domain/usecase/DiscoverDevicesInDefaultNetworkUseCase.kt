/*
 * Runs a repeating discovery loop on the default network. get switches to that network and clears
 * stored messages before it returns. Each subscription then sends discovery, waits the interval
 * and repeats until it is disposed or errors.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class DiscoverDevicesInDefaultNetworkUseCase(
    private val dataModelSender: DataModelSender,
    private val messageRepository: DefaultMessageRepository,
    private val myApplication: MyApplication,
    private val smartGardenRepository: SmartGardenRepository,
    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase
) : CompletableUseCase<DiscoverDevicesInDefaultNetworkUseCase.RequestValues>() {

    override fun get(requestValues: RequestValues): Completable {

        // blockingAwait runs during get, not at subscription, so the caller's thread blocks until
        // the switch finishes and any failure is thrown from get itself.
        switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues()).blockingAwait()

        messageRepository.clearAll()

        return Completable.fromCallable {
            // The flag is read on every cycle, so sending pauses or resumes without resubscribing;
            // DiscoverDevicesUseCase checks the opposite value.
            if (smartGardenRepository.isDiscoveringOnDefault()) {
                dataModelSender.sendDiscoveryOnNetwork()
            }
        }.delay(
            requestValues.intervalInSeconds,
            TimeUnit.SECONDS
        )
            .repeat()
    }

    class RequestValues(val intervalInSeconds: Long) : UseCase.RequestValues
}
