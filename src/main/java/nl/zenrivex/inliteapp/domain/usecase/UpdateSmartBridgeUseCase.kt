/*
 * Wraps a bridge's device id and raw payload in a SmartBridge model and returns it as an event
 * Single that emits at once.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Single
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartBridgeInformationEvent
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase

class UpdateSmartBridgeUseCase(
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
) : SingleUseCase<UpdateDeviceInfoUseCase.RequestValues, InformationEvent>() {

    /**
     * Unlike the other product handlers, this one saves nothing to the repository. The payload
     * only goes into the model, and the flag is false.
     */
    override fun get(requestValues: UpdateDeviceInfoUseCase.RequestValues): Single<InformationEvent> {
        return Single.just(
            SmartBridgeInformationEvent(
                SmartBridge(
                    requestValues.deviceId,
                    requestValues.data
                ),
                false
            )
        )
    }

}
