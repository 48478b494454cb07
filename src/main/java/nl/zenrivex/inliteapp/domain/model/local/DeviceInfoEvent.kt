/*
 * Holds one device's raw data, connection state and timestamps for a garden, and turns it into a
 * concrete SmartDevice through a GetDevicesInfoUseCase injected by Koin. Reading concrete blocks
 * the caller until the use case returns. getDeviceType then maps that device to a DeviceType, and
 * getDeviceTypeTitle turns the type into a string resource.
 */
package nl.zenrivex.inliteapp.domain.model.local

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.DeviceOverview.DeviceType
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartDevice
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class DeviceInfoEvent(
    val gardenId: String,
    val deviceId: Int,
    var data: ByteArray,
    val state: State,
    val createdAt: Long,
    var updatedAt: Long,
    var hardwareId: String? = null
) : KoinComponent {
        enum class State {
            IsConnecting,
            IsConnected,
            IsOutOfReach
        }

    val concrete: SmartDevice @JvmName("concrete") get() = getConcrete()

    // Resolves the concrete device synchronously by blocking on the use case
    fun getConcrete(): SmartDevice {
        val getDevicesInfoUseCase: GetDevicesInfoUseCase by inject()
        // first() throws if the use case returns an empty list.
        return getDevicesInfoUseCase.get(GetDevicesInfoUseCase.RequestValues(listOf(this))).blockingGet().first().concreteDevice
    }

    val isOutOfReach: Boolean get() {
        return state == State.IsOutOfReach
    }

    /**
     * Any other SmartDevice falls back to SMART_HUB.
     */
    fun getDeviceType(concrete: SmartDevice): DeviceType = when  {
        concrete is SmartHub -> DeviceType.SMART_HUB
        concrete is SmartLamp -> DeviceType.SMART_LAMP
        concrete is MotionDetector -> DeviceType.SMART_MOVE
        concrete is SmartExtender -> DeviceType.SMART_EXTENDER
        else -> DeviceType.SMART_HUB
    }

    /**
     * Covers every DeviceType without an else, so a new enum value needs a branch here.
     */
    fun getDeviceTypeTitle(type: DeviceType): Int = when(type) {
        DeviceType.SMART_HUB -> R.string.general_smart_hubs
        DeviceType.SMART_LAMP -> R.string.general_smart_lamps
        DeviceType.SMART_MOVE -> R.string.general_smart_moves
        DeviceType.SMART_EXTENDER -> R.string.general_smart_extenders
    }
}
