/*
 * Routes a raw device info payload to the handler for its product type, picked from one payload
 * byte, and returns that handler's event Single. Each branch builds a new handler around the
 * shared repository and passes on the same request values. An unknown type gives an error Single.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Single
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.ProductType
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class UpdateDeviceInfoUseCase(
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
) : SingleUseCase<UpdateDeviceInfoUseCase.RequestValues, InformationEvent>() {

    class RequestValues(
        val deviceId: Int,
        var gardenId: String,
        val data: ByteArray
    ) : UseCase.RequestValues


    /**
     * Byte is signed, so a raw value of 0x80 becomes -128 here. A payload shorter than five bytes
     * throws from get itself, not as an error Single.
     */
    override fun get(requestValues: RequestValues): Single<InformationEvent> {
        // Byte 4 of the device info payload holds the product id
        val productId = requestValues.data[4].toInt()

        // This when has no else branch, so a new ProductType constant will not compile until it
        // gets a branch here.
        return when (ProductType.forProductId(productId)) {
            ProductType.UNKNOWN -> Single.error(Exception("Unknown product with productId: $productId"))
            ProductType.SMART_EXTENDER -> UpdateSmartExtenderDeviceInfoUseCase(
                deviceInfoEventRepository
            ).get(requestValues)
            ProductType.SMART_HUB -> UpdateTransformerDeviceInfoUseCase(
                deviceInfoEventRepository
            ).get(requestValues)
            ProductType.SMART_LIGHT -> UpdateSmartLampUseCase(deviceInfoEventRepository).get(
                requestValues
            )
            ProductType.SMART_MOVE -> UpdateSmartMoveUseCase(deviceInfoEventRepository).get(
                requestValues
            )
            ProductType.SMART_BRIDGE -> UpdateSmartBridgeUseCase(deviceInfoEventRepository).get(
                requestValues
            )
        }
    }
}
