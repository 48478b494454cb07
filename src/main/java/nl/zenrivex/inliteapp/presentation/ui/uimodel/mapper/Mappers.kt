package nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper

import java.util.concurrent.TimeUnit
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.network.main_gateway.request.ReplaceAccessoriesRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.RtcTimerRequest
import nl.zenrivex.inliteapp.domain.model.DeviceOverview
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.UnknownDevice
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel
import nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState

fun SmartHub.toUiModel(): TransformerUiModel {
    return TransformerUiModel(this, lightZones.map { it.toUiModel() })
}

fun LightZone.toUiModel(): LightZoneUiModel {
    return LightZoneUiModel(isEnabled, this)
}

fun MotionDetector.toUiModel(): MotionDetectorUiModel {
    return MotionDetectorUiModel(this)
}

/**
 * Transform a [DeviceInfoEvent] object into a [DeviceOverview] UI model.
 * @param mUpdateState Nullable update state. If provided, it forces the update state of this UI model, otherwise automatically computed on current available firmware remote version
 * @param mUpdateProgress Nullable update progress, defaulted to zero if nothing is passed.
 * @param mUpdateVersion Nullable update version. If provided it forces the update firmware version displayed on this UI model.
 */
fun DeviceInfoEvent.toUIDeviceOverview(mUpdateState: RemoteUpdateState? = null , mUpdateProgress: Int? = null, mUpdateVersion: Int? = null) = concrete.let { currentDeviceModel ->
    val updatableDeviceModel = (currentDeviceModel as Updatable)
    // concrete must implement Updatable, or the cast above throws ClassCastException.
    val currentFirmwareVersion = updatableDeviceModel.updateFirmwareVersion
    val currentDeviceName = updatableDeviceModel.updateDeviceName
    // Only SmartLamp supplies its own icon; SmartHub and any unmatched type share the same generic
    // drawable.
    val iconResourceID = if (concrete is SmartHub) R.drawable.il_device_150_transparant
    else if (concrete is SmartLamp) (concrete as SmartLamp).iconResourceId
    else if (concrete is MotionDetector) R.drawable.ic_motion_sensor
    else if (concrete is SmartExtender) R.drawable.il_device_circle_small_range_extender
    else R.drawable.il_device_150_transparant
    // Without an explicit mUpdateState, a device that needs an update starts at
    // READY_FOR_TEACH_IN; otherwise it shows SUCCESS.
    val defaultUpdateState = if (RemoteUpdateWebSocketClient.needUpdate(updatableDeviceModel)) RemoteUpdateState.READY_FOR_TEACH_IN else RemoteUpdateState.SUCCESS
    val deviceType = getDeviceType(concrete)
    // Explicit arguments override computed values: mUpdateVersion replaces the current firmware
    // version, mUpdateState the default state, and a null progress becomes 0. An UnknownDevice
    // gets no updatable model.
    DeviceOverview(deviceId, mUpdateVersion?: currentFirmwareVersion,
        getDeviceTypeTitle(deviceType),
        iconResourceID, currentDeviceName,
        DeviceOverview.DeviceViewType.CONTENT,
        if (concrete is UnknownDevice) null else updatableDeviceModel,
        deviceType, mUpdateState?: defaultUpdateState, mUpdateProgress?: 0)
}

/**
 * Transform a [MotionDetector] object into a [DeviceOverview] UI model.
 * @param mUpdateProgress Nullable update progress, defaulted to zero if nothing is passed.
 * @param mUpdateVersion Nullable update version. If provided it forces the update firmware version displayed on this UI model.
 */
fun MotionDetector.toUIDeviceOverview(mUpdateProgress: Int? = null, mUpdateVersion: Int? = null)
        = DeviceOverview(deviceId, mUpdateVersion?: updateFirmwareVersion, R.string.updates_section_smart_moves,
    R.drawable.ic_il_device_circle_small_motion_sensor, updateDeviceName, DeviceOverview.DeviceViewType.CONTENT, this,
    DeviceOverview.DeviceType.SMART_MOVE, RemoteUpdateState.SUCCESS, mUpdateProgress?: 0
)

/**
 * toUByte().toInt() keeps only the low 8 bits and reads them as 0..255. For example, -1 becomes
 * 255, not -1. The period is sent in seconds.
 */
fun List<MotionDetector>.toReplaceAccessoriesRequestList(): List<ReplaceAccessoriesRequest>{
    return map { ReplaceAccessoriesRequest(it.name, it.deviceId, it.productId.toUByte().toInt(),
        it.capabilityMask.toUByte().toInt(), it.firmwareVersion.toUByte().toInt(),
        it.age.toUInt().toInt(), it.getPeriod(TimeUnit.SECONDS),
        it.motionDetectOutletMask) }
}

/**
 * The length field is name.length, which counts UTF-16 chars, not the byte size of an encoded
 * name. For example, "é" counts 1 but is 2 bytes in UTF-8.
 */
fun List<RTCTimer>.toReplaceRtcTimerRequestList(): List<RtcTimerRequest>{
    return map { RtcTimerRequest(it.name, it.name.length,
        it.index.toInt(), it.outletMask.toInt(),
        it.daysOfWeekOnMask.toInt(), it.hourOn.toInt(),
        it.minuteOn.toInt(), it.flagsOnMask.toInt(),
        it.daysOfWeekOffMask.toInt(), it.hourOff.toInt(),
        it.minuteOff.toInt(), it.flagsOffMask.toInt()) }
}
