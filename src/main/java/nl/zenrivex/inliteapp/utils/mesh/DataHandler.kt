/*
 * Decodes data arriving from mesh devices into EventBus events, repository writes and cache
 * updates. handleStreamData takes replies to requests: it reads a status byte and a little-endian
 * opcode, then branches on the opcode. handleBlockData takes pushed data and branches first on the
 * leading type byte, passing state updates to handleOob, TLV frames to TlvEventFactory and
 * discover replies to handleDiscover. Both entry points first mark the sender reachable. The
 * stream path clears pending requests in DefaultMessageRepository, and the block path asks
 * MeshRateLimiter whether state changed. Writes run on fresh IO coroutines or Rx schedulers, so
 * events can be posted before the matching write finishes.
 */
package nl.zenrivex.inliteapp.utils.mesh

import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.AcknowledgedState
import nl.zenrivex.inliteapp.domain.model.LightZoneMode
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.ProductType
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent
import nl.zenrivex.inliteapp.domain.model.tlv.TlvEventFactory
import nl.zenrivex.inliteapp.domain.usecase.UpdateDeviceInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toReplaceAccessoriesRequestList
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toReplaceRtcTimerRequestList
import nl.zenrivex.inliteapp.utils.events.AccessoryNameSetEvent
import nl.zenrivex.inliteapp.utils.events.DeleteAccessoryEvent
import nl.zenrivex.inliteapp.utils.events.DeviceAssociateConfirmedEvent
import nl.zenrivex.inliteapp.utils.events.DeviceNameAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.FoundAccessoryEvent
import nl.zenrivex.inliteapp.utils.events.FoundSmartBridgeEvent
import nl.zenrivex.inliteapp.utils.events.FoundSmartExtenderEvent
import nl.zenrivex.inliteapp.utils.events.FoundSmartHubEvent
import nl.zenrivex.inliteapp.utils.events.FoundSmartLightEvent
import nl.zenrivex.inliteapp.utils.events.GetOutputNamesEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.LightZoneModeUpdateEvent
import nl.zenrivex.inliteapp.utils.events.LightZoneModesUpdateEvent
import nl.zenrivex.inliteapp.utils.events.MotionDetectorSettingsSavedEvent
import nl.zenrivex.inliteapp.utils.events.OutputNameAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.RTCAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.ReceivedTransformerNameEvent
import nl.zenrivex.inliteapp.utils.events.RoutineReceivedEvent
import nl.zenrivex.inliteapp.utils.events.SetOutletModeEvent
import nl.zenrivex.inliteapp.utils.events.SmartBridgeLoginKeySetEvent
import nl.zenrivex.inliteapp.utils.events.StartTransformerFirmwareUpdateEvent
import nl.zenrivex.inliteapp.utils.ext.toCommand
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.vitschmeshlibrary.Helpers
import org.greenrobot.eventbus.EventBus

private const val TAG_STREAM = "Tag_Stream"
private const val TAG_BLOCK = "Tag_Block"
/**
 * Number of bytes read for a hardware id or MAC address before they are passed to
 * Helpers.bytesToHex.
 */
private const val HARDWARE_ID_LENGTH = 16

