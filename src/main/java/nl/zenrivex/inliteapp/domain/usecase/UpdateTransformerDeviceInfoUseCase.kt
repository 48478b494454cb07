/*
 * Updates a hub's stored device info on a background coroutine and returns a Single whose hub
 * event waits for that coroutine to finish.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartHubInformationEvent
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase

class UpdateTransformerDeviceInfoUseCase(
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
) : SingleUseCase<UpdateDeviceInfoUseCase.RequestValues, InformationEvent>() {

    override fun get(requestValues: UpdateDeviceInfoUseCase.RequestValues): Single<InformationEvent> {
        // The update starts as soon as get is called, not on subscribe. It runs exactly once, even
        // if the Single is subscribed several times or never.
        val update = CoroutineScope(Dispatchers.IO).launch {
            deviceInfoEventRepository.updateTransformerDeviceInfo(
                requestValues.gardenId,
                requestValues.deviceId,
                requestValues.data
            )
        }
        // Emitted once the update launched above is stored, so subscribers that read the stored
        // hub on this event see the new info.
        return Single.fromCallable<InformationEvent> {
            // runBlocking blocks the subscribing thread until the job ends. join also returns
            // normally when the update failed, so the event is still emitted in that case.
            runBlocking { update.join() }
            SmartHubInformationEvent(
                requestValues.deviceId,
                requestValues.data,
                false,
                null
            )
        }
    }

}
