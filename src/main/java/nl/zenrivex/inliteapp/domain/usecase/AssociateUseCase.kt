/*
 * Associates a mesh device with the active garden's password. A suspend repository call is made
 * inside runBlocking, so it blocks whichever thread subscribes. If there is no active garden or it
 * has no password, the Completable finishes normally without calling associate.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.utils.rx.CompletableUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class AssociateUseCase(
    private val smartGardenRepository: SmartGardenRepository,
    private val application: MyApplication
) : CompletableUseCase<AssociateUseCase.RequestValues>() {


    class RequestValues(deviceId: Int) : UseCase.RequestValues {
        val deviceId: Int = deviceId
    }

    override fun get(requestValues: RequestValues): Completable {
        return Completable.fromCallable {
            return@fromCallable runBlocking {
                smartGardenRepository.getActiveGardenSuspend()?.password?.let {
                    application.getMeshServiceHelper()
                        .associate(requestValues.deviceId, it)
                }
            }
        }

    }
}