class DataHandler(
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val schedulerProvider: AndroidSchedulerProvider,
    private val updateDeviceInfoUseCase: UpdateDeviceInfoUseCase,
    private val messageRepository: DefaultMessageRepository,
    private val rateLimiter: MeshRateLimiter,
    private val tlvEventFactory: TlvEventFactory,
    private val deviceReachabilityManager: DeviceReachabilityManager
) {
    companion object {
        /**
         * Status values in byte 0 of a reply: 4 rejects the reply in both entry points. 2 marks a
         * stream reply SUCCESS, and any other non-4 value marks it FAILED.
         */
        private const val ERROR = 4
        private const val SUCCESS = 2
        /**
         * Type values in byte 0 of block data: 0x03 is a state update, 'T' (0x54) a TLV frame and
         * '0' (0x30) a ping. Any other value falls back to checking the opcode.
         */
        private const val BLOCK_TYPE: Byte = 0x03
        private const val TLV: Byte = 'T'.code.toByte()
        private const val OOB: Byte = '0'.code.toByte()
        /**
         * Shared sink for results of the GET_INFO_DEVICES use case, posted on the default
         * EventBus.
         */
        private fun onInformationEvent(event: InformationEvent) {
            EventBus.getDefault().post(event)
        }

        /**
         * Logs a failed use-case stream as a warning, with fixed text when the throwable carries
         * no message.
         */
        private fun onStreamError(e: Throwable) {
            Log.w(TAG_STREAM, e.message ?: "No error message")
        }
    }

    /**
     * Returns true only for branches that end in return true. Branches that merely log or post,
     * such as hardware id, info devices and firmware update, fall through to the final false. An
     * empty array throws at data[0], and fewer than three bytes make getShort fail.
     */
    @Throws(IndexOutOfBoundsException::class)
    fun handleStreamData(data: ByteArray, deviceId: Int): Boolean {
        // Runs before the status check, so even an error reply counts as a sign that the device is
        // reachable.
        deviceReachabilityManager.deviceBecameReachable(deviceId)
        if (data[0] == ERROR.toByte()) {
            Log.e(TAG_STREAM, "Received an ic_error from the transformer.")
            return false
        }

        // Layout: byte 0 is the status, bytes 1-2 the opcode with the least significant byte
        // first, and the payload starts at byte 3.
        val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        byteBuffer.position(1) // Skip the status byte

        // Masking keeps opcodes positive: bytes 0x01, 0xFF read as short -255, and and 0xFFFF
        // turns that into 0xFF01 (65281).
        val command: Int = byteBuffer.getShort().toInt() and 0xFFFF

        // Done for every non-error reply before dispatch, so unknown or failed opcodes still clear
        // their pending entry for this device.
        messageRepository.clearCommand(deviceId, command)

        val byteMessage: String = Arrays.toString(data)
        Log.e(TAG_STREAM, "Received: $command - $byteMessage")
        val commandToLog = command.toCommand()
        Log.i(
            "In-Lite-MeshCommand",
            "\u2705 [CM] $commandToLog ($deviceId)"
        )

        // One 16-byte buffer serves the hardware id and firmware update branches, and each fills
        // it from the shared buffer's current position.
        val macAddressBytes = ByteArray(HARDWARE_ID_LENGTH)
        // Used by SET_RTC_TIMER, SET_OUTPUT_NAME, SET_NAME and SET_ACCESSORY_MOTION_CONFIG to tell
        // listeners whether the device accepted the change.
        val acknowledgedState = if (data[0] == SUCCESS.toByte()) AcknowledgedState.SUCCESS else AcknowledgedState.FAILED
        when (command) {
            Opcodes.OPCODE_GET_OUTPUT_NAMES -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_OUTPUT_NAMES")
                // The event goes out before the names are stored, because storage runs in a
                // separate coroutine.
                EventBus.getDefault().post(GetOutputNamesEvent(deviceId))
                // The try covers only starting the coroutine. An exception thrown inside
                // updateOutletNames is raised in that coroutine and does not reach this catch.
                try {
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceInfoRepository.updateOutletNames(deviceId, data)
                    }
                    return true
                } catch (ex: Exception) {
                    return false
                }
            }

            Opcodes.OPCODE_SET_OUTLET_MODE -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_OUTLET_MODE")
                EventBus.getDefault().post(SetOutletModeEvent())
                return true
            }

            Opcodes.OPCODE_GET_RTC_TIMERS -> {
                // Read on the calling thread, so the upload targets the garden that was active
                // when the reply arrived.
                val activeGardenId = gardenRepository.getActiveGardenId()
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_RTC_TIMERS, device=$deviceId")
                // A separate buffer keeps this parse independent of the shared buffer's position.
                val byteBufferTimerPacket = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                // 32 is only the initial capacity, not a limit on the number of timers.
                val listRtcTimer = ArrayList<RTCTimer>(32)
                // Status plus opcode take three bytes, so only longer replies carry timers. The
                // loop reads timers back to back until no bytes remain, and a reply with no timers
                // still posts an event with an empty list.
                if (data.size > 3) // check if remaining bytes
                {
                    byteBufferTimerPacket.position(3)
                    while (byteBufferTimerPacket.hasRemaining()) {
                        val timeBuilder: RTCTimer = RTCTimer.Builder().fromPacket(byteBufferTimerPacket, false).build()
                        listRtcTimer.add(timeBuilder)
                    }
                }
                EventBus.getDefault().post(RoutineReceivedEvent(deviceId, *listRtcTimer.toTypedArray()))
                // Uploads the same list to the server off the calling thread, after the event
                // above has already been posted.
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    // Send received timers back to the server.
                    gardenRepository.sendRtcTimers(
                        activeGardenId,
                        deviceId,
                        deviceId.toString(),
                        listRtcTimer.toReplaceRtcTimerRequestList(),
                        listRtcTimer
                    )
                }
                return true
            }

            Opcodes.OPCODE_GET_MODULE_INFO_EXTRA_DEVICE -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_MODULE_INFO_EXTRA_DEVICE")
            }

            Opcodes.OPCODE_SET_RTC_TIMER -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_RTC_TIMER")
                EventBus.getDefault().post(RTCAcknowledgedEvent(deviceId, acknowledgedState))
                return true
            }

            Opcodes.OPCODE_GET_ACCESSORIES -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_ACCESSORIES")
                val byteBufferAccessories = ByteBuffer.wrap(data).order(
                    ByteOrder.LITTLE_ENDIAN
                )
                // Byte 3 holds the number of accessory records that follow, read as a signed byte;
                // a count of 0 yields an empty list.
                byteBufferAccessories.position(3)
                val numberOfPackets: Int =
                    byteBufferAccessories.get().toInt()
                val smartMoveAccessories: MutableList<MotionDetector> =
                    ArrayList<MotionDetector>(numberOfPackets)
                for (i in 0 until numberOfPackets) {
                    val smartMoveAccessory: MotionDetector =
                        MotionDetector.fromPacket(byteBufferAccessories)
                    smartMoveAccessories.add(smartMoveAccessory)
                }

                // The cache is replaced before the event is posted, so subscribers calling
                // InMemorySmartMoves.isMotionDetectorEnabled see the new list.
                InMemorySmartMoves.addMotionDetectors(
                    gardenRepository.getActiveGardenId(),
                    deviceId,
                    smartMoveAccessories.toList()
                )

                // Same event type as the RTC timer branch, carrying motion detectors instead of
                // timers.
                EventBus.getDefault().post(RoutineReceivedEvent(deviceId, *(smartMoveAccessories).toTypedArray()))
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    // Send received accessories back to the server.
                    gardenRepository.sendAccessories(
                        deviceId, deviceId.toString(), smartMoveAccessories.toReplaceAccessoriesRequestList(),
                        smartMoveAccessories
                    )
                }
                return true
            }

            Opcodes.OPCODE_SET_ACCESSORY_NAME -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_ACCESSORY_NAME")
                EventBus.getDefault().post(AccessoryNameSetEvent(deviceId))
                return true
            }

            Opcodes.OPCODE_DBG_CHANGE_HARDWARE_TYPE -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_DBG_CHANGE_HARDWARE_TYPE")
            }

            Opcodes.OPCODE_SET_OUTLET_DUSK_TO_DAWN_TIME -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_OUTLET_DUSK_TO_DAWN_TIME")
                return true
            }

            Opcodes.OPCODE_DELETE_ACCESSORY -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_DELETE_ACCESSORY")
                EventBus.getDefault().post(DeleteAccessoryEvent())
                return true
            }

            Opcodes.OPCODE_GET_INFO_DEVICES -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_INFO_DEVICES")
                val activityRegionId = gardenRepository.getActiveGardenId()
                // The use case parses the raw reply on the IO scheduler, and its result is posted
                // through onInformationEvent. Errors are only logged, and the branch still returns
                // false.
                updateDeviceInfoUseCase.get(
                    UpdateDeviceInfoUseCase.RequestValues(
                        deviceId,
                        activityRegionId,
                        data
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            onInformationEvent(it)
                        },
                        { e ->
                            onStreamError(e)
                        })
            }

            Opcodes.OPCODE_SET_CLOCK -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_CLOCK")
            }

            Opcodes.OPCODE_SET_OUTPUT_NAME -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_OUTPUT_NAME")
                EventBus.getDefault().post(OutputNameAcknowledgedEvent(deviceId, acknowledgedState))
                return true
            }

            Opcodes.OPCODE_SET_NETWORK_PASSPHRASE -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_NETWORK_PASSPHRASE")
                EventBus.getDefault().post(DeviceAssociateConfirmedEvent(deviceId))
                return true
            }

            Opcodes.OPCODE_GET_NAME -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_NAME")
                CoroutineScope(Dispatchers.IO).launch {
                    deviceInfoRepository.updateTransformerName(deviceId, data)
                    EventBus.getDefault().post(ReceivedTransformerNameEvent(deviceId))
                }
                return true
            }

            // Latitude and longitude replies are accepted without an event or a log line.
            Opcodes.OPCODE_SET_MODULE_LAT -> {
                return true
            }

            Opcodes.OPCODE_SET_NAME -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_NAME")
                EventBus.getDefault().post(DeviceNameAcknowledgedEvent(deviceId, acknowledgedState))
                return true
            }

            Opcodes.OPCODE_SET_MODULE_LONG -> {
                return true
            }

            Opcodes.OPCODE_GET_HARDWARE_ID -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_GET_HARDWARE_ID, device=$deviceId")
                // Reads 16 bytes starting at position 3, so the reply must be at least 19 bytes
                // long.
                byteBuffer.get(macAddressBytes)
                EventBus.getDefault().post(HardwareIdReceivedEvent(deviceId, Helpers.bytesToHex(macAddressBytes)))
            }

            Opcodes.OPCODE_SET_MODULE_DATE_TIME -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_MODULE_DATE_TIME")
                return true
            }

            Opcodes.OPCODE_SET_ACCESSORY_MOTION_CONFIG -> {
                val dataString = Arrays.toString(data)
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_ACCESSORY_MOTION_CONFIG, device=$deviceId, data=$dataString")
                EventBus.getDefault().post(MotionDetectorSettingsSavedEvent(deviceId, acknowledgedState))
                return true
            }

            Opcodes.OPCODE_SET_SMART_BRIDGE_LOGIN_KEY_EXT -> {
                Log.i(TAG_STREAM, "DataModelSender.OPCODE_SET_SMART_BRIDGE_LOGIN_KEY_EXT")
                EventBus.getDefault().post(SmartBridgeLoginKeySetEvent(deviceId))
            }

            Opcodes.OPCODE_START_TRANSFORMER_FIRMWARE_UPDATE -> {
                // Payload is a 2-byte size at bytes 3-4, followed by the 16-byte hardware id at
                // bytes 5-20.
                val transformerSize: Short = byteBuffer.getShort()

                byteBuffer.get(macAddressBytes)
                val macAddress = Helpers.bytesToHex(macAddressBytes)
                EventBus.getDefault().post(StartTransformerFirmwareUpdateEvent(macAddress, transformerSize.toInt()))
            }

            else -> {
                // Unlisted opcodes return false; their pending entry was already cleared above.
                Log.i(TAG_STREAM, "Received unknown cmd (No OPCODE)$command")
                return false
            }
        }
        return false
    }

    /**
     * Returns true when the data was handled or deliberately dropped as unchanged. Returns false
     * for error status, unknown OOB commands, empty discover payloads and unrecognised types.
     */
    fun handleBlockData(
        data: ByteArray,
        deviceId: Int
    ): Boolean {
        // Block data also proves the device is reachable, even when it turns out to be an error.
        deviceReachabilityManager.deviceBecameReachable(deviceId)

        if (data[0] == ERROR.toByte()) {
            Log.e(TAG_STREAM, "Received a block data ic_error from the transformer.")
            return false
        }

        val byteBuffer = ByteBuffer.wrap(data)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        byteBuffer.position(1) // Skip the status byte

        // Unlike in handleStreamData, this opcode is not masked, so values from 0x8000 up arrive
        // as negative ints.
        val opCode: Int = byteBuffer.getShort().toInt()
        val byteMessage: String = Arrays.toString(data)
        Log.e(TAG_BLOCK, "Received: $byteMessage")

        // Here byte 0 is a data type rather than a status. Status 4 has already returned above, so
        // the when never sees it.
        when (data[0]) {
            BLOCK_TYPE -> {
                // When the rate limiter reports no change, the frame is dropped but still reported
                // as handled.
                if (!rateLimiter.didStateChange(opCode, deviceId, data)) {
                    return true
                }
                return handleOob(opCode, deviceId, data, byteBuffer)
            }

            TLV -> {
                // TLV frames pass the same change check. One frame may yield several events, and
                // each is posted in order.
                if (rateLimiter.didStateChange(opCode, deviceId, data)) {
                    val events = tlvEventFactory.createTlvEvents(deviceId, data)
                    events.forEach { event ->
                        EventBus.getDefault().post(event)
                    }
                }
                return true
            }

            OOB -> {
                Log.i(TAG_BLOCK, "DataModelSender.OPCODE_OOB_PING")
                return true
            }

            else -> {
                // Among the remaining types, only discover replies are recognised, by their
                // opcode.
                when (opCode) {
                    // Discover modules
                    Opcodes.OPCODE_DISCOVER_MODULES -> {
                        return handleDiscover(deviceId, data, byteBuffer)
                    }

                    else -> {
                        Log.e(TAG_BLOCK, "Unknown data type received")
                        return false
                    }
                }
            }
        }
    }

    /**
     * Handles state updates pushed by a device: cmd is the opcode from bytes 1-2, and byteBuffer
     * sits at byte 3. Returns false only for codes it does not know.
     */
    private fun handleOob(
        cmd: Int,
        deviceId: Int,
        data: ByteArray,
        byteBuffer: ByteBuffer
    ): Boolean {
        when (cmd) {
            // The mode is decoded from the whole data array and stored off the calling thread. It
            // is posted at once, without waiting for storage.
            23 -> {
                Log.i(TAG_BLOCK, "DataModelSender.OPCODE_OOB_OUTLET_MODE_UPDATE")
                val lineMode: LightZoneMode = TranslateBytesToObjectsUtils.toLineMode(data)

                CoroutineScope(Dispatchers.IO).launch {
                    deviceInfoRepository.updateOutletMode(deviceId, lineMode)
                }
                EventBus.getDefault().post(LightZoneModeUpdateEvent(deviceId, lineMode))
                return true
            }

            Opcodes.OPCODE_OOB_ALL_OUTLETS_MODE_UPDATE -> {
                Log.i(TAG_BLOCK, "DataModelSender.OPCODE_OOB_ALL_OUTLETS_MODE_UPDATE")
                // All outlet modes come from one frame and are stored for this device in a single
                // update.
                val allOutletModes: List<LightZoneMode> = TranslateBytesToObjectsUtils.toAllLineModes(data)

                CoroutineScope(Dispatchers.IO).launch {
                    deviceInfoRepository.updateAllOutletMode(deviceId, allOutletModes)
                }
                EventBus.getDefault().post(LightZoneModesUpdateEvent(deviceId, allOutletModes))
                return true
            }

            // Transformer name update
            Opcodes.OPCODE_OOB_DEVICE_NAME_UPDATE -> {
                // Stored without posting an event, unlike the GET_NAME reply, which posts
                // ReceivedTransformerNameEvent after storing.
                CoroutineScope(Dispatchers.IO).launch {
                    deviceInfoRepository.updateTransformerName(deviceId, data)
                }
                return true
            }

            // RTC timer update
            24 -> {
                // Parses the timer from byte 3 of the shared buffer and syncs it into the routine
                // manager of the active garden instead of posting an event.
                val timer: RTCTimer = RTCTimer.Builder().fromPacket(byteBuffer, true).build()
                val gardenRoutineManager = RoutineManager.getBy(gardenRepository.getActiveGardenId())
                gardenRoutineManager.sync(deviceId, timer)
                return true
            }

            Opcodes.OPCODE_OOB_OUTLET_NAME_UPDATE -> {
                Log.i(TAG_BLOCK, "Received OPCODE_OOB_OUTLET_NAME_UPDATE")
                // As in handleStreamData, the try covers only launching the coroutine, not the
                // update itself.
                try {
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceInfoRepository.updateOutletName(deviceId, data)
                    }
                } catch (ex: Exception) {
                    Log.e(TAG_BLOCK, ex.toString(), ex)
                }
                return true
            }

            Opcodes.OPCODE_OOB_ROUTINE -> {
                // Routine frames are reported as handled but discarded.
                Log.v(TAG_BLOCK, "Received an outdated command, ignoring for now")
                return true
            }

            else -> {
                Log.e(TAG_BLOCK, "Received unknown cmd (No OPCODE)$cmd")
                return false
            }
        }
    }

    /**
     * Identifies the product from a discover reply and posts the matching found event. Returns
     * false only when nothing follows the opcode.
     */
    private fun handleDiscover(
        deviceId: Int,
        data: ByteArray,
        byteBuffer: ByteBuffer
    ): Boolean {
        Log.i(TAG_BLOCK, "DataModelSender.OPCODE_DISCOVER_MODULES")
        // 12 is 0x0C, the DISCOVER_MODULES value in Command, so the log line names that command.
        Log.i(
            "In-Lite-MeshCommand",
            "\u2705 [CM] ${12.toCommand()} ($deviceId)"
        )

        if (!byteBuffer.hasRemaining()) return false
        // Byte 3 is skipped, and byte 4 holds the product code matched against DiscoverResponse.
        byteBuffer.get() // skip the byte before the product code

        val productCodeByte: Byte = byteBuffer.get()
        // Example: a product byte of 0x06 matches SMART_HUB_300 and 0x14 matches SMART_HUB_150,
        // and both become SMART_HUB. Any unmatched byte becomes UNKNOWN.
        val productType: ProductType =
            if (productCodeByte == DiscoverResponse.SMART_HUB_150.type) {
                ProductType.SMART_HUB
            } else if (productCodeByte == DiscoverResponse.SMART_HUB_300.type) {
                ProductType.SMART_HUB
            } else if (productCodeByte == DiscoverResponse.MOTION_SENSOR.type) {
                ProductType.SMART_MOVE
            } else if (productCodeByte == DiscoverResponse.SMART_EXTENDER.type) {
                ProductType.SMART_EXTENDER
            } else if (productCodeByte == DiscoverResponse.SMART_LAMP.type) {
                ProductType.SMART_LIGHT
            } else if (productCodeByte == DiscoverResponse.SMART_BRIDGE.type) {
                ProductType.SMART_BRIDGE
            } else {
                ProductType.UNKNOWN
            }

        when (productType) {
            ProductType.SMART_HUB -> {
                // Only the hub event is built inside an IO coroutine, where the active garden id
                // is read. Events for other products are posted synchronously.
                CoroutineScope(Dispatchers.IO).launch {
                    val activeGardenId = gardenRepository.getActiveGardenId()
                    // The raw product code is passed along, because ProductType alone no longer
                    // separates the two hub codes.
                    EventBus.getDefault().post(
                        FoundSmartHubEvent(
                            SmartHubDiscoverEvent.initFromByteArray(
                                activeGardenId, deviceId, data, productCodeByte.toInt()
                            )
                        )
                    )
                }
            }

            ProductType.SMART_MOVE -> {
                // deviceId is narrowed to Short for the motion detector, so ids above 32767 wrap
                // to negative values.
                EventBus.getDefault().post(FoundAccessoryEvent(MotionDetector.fromDiscoverDevices(deviceId.toShort(), data)))
            }

            ProductType.SMART_EXTENDER -> {
                EventBus.getDefault().post(FoundSmartExtenderEvent(SmartExtender.fromDiscoverDevices(deviceId, data)))
            }

            ProductType.SMART_LIGHT -> {
                EventBus.getDefault().post(FoundSmartLightEvent(deviceId))
            }

            ProductType.SMART_BRIDGE -> {
                EventBus.getDefault().post(FoundSmartBridgeEvent(deviceId, data))
            }

            ProductType.UNKNOWN -> {
                Log.i(
                    TAG_BLOCK,
                    "Discover modules found an unknown device with productType: $productType"
                )
            }

            else -> {
            }
        }
        // Every product type, UNKNOWN included, returns true.
        return true
    }
}
