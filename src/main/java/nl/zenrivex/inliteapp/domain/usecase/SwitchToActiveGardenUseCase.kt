package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

/**
 * Puts the mesh back from the default network on the active garden's network (its password as
 * passphrase, queued commands dropped), for example after discovering unassociated devices.
 */
class SwitchToActiveGardenUseCase(
    private val smartGardenRepository: SmartGardenRepository
) : CompletableUseCase<SwitchToActiveGardenUseCase.RequestValues>() {

    /**
     * The switch happens when get() is called, so it takes effect even without a subscription.
     * With no active garden the passphrase is left as it is. Off the default network the mesh is on
     * the active garden's already: nothing is switched, so the garden's queued commands (the
     * settings a closing add screen just saved) still go out.
     */
    override fun get(requestValues: RequestValues): Completable {
        if (!smartGardenRepository.isDiscoveringOnDefault()) return Completable.complete()
        runBlocking {
            smartGardenRepository.switchGarden(smartGardenRepository.getActiveGardenId())
        }
        return Completable.complete()
    }

    class RequestValues : UseCase.RequestValues
}
