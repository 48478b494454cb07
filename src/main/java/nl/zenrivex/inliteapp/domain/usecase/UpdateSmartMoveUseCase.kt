/*
 * Stores a motion sensor's payload in the background and returns it at once as a motion detector
 * event.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.MotionDetectorInformationEvent
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase

class UpdateSmartMoveUseCase(
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository
) : SingleUseCase<UpdateDeviceInfoUseCase.RequestValues, InformationEvent>() {

    override fun get(requestValues: UpdateDeviceInfoUseCase.RequestValues): Single<InformationEvent> {
        requestValues.gardenId.let {
            // Dispatchers.IO moves the save off the caller's thread. Because the job is dropped,
            // no one can cancel or await it, and a read of the stored data right after may still
            // see the old payload.
            CoroutineScope(Dispatchers.IO).launch {
                deviceInfoEventRepository.save(it, requestValues.deviceId, requestValues.data)
            }
        }
        return Single.just(
            MotionDetectorInformationEvent(
                requestValues.deviceId,
                requestValues.data,
                false
            )
        )
    }
}
