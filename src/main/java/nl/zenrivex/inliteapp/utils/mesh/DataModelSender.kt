/*
 * Builds outgoing mesh requests. Each method wraps an opcode, usually Command.commandByteOne, and
 * an encoded payload in a MeshCommand, then hands it to the CommandSender of the current
 * connection. Payloads come from ByteUtils, model toPacket methods or extension functions. The
 * device's replies come back through DataHandler, keyed by the same opcode. Methods differ in
 * target, opcode, payload and send path, and none of them wait for or return a reply.
 */
package nl.zenrivex.inliteapp.utils.mesh

import android.app.Application
import android.util.Log
import java.nio.charset.StandardCharsets
import java.util.Calendar
import nl.zenrivex.inliteapp.data.manager.ConnectionManager
import nl.zenrivex.inliteapp.domain.model.Capability
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateState
import nl.zenrivex.inliteapp.utils.HardwareUtils
import nl.zenrivex.inliteapp.utils.ext.getNextTransitionDateOffset
import nl.zenrivex.inliteapp.utils.ext.toByteArray
import nl.zenrivex.inliteapp.utils.mesh.domain.TeachIn

class DataModelSender(
    private val application: Application,
    private val connectionManager: ConnectionManager,
) {

    /**
     * A getter rather than a stored value, so every call uses whatever sender ConnectionManager
     * holds at that moment.
     */
    private val sender: CommandSender
        get() = connectionManager.sender

    /**
     * Same request as getDeviceInfo, except that acknowledged = true is passed explicitly. The
     * reply is parsed in DataHandler's GET_INFO_DEVICES branch.
     */
    fun sendGetDevicesInfo(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_INFO_DEVICES.commandByteOne,
                acknowledged = true

            )
        )
    }

    fun requestAccessories(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_ACCESSORIES.commandByteOne,
            )
        )
    }

    fun sendGetOutputNames(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_OUTPUT_NAMES.commandByteOne,
            )
        )
    }

    /**
     * Broadcast to address 0x0000 on the unacknowledged path. Replies arrive as block data handled
     * by DataHandler.handleDiscover.
     */
    fun sendDiscoveryOnNetwork() {
        sender.sendUnacknowledged(
            command = MeshCommand(
                destinationDeviceId = ALL_DEVICES,
                opcode = Command.DISCOVER_MODULES.commandByteOne,
            )
        )
    }

    /**
     * Coordinates go out as two separate commands, latitude first, each encoded by
     * ByteUtils.floatToReversedByteArray. Narrowing from Double to Float keeps about seven
     * significant digits.
     */
    private fun sendSetLatLong(deviceId: Int, latitude: Double, longitude: Double) {
        val longBytes = ByteUtils.floatToReversedByteArray(longitude.toFloat())
        val latBytes = ByteUtils.floatToReversedByteArray(latitude.toFloat())
        sender.sendUnacknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = latBytes,
                opcode = Command.SET_MODULE_LAT.commandByteOne,
            )
        )

        sender.sendUnacknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = longBytes,
                opcode = Command.SET_MODULE_LONG.commandByteOne,
            )
        )
    }

    fun sendSetDateTime(deviceId: Int) {
        sender.sendUnacknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = ByteUtils.concatenateDateTime(),
                opcode = Command.SET_MODULE_DATE_TIME.commandByteOne,
            )
        )
    }

    /**
     * The first calendar and transformerDate serve only the log line. The payload comes from a
     * second Calendar, and if toByteArray yields null, nothing is sent.
     */
    fun sendSetClock(deviceId: Int) {
        val calendar = Calendar.getInstance()
        val transitionList = calendar.getNextTransitionDateOffset()
        val transformerDate = transitionList.firstOrNull()
        Log.i("Summer/Winter", "Date of transformer ${transformerDate?.first}")
        val calendar2 = Calendar.getInstance()
        val parameters = calendar2.getNextTransitionDateOffset().toByteArray() ?: return

        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = parameters,
                opcode = Command.OPCODE_SET_CLOCK.commandByteOne,
            )
        )
    }

    fun requestRTCTimers(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_RTC_TIMERS.commandByteOne,
            )
        )
    }


    /**
     * DataHandler reports the reply as RTCAcknowledgedEvent, carrying the device's status.
     */
    fun sendRTCTimer(deviceId: Int, rtcTimer: RTCTimer) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = rtcTimer.toPacket(),
                opcode = Command.SET_RTC_TIMER.commandByteOne,
            )
        )
    }

    /**
     * Payload comes from ByteUtils.concatenateLightZoneMode, and the reply posts
     * SetOutletModeEvent.
     */
    fun setLightZoneOn(
        deviceId: Int,
        outletId: Int,
        deviceMode: Boolean,
    ) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = ByteUtils.concatenateLightZoneMode(
                    outletId = outletId,
                    deviceMode = deviceMode
                ),
                opcode = Command.SET_OUTLET_MODE.commandByteOne,
                acknowledged = true
            )
        )
    }

    fun setOutputName(
        deviceId: Int,
        outletId: Int,
        name: String,
        iconId: Int,
    ) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                parameters = ByteUtils.concatenateOutputName(
                    outletId = outletId,
                    iconId = iconId,
                    name = name,
                ),
                opcode = Command.SET_OUTPUT_NAME.commandByteOne,
            )
        )
    }

    fun sendIdentifyLed(deviceId: Int) {
        sender.sendUnacknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.BLINK.commandByteOne,
                acknowledged = true
            )
        )
    }

    /**
     * The name travels as raw UTF-8 with no length prefix or limit applied here, so a character
     * like é costs two bytes.
     */
    fun sendNameDevice(
        deviceId: Int,
        name: String
    ) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.SET_NAME.commandByteOne,
                parameters = name.toByteArray(StandardCharsets.UTF_8),
                acknowledged = true
            )
        )
    }

    /**
     * Uses the literal opcode 0x2100 rather than a Command entry. Payload is one environment byte
     * holding only the low 8 bits of serverEnvironment, then the key in UTF-8; environment 1 with
     * key "ab" gives 1, 0x61, 0x62.
     */
    fun setSmartBridgeLoginKey(
        deviceId: Int,
        serverEnvironment: Int,
        key: String
    ) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = 0x2100,
                parameters = byteArrayOf(serverEnvironment.toByte()) + key.toByteArray(StandardCharsets.UTF_8)
            )
        )
    }

    fun requestTransformerName(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_NAME.commandByteOne,
            )
        )
    }

    /**
     * Two acknowledged commands go out in order: the accessory name first, then its motion
     * configuration from motionDetector.toPacket().
     */
    fun setAccessory(
        deviceId: Int,
        motionDetector: MotionDetector,
    ) {
        setNameAccessory(
            deviceId = deviceId,
            accessoryDeviceId = motionDetector.deviceId,
            name = motionDetector.getName()
        )
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.SET_ACCESSORY_MOTION_CONFIG.commandByteOne,
                parameters = motionDetector.toPacket(),
                acknowledged = true
            )
        )
    }

    private fun setNameAccessory(
        deviceId: Int,
        accessoryDeviceId: Int,
        name: String
    ) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.SET_ACCESSORY_NAME.commandByteOne,
                parameters = ByteUtils.concatenateNameAccessory(
                    deviceId = accessoryDeviceId,
                    name = name,
                )
            )
        )
    }

    fun requestHardwareId(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_HARDWARE_ID.commandByteOne,
            )
        )
    }

    /**
     * Returns silently when no last known location exists. Only latitude and longitude are sent
     * here; sendSetDateTime covers the time.
     */
    fun setLatLongTime(deviceId: Int) {
        val location = HardwareUtils.getLastKnownLocation(application) ?: return

        sendSetLatLong(
            deviceId = deviceId,
            latitude = location.latitude,
            longitude = location.longitude
        )

    }

    fun sendRemoteUpdateResponse(state: UpdateState) {
        // Target is 2 while UPDATING and 4 for any other state; the byte round trip leaves both
        // values unchanged.
        val destination = when (state) {
            UpdateState.UPDATING -> {
                2
            }

            else -> {
                4
            }
        }
        // The payload is the state's ordinal, so reordering UpdateState changes the byte the
        // device receives.
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = destination.toByte().toInt(),
                opcode = Command.START_TRANSFORMER_FIRMWARE_UPDATE.commandByteOne,
                parameters = byteArrayOf(state.ordinal.toByte())
            )
        )
    }

    fun requestGardenTeachIn(
        deviceId: Int,
        teachIn: TeachIn
    ) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.START_GARDEN_TEACH_IN.commandByteOne,
                parameters = teachIn.toByteArray()
            )
        )
    }

    /**
     * The zone number is prepended as one byte, low 8 bits only. acknowledge selects the send path
     * but is not set on the MeshCommand, whereas setRgbwi does both.
     */
    fun setGroupRgbwi(
        deviceId: Int,
        lightZoneNumber: Int,
        rgbwi: ByteArray,
        acknowledge: Boolean
    ) {
        val packet =
            MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.SET_GROUP_RGBWI_COLOR.commandByteOne,
                parameters = ByteUtils.concatenateByteArrays(
                    lightZoneNumber.toByte(),
                    rgbwi
                )
            )
        // Logs each byte as a signed int, so 0xFF appears as -1.
        Log.i("SET_GROUP_RGBWI_COLOR", rgbwi.toList().map { it.toInt() }.toString())
        if (acknowledge)
            sender.sendAcknowledged(command = packet)
        else sender.sendUnacknowledged(command = packet)
    }

    fun setRgbwi(deviceId: Int, rgbwi: ByteArray, acknowledge: Boolean) {
        val packet =
            MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.SET_RGBWI_COLOR.commandByteOne,
                parameters = rgbwi,
                acknowledged = acknowledge
            )
        // Logged under the group tag as well, with the same signed rendering.
        Log.i("SET_GROUP_RGBWI_COLOR", rgbwi.toList().map { it.toInt() }.toString())
        if (acknowledge)
            sender.sendAcknowledged(command = packet)
        else sender.sendUnacknowledged(command = packet)
    }

    fun getDeviceInfo(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = Command.GET_INFO_DEVICES.commandByteOne,
            )
        )
    }

    /**
     * changeToRgbwi, changeToWhiteOnly and changeToRgb share opcode 0x2E and differ only in the
     * Capability payload.
     */
    fun changeToRgbwi(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = 0x2E,
                parameters = Capability.createCapability(Capability.RgbAndWhite)
            )
        )
    }

    fun changeToWhiteOnly(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = 0x2E,
                parameters = Capability.createCapability(Capability.White)
            )
        )
    }

    fun changeToRgb(deviceId: Int) {
        sender.sendAcknowledged(
            command = MeshCommand(
                destinationDeviceId = deviceId,
                opcode = 0x2E,
                parameters = Capability.createCapability(Capability.Rgb)
            )
        )
    }

    companion object {
        /**
         * Destination 0 addresses every device, as used by sendDiscoveryOnNetwork.
         */
        private const val ALL_DEVICES = 0x0000
        const val ALL_LINES = 0x00FF

        /**
         * Reply framing values: 0x54 ('T') and 0x03 match DataHandler's TLV and block types, and
         * 0x04 and 0x02 match its error and success status. Offset 1 is where the opcode starts,
         * after the type byte at offset 0.
         */
        const val CMD_TYPE_TLV: Byte = 0x54
        const val CMD_OFFSET_LSB: Byte = 0x01
        const val CMD_TYPE_OFFSET: Byte = 0x00
        const val CMD_TYPE_ERR: Byte = 0x04
        const val CMD_TYPE_OOB: Byte = 0x03
        const val CMD_TYPE_RESP: Byte = 0x02
        const val OPCODE_OOB_PING: Byte = 0x30
    }
}
