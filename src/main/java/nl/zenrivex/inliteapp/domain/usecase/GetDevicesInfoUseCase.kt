/*
 * Turns raw device-info records into typed information events by reading the product id from each
 * record's data and building the matching event. Bridges and lamps are first wrapped in their
 * domain models. The output list keeps the input order and size, and an empty input gives an empty
 * list.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Single
import nl.zenrivex.inliteapp.domain.model.ProductType
import nl.zenrivex.inliteapp.domain.model.ProductType.SMART_BRIDGE
import nl.zenrivex.inliteapp.domain.model.ProductType.SMART_EXTENDER
import nl.zenrivex.inliteapp.domain.model.ProductType.SMART_HUB
import nl.zenrivex.inliteapp.domain.model.ProductType.SMART_LIGHT
import nl.zenrivex.inliteapp.domain.model.ProductType.SMART_MOVE
import nl.zenrivex.inliteapp.domain.model.ProductType.UNKNOWN
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.MotionDetectorInformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartBridgeInformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartExtenderInformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartHubInformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartLampInformationEvent
import nl.zenrivex.inliteapp.utils.events.UnknownDeviceInformationEvent
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class GetDevicesInfoUseCase :
    SingleUseCase<GetDevicesInfoUseCase.RequestValues, List<InformationEvent>>() {

    /**
     * Single.just takes a value that is already built, so the mapping runs when get is called
     * rather than on subscription, and any exception comes out of get instead of onError.
     */
    override fun get(requestValues: RequestValues): Single<List<InformationEvent>> {
        // Each record needs at least five data bytes, or the index read throws. The when has no
        // else branch, so it must name every ProductType value.
        return Single.just(
            requestValues.deviceInfoEvents
                .map { infoEvent: DeviceInfoEvent ->
                    // Byte 4 of the info data holds the product id
                    when (ProductType.forProductId(infoEvent.data[4].toInt())) {
                        // Bridges are wrapped in a SmartBridge built from the id and data only,
                        // and the hardware id is not passed on.
                        SMART_BRIDGE -> SmartBridgeInformationEvent(
                            SmartBridge(
                                infoEvent.deviceId,
                                infoEvent.data
                            ), infoEvent.isOutOfReach
                        )
                        SMART_HUB -> SmartHubInformationEvent(
                            infoEvent.deviceId,
                            infoEvent.data,
                            infoEvent.isOutOfReach,
                            infoEvent.hardwareId
                        )
                        SMART_EXTENDER -> SmartExtenderInformationEvent(
                            infoEvent.deviceId,
                            infoEvent.data,
                            infoEvent.isOutOfReach,
                            infoEvent.hardwareId
                        )
                        // The hardware id goes into the SmartLamp and is also passed separately to
                        // the event.
                        SMART_LIGHT -> SmartLampInformationEvent(
                            SmartLamp(
                                infoEvent.deviceId,
                                infoEvent.hardwareId,
                                infoEvent.data
                            ),
                            infoEvent.isOutOfReach,
                            infoEvent.hardwareId
                        )
                        SMART_MOVE -> MotionDetectorInformationEvent(
                            infoEvent.deviceId,
                            infoEvent.data,
                            infoEvent.isOutOfReach,
                            infoEvent.hardwareId
                        )
                        // Out-of-reach is always false here, whatever the record says, unlike
                        // every other branch.
                        UNKNOWN -> UnknownDeviceInformationEvent(
                            infoEvent.deviceId,
                            infoEvent.data,
                            false,
                            infoEvent.hardwareId
                        )
                    }
                }
        )
    }


    /**
     * Holds the raw records to convert, and their order sets the output order.
     */
    class RequestValues(val deviceInfoEvents: List<DeviceInfoEvent>) : UseCase.RequestValues
}
