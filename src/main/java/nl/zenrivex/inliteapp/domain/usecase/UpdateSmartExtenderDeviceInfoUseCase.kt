/*
 * Starts a background save of an extender's payload under its garden and returns an extender event
 * right away, without waiting for the save.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartExtenderInformationEvent
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase

class UpdateSmartExtenderDeviceInfoUseCase(
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository
) : SingleUseCase<UpdateDeviceInfoUseCase.RequestValues, InformationEvent>() {

    override fun get(requestValues: UpdateDeviceInfoUseCase.RequestValues): Single<InformationEvent> {
        requestValues.gardenId.let {
            // The coroutine runs on a new scope that nothing keeps, so the Single can emit before
            // the save lands, and a failing save never reaches its subscribers.
            CoroutineScope(Dispatchers.IO).launch {
                deviceInfoEventRepository.save(it, requestValues.deviceId, requestValues.data)
            }
        }
        return Single.just(
            SmartExtenderInformationEvent(
                requestValues.deviceId,
                requestValues.data,
                false,
                null
            )
        )
    }
}
