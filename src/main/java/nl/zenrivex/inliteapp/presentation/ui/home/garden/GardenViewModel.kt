/*
 * Turns device discovery and mesh replies into the garden's light-zone list, and keeps each hub's
 * stored state in step with the hardware. Discovery events arrive over EventBus. Hub discoveries
 * are first compared with stored state by hash (the generation counter path), and only changed
 * parts are requested again. Other devices, and hubs once that path is switched off, get one
 * device-info request each through sendSingle. A finished request fans out into follow-up commands
 * (names, clock, location, hardware ID), and a hardware ID leads into the remote update service.
 * Per-device sent flags are cleared on garden switch or Bluetooth connection, while the generation
 * counter flags, once false, stay false for the life of this view model.
 */
package nl.zenrivex.inliteapp.presentation.ui.home.garden

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.data.repository.DiscoverEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.ServerEnvironmentKey
import nl.zenrivex.inliteapp.domain.model.SmartBridgeAuthorizeResponse
import nl.zenrivex.inliteapp.domain.model.SmartDevice
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartDeviceUiModel
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.mesh.Opcodes
import nl.zenrivex.inliteapp.utils.setDefaultOutputNames
import nl.zenrivex.inliteapp.utils.events.AllRoutinesReceivedEvent
import nl.zenrivex.inliteapp.utils.events.BleConnectedEvent
import nl.zenrivex.inliteapp.utils.events.FoundDeviceEvent
import nl.zenrivex.inliteapp.utils.events.FoundSmartBridgeEvent
import nl.zenrivex.inliteapp.utils.events.FoundSmartHubEvent
import nl.zenrivex.inliteapp.utils.events.GardenUpdateButtonUpdateEvent
import nl.zenrivex.inliteapp.utils.events.GetOutputNamesEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import nl.zenrivex.inliteapp.utils.events.RequestAccessoriesEvent
import nl.zenrivex.inliteapp.utils.events.RequestRtcTimersEvent
import nl.zenrivex.inliteapp.utils.events.RoutineReceivedEvent
import nl.zenrivex.inliteapp.utils.events.UpdateNeededEvent
import nl.zenrivex.inliteapp.utils.events.tlv.RealTimeClockEvent
import nl.zenrivex.inliteapp.utils.ext.combineWith
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private val TAG = GardenViewModel::class.simpleName

class GardenViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val sendDeviceInfoUseCase: SendDevicesInfoUseCase,
    private val discoverDeviceEventRepository: DiscoverEventRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val messageRepository: DefaultMessageRepository,
    private val smartGardenRepository: SmartGardenRepository,
    private val dataModelSender: DataModelSender,
    private val localSettingsDataSource: LocalSettingsDataSource,
    private val smartBridgeRepository: SmartBridgeRepository
) : RxViewModel(schedulerProvider) {

    /**
     * Must stay in step with the command id passed to clearAllPendingCommands in sendSingle.
     */
    private val commands = listOf(Opcodes.OPCODE_GET_INFO_DEVICES)

    private val activeGarden: LiveData<SmartGarden> = smartGardenRepository.getActiveGarden()
    /**
     * Read once at construction. maybeSendLatLong checks this snapshot, so a later settings change
     * only takes effect in a new view model.
     */
    private val isWeekAgo: Boolean = localSettingsDataSource.isWeekAgo()

    /**
     * Hub ids with an update ready. The event handlers mutate this list in place and post the same
     * instance, and the getter below returns that same object.
     */
    private val _updateReadySmartHubIds = MutableLiveData<MutableList<Int>>()
    private val updateReadySmartHubIds: MutableLiveData<MutableList<Int>>
        get() = _updateReadySmartHubIds

    /**
     * When the active garden is null, switchMap gets a null source, so no new device list comes
     * from it until a garden is set.
     */
    private val devices: LiveData<List<DeviceInfoEvent>> =
        Transformations.switchMap(activeGarden) {
            if (it == null) return@switchMap null
            else deviceInfoRepository.getAllInGarden(it.id)
        }

    /**
     * These four flags start true, and the code here only ever sets them to false;
     * gardenSwitchedEvent does not reset them. The first three gate the re-requests of each part
     * in handleGenerationCounter. The last one makes doOnSmartHubComplete ask for all accessories
     * and timers.
     */
    private var isSmartHubGenerationCounterActive = true
    private var isRtcTimerGenerationCounterActive = true
    private var isAccessoryGenerationCounterActive = true
    private var isGenerationCounterActive = true
    /**
     * Maps a device id to whether a device-info request was started for it. sendSingle sets it,
     * checkRegular is its only reader, and garden switch and Bluetooth connection clear it. A
     * missing entry counts as not sent.
     */
    private var hasSendDeviceInfo = mutableMapOf<Int, Boolean>()

    /**
     * Builds one row per light zone of every hub, in hub order and then zone order, and yields
     * null while the device list is null. ids may be null, and then no row shows an update.
     */
    val smartDevices: LiveData<List<SmartDeviceUiModel>?> = devices.combineWith(updateReadySmartHubIds) { data, ids ->
        data?.let {
            val device = data.map { it.concrete }
            val hubs = device.filterIsInstance<SmartHub>()
            var lamps = device.filterIsInstance<SmartLamp>()

            hubs.map {
                it.lightZones
            }.flatten().map { lightZone ->
                val hub = hubs.firstOrNull { it.deviceId == lightZone.deviceId }
                // Without RGB support no lamps are grouped, so every zone gets no slider, no
                // colours and an intensity of 0.
                if (!application.isRgbCompatible()) {
                    lamps = emptyList()
                }
                // A lamp belongs to a zone by hub id and output number. colors takes both hex
                // colours of each grouped lamp, then drops nulls and duplicates.
                val groupedLamps = lamps.filter {
                    it.isInGroup(hub?.deviceId, lightZone.outputId.toInt())
                }
                val colors = groupedLamps.map {
                    listOf(it.hexColors.first, it.hexColors.second)
                }.flatten().filterNotNull().distinct()

                val hubDevice = data.firstOrNull {
                    hub != null && it.deviceId == hub.deviceId
                }
                // A hub with no matching stored event shows as connecting.
                val deviceState = hubDevice?.state ?: DeviceInfoEvent.State.IsConnecting

                // Only output 0 carries the section title, so each hub's name heads its zones
                // once. Without a name, the device id text is used instead.
                val showTransformerNameInUi =
                    if (lightZone.outputId.toInt() == 0) {
                        hub?.name ?: hub?.deviceId.toString()
                    } else {
                        null
                    }

                // Only output 2 of a hub can show the update flag, so at most one row per hub
                // carries it.
                val showSettingsInUi = lightZone.outputId.toInt() == 2

                // The id joins garden id, hub id and output; for example, garden g1, hub 12 and
                // output 2 give "g1-12-2".
                SmartDeviceUiModel(
                    id = "${activeGarden.value?.id}-${hub?.deviceId}-${lightZone.outputId}",
                    transformerId = hub?.deviceId ?: 0,
                    outputId = lightZone.outputId.toInt(),
                    sectionTitle = showTransformerNameInUi,
                    iconResourceId = lightZone.icon,
                    name = lightZone.name,
                    state = deviceState,
                    isOn = lightZone.isStateOn,
                    intensityProgress = groupedLamps.map {
                        // Two lamps at 40 and 61 average to 50.5, which gives 50. With no lamps,
                        // average() is NaN, and toInt() turns that into 0.
                        it.rgbwi.intensityProgress
                    }.average().toInt(),
                    hasSmartDevices = groupedLamps.isNotEmpty(),
                    sliderVisible = groupedLamps.isNotEmpty() && lightZone.isStateOn,
                    colorsInGroup = colors,
                    updateAvailable = showSettingsInUi && ids?.contains(hub?.deviceId) == true,
                    activatedByLabel = lightZone.getStateDescription(application)
                )
            }
        }
    }

    /**
     * Both methods read the active garden id at call time, not the one that was current when this
     * view model was built.
     */
    suspend fun getAllInGardenSuspended(): List<DeviceInfoEvent> {
        return deviceInfoRepository.getAllInGardenSuspended(smartGardenRepository.activeGardenId)
    }

    suspend fun findByIdSuspended(deviceId: Int): DeviceInfoEvent? {
        return deviceInfoRepository.findByIdSuspended(smartGardenRepository.activeGardenId, deviceId)
    }

    init {
        // Pairs with the unregister in onCleared. From this point on, the @Subscribe handlers
        // below receive events.
        EventBus.getDefault().register(this)
    }

    /**
     * Loads the stored device info and the last saved discover event for the hub, then picks one
     * of three paths. With no stored info, the hub gets a full device-info request. A hub without
     * the capability, whose saved discover event is missing or still INITIAL, switches the
     * generation counter off globally and takes the regular path. A hub with the capability goes
     * to hash comparison. A hub without the capability whose saved event is in any other state
     * takes none of these paths.
     */
    private fun checkForGenerationCounter(event: FoundSmartHubEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            val gardenId = smartGardenRepository.activeGardenId
            val deviceInfo = deviceInfoRepository.findByIdSuspended(gardenId, event.deviceId)
            val discoverEvent = discoverDeviceEventRepository.findById(gardenId, event.deviceId)

            fun hasGenerationCounter(): Boolean {
                if (event.smartHubDiscoverEvent.hasGenerationCounterCapability) return true
                val isInitial = discoverEvent?.state == SmartHubDiscoverEvent.State.INITIAL
                val isNull = discoverEvent?.state == null
                return isInitial || isNull
            }

            // True when no device info is stored for this hub yet, as on a first discovery.
            val oldDeviceInfoExists = deviceInfo == null
            val doesNotHaveGenerationCounter = !event.smartHubDiscoverEvent.hasGenerationCounterCapability && hasGenerationCounter()

            /**
             * Unknown hubs get a full device info request, hubs without generation counter
             * support fall back to the regular flow.
             */

            when {
                oldDeviceInfoExists -> {
                    // Called directly, so this path does not consult hasSendDeviceInfo.
                    sendSingle(gardenId, event.deviceId)
                    Log.i("generation_counter_tag", "SmartHub is a new device, sending getDeviceInfo")
                }
                doesNotHaveGenerationCounter -> {
                    // Switching this off makes every later completed hub request ask for all
                    // accessories and RTC timers again.
                    isGenerationCounterActive = false
                    checkRegular(event)
                    Log.i("generation_counter_tag", "SmartHub has no generation counter support sending getDeviceInfo")
                }
                event.smartHubDiscoverEvent.hasGenerationCounterCapability -> {
                    handleGenerationCounter(event, discoverEvent)
                    Log.i("generation_counter_tag", "Has generation counter capability, checking if hashes changed")
                }
            }
        }
    }

    /**
     * Rebuilds a discover event from the stored hub, accessory and timer state, then compares its
     * hashes part by part with what the hub just reported. The caller passes the previously saved
     * discover event as oldEvent. When the stored device is not a hub, newEvent is null and is
     * passed to the comparison methods as is.
     */
    private fun handleGenerationCounter(event: FoundSmartHubEvent, oldEvent: SmartHubDiscoverEvent?) {
        viewModelScope.launch(Dispatchers.IO) {
            val gardenId = smartGardenRepository.activeGardenId
            val deviceInfo = deviceInfoRepository.findByIdSuspended(gardenId, event.deviceId)
            val smartDevice = deviceInfo?.concrete
            val newEvent = if (smartDevice is SmartHub) {
                SmartHubDiscoverEvent.initFromState(
                    gardenId = gardenId,
                    smartHub = smartDevice,
                    accessories = smartGardenRepository.accessories[event.deviceId],
                    rtcTimers = RoutineManager.getBy(gardenId)[event.deviceId],
                )
            } else null

            val isSmartHubTheSame = event.smartHubDiscoverEvent.isSmartHubTheSame(newEvent)
            val isAccessoriesTheSame = event.smartHubDiscoverEvent.isAccessoryListTheSame(newEvent, smartGardenRepository.accessories[event.deviceId])
            val isRtcTimerTheSame = event.smartHubDiscoverEvent.isRtcTimerTheSame(newEvent)

            /**
             * When the stored state differs while the hub reports the same hashes as the previous
             * discover event, the hashes can't be trusted, so the generation counter is no longer
             * used for that part.
             */

            if (!isSmartHubTheSame && oldEvent?.isSmartHubTheSame(event.smartHubDiscoverEvent) == true && isSmartHubGenerationCounterActive) {
                isSmartHubGenerationCounterActive = false
            }

            if (!isRtcTimerTheSame && oldEvent?.isRtcTimerTheSame(event.smartHubDiscoverEvent) == true && isRtcTimerGenerationCounterActive) {
                isRtcTimerGenerationCounterActive = false
            }

            if (!isAccessoriesTheSame && oldEvent?.isAccessoryListTheSame(event.smartHubDiscoverEvent, smartGardenRepository.accessories[event.deviceId]) == true && isAccessoryGenerationCounterActive) {
                isAccessoryGenerationCounterActive = false
            }

            // Equal parts are served from local caches by posting RoutineReceivedEvent and
            // AllRoutinesReceivedEvent with the cached data, so no request goes to the hub for
            // them.
            if (isRtcTimerTheSame) {
                Log.i("generation_counter_tag", "RtcTimers are the same")
                EventBus.getDefault().post(RoutineReceivedEvent(event.deviceId, *RoutineManager.getBy(gardenId)[event.deviceId]!!.toTypedArray()))
                EventBus.getDefault().post(AllRoutinesReceivedEvent(true))
            }

            if (isAccessoriesTheSame) {
                Log.i("generation_counter_tag", "Accessories are the same")
                EventBus.getDefault().post(RoutineReceivedEvent(event.deviceId, *(smartGardenRepository.accessories[event.deviceId] ?: listOf<MotionDetector>()).toTypedArray()))
                EventBus.getDefault().post(AllRoutinesReceivedEvent(true))
            }

            // An unchanged hub is marked connected straight away, and its hardware ID is
            // preloaded.
            if (isSmartHubTheSame) {
                Log.i("generation_counter_tag", "SmartHub is the same")
                if (smartDevice is Updatable) {
                    requestHardwareId(smartDevice)
                }
                deviceInfoRepository.setState(
                    event.deviceId,
                    DeviceInfoEvent.State.IsConnected
                )
            }

            // Changed parts are fetched again only while their flag is still on. Once a flag is
            // off, this method no longer requests that part.
            if (!isAccessoriesTheSame && isAccessoryGenerationCounterActive) {
                EventBus.getDefault().post(RequestAccessoriesEvent())
            }

            if (!isRtcTimerTheSame && isRtcTimerGenerationCounterActive) {
                EventBus.getDefault().post(RequestRtcTimersEvent())
            }

            if (!isSmartHubTheSame && isSmartHubGenerationCounterActive) {
                sendSingle(gardenId, event.deviceId)
            }

            // Saved last, so this event becomes the oldEvent for the hub's next discovery. The
            // comparisons above ran against stored state before discovery updated it.
            discoverDeviceEventRepository.save(event.smartHubDiscoverEvent)
            deviceInfoRepository.updateFromDiscover(event.smartHubDiscoverEvent)
        }
    }

    /**
     * Lamps are never queried here. Any other device, including one with no stored info, gets one
     * request until hasSendDeviceInfo is cleared.
     */
    private fun checkRegular(event: FoundDeviceEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            val gardenId = smartGardenRepository.activeGardenId
            val devices = deviceInfoRepository.findByIdSuspended(gardenId, event.deviceId)

            if (devices?.concrete is SmartLamp) return@launch
            if (hasSendDeviceInfo[event.deviceId] != true) {
                sendSingle(gardenId, event.deviceId)
            }
        }
    }

    private fun sendSingle(gardenId: String, deviceId: Int) {
        // Marked before the coroutine starts, so a checkRegular that runs after this call skips
        // the device even while its request is still in flight.
        hasSendDeviceInfo[deviceId] = true

        viewModelScope.launch(Dispatchers.IO) {
            val devices = mutableListOf(deviceId)
            val smartHubDeviceIds =
                deviceInfoRepository.getAllInGardenSuspended(gardenId)
                    .map { it.concrete }
                    .filterIsInstance<SmartHub>()
                    .map { it.deviceId }

            // The garden's hub ids feed getDelay, which is evaluated once when the chain is built.
            // Each repeat then waits that same number of seconds before the acknowledgement check.
            sendDeviceInfoUseCase.get(SendDevicesInfoUseCase.RequestValues(devices))
                .subscribeOn(
                    schedulerProvider.io()
                )
                .delay(
                    messageRepository.getDelay(commands, smartHubDeviceIds),
                    TimeUnit.SECONDS
                )
                .repeatUntil {
                    // Repeat until every device info message has been acknowledged.
                    messageRepository.allMessagesAcknowledge(commands, devices)
                }
                .doOnDispose {
                    // Runs when the chain is disposed, as gardenSwitchedEvent does by clearing
                    // compositeDisposable, so this device's pending commands are dropped.
                    messageRepository.clearAllPendingCommands(
                        Opcodes.OPCODE_GET_INFO_DEVICES,
                        devices
                    )
                }
                .doOnComplete {
                    // Reached only after the repeat ends. An error skips this step, goes to the
                    // error log below and is not retried.
                    doOnDeviceInfoComplete(gardenId, deviceId)
                }
                .subscribe({
                    Log.i(TAG, "Succesfully got device info")
                }, {
                    Log.e(TAG, "Something went wrong sending the get devices info")
                })
                .addTo(compositeDisposable)
        }
    }

    /*
    Called when the device info request for a device has completed.
     */
    private fun doOnDeviceInfoComplete(gardenId: String, deviceId: Int) {
        // Reloads the stored device. A hub runs the full follow-up. Any other non-lamp device only
        // gets the hardware ID step, which does nothing for a missing or non-updatable device.
        viewModelScope.launch(Dispatchers.IO) {
            val deviceInfo = deviceInfoRepository.findByIdSuspended(gardenId, deviceId)
            val smartDevice = deviceInfo?.concrete
            when {
                smartDevice is SmartHub -> doOnSmartHubComplete(deviceId, smartDevice)
                smartDevice !is SmartLamp -> requestHardwareId(smartDevice)
            }
        }
    }

    private suspend fun doOnSmartHubComplete(deviceId: Int, smartDevice: SmartHub?) {
        // Reloads the active garden only when no device in it is still connecting, so with several
        // hubs only the completions after the last connecting one trigger it.
        if (!deviceInfoRepository.getAllInGardenSuspended(smartGardenRepository.activeGardenId)
                .any { it.state == DeviceInfoEvent.State.IsConnecting }
        ) {
            smartGardenRepository.updateActiveGarden()
        }

        if (!isGenerationCounterActive) {
            /**
             * Without the generation counter all accessories and timers are requested again.
             */
            EventBus.getDefault().post(RequestAccessoriesEvent())
            EventBus.getDefault().post(RequestRtcTimersEvent())
        }

        // Follow-up commands for a hub: clock and location (only when isWeekAgo), then transformer
        // and output names, then the hardware ID.
        smartDevice?.let {
            maybeSendLatLong(deviceId)

            dataModelSender.requestTransformerName(deviceId)
            dataModelSender.sendGetOutputNames(deviceId)

            /**
             * Preload the update hardware id
             */
            requestHardwareId(smartDevice)
        }
    }

    /**
     * An Updatable device without a stored hardware ID is asked for one. A stored one is posted as
     * HardwareIdReceivedEvent, which receiveHardwareId below also receives. Anything else,
     * including null, is ignored.
     */
    private fun requestHardwareId(smartDevice: SmartDevice?) {
        if (smartDevice is Updatable) {
            if (smartDevice.updateHardwareId.isNullOrEmpty()) {
                dataModelSender.requestHardwareId(smartDevice.updateDeviceId)
            } else {
                EventBus.getDefault().post(
                    HardwareIdReceivedEvent(
                        smartDevice.updateDeviceId,
                        smartDevice.updateHardwareId
                    )
                )
            }
        }
    }

    fun switchGroup(transformerId: Int, outputId: Int, isOn: Boolean) {
        // The stored output mode is updated on IO, while the command is sent at once on the
        // calling thread. The two are not ordered against each other.
        viewModelScope.launch(Dispatchers.IO) {
            deviceInfoRepository.updateOutletMode(transformerId, outputId, isOn)
        }

        dataModelSender.setLightZoneOn(transformerId, outputId, isOn)
    }

    /**
     * Sends the intensity for an output of the given transformer through the data model sender.
     */
    fun setGroupIntensity(
        transformerId: Int,
        outputId: Int,
        intensity: Int,
        acknowledge: Boolean
    ) {
        // Intensity goes into index 4 of six bytes. toByte keeps the low 8 bits, so 200 is stored
        // as -56 and 300 as 44.
        val rgbIntensity = Rgbwi(byteArrayOf(0, 0, 0, 0, intensity.toByte(), 0))
        dataModelSender.setGroupRgbwi(
            transformerId,
            outputId,
            rgbIntensity.toIntensityBytes(intensity),
            acknowledge
        )
    }

    private fun maybeSendLatLong(deviceId: Int) {
        // Acts only when isWeekAgo was true at construction and the stored device is a hub. A
        // clock-compatible hub gets sendSetClock, others get sendSetDateTime, and both then get
        // setLatLongTime.
        if (isWeekAgo) {
            viewModelScope.launch(Dispatchers.IO) {
                val deviceInfo =
                    deviceInfoRepository.findByIdSuspended(smartGardenRepository.activeGardenId, deviceId)

                val smartDevice = deviceInfo?.concrete

                when {
                    smartDevice !is SmartHub -> return@launch
                    else -> {
                        val isClockReceived = deviceInfoRepository.isDeviceRealTimeClockCompatible(deviceId)
                        if (isClockReceived) {
                            dataModelSender.sendSetClock(deviceId)
                        } else {
                            dataModelSender.sendSetDateTime(deviceId)
                        }
                        dataModelSender.setLatLongTime(deviceId)
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun outputNames(event: GetOutputNamesEvent) {
        // Fills in default output names for a hub through setOutputName. Events for other or
        // unknown devices are ignored.
        viewModelScope.launch(Dispatchers.IO) {
            val deviceInfo = deviceInfoRepository.findByIdSuspended(smartGardenRepository.activeGardenId, event.deviceId)
            val smartDevice = deviceInfo?.concrete

            when {
                smartDevice is SmartHub -> smartDevice.setDefaultOutputNames(application, dataModelSender::setOutputName)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun deviceFound(event: FoundDeviceEvent) {
        // Ignored while the repository reports discovery on the default garden. BACKGROUND mode
        // keeps this handler off the main thread.
        if (smartGardenRepository.isDiscoveringOnDefault()) return

        // Hub discoveries use the hash path while the hub flag is on and the regular path after
        // that; all other devices always take the regular path.
        when {
            event is FoundSmartHubEvent -> {
                if (isSmartHubGenerationCounterActive) {
                    checkForGenerationCounter(event)
                } else {
                    checkRegular(event)
                }
            }
            else -> checkRegular(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun deviceFound(event: FoundSmartBridgeEvent) {
        // Only bridges flagged for a key resend are handled. The garden is authorized with the
        // server, and the returned key is sent with the "release" server key value. A failed call
        // or a missing key sends nothing.
        when {
            event.shouldResendSetLoginKey -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val gardenId = smartGardenRepository.activeGardenId
                    val resource = smartBridgeRepository.authorize(gardenId)
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            val key = resource.data?.key
                                ?: return@launch
                            dataModelSender.setSmartBridgeLoginKey(
                                event.deviceId,
                                ServerEnvironmentKey.getServerKeyValue("release"),
                                key
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so sendSetClock runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clockEvent(event: RealTimeClockEvent) {
        when {
            event.shouldSendClock -> dataModelSender.sendSetClock(event.deviceId)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun gardenSwitchedEvent(gardenSwitchedEvent: OnGardenSwitchedEvent) {
        // Resets per-garden state. It clears the sent flags, then disposes in-flight requests,
        // whose doOnDispose drops their pending commands, before the message repository is
        // cleared. It also empties the update queue and the update-ready list, so no row shows an
        // update. The generation counter flags are left as they are.
        hasSendDeviceInfo.clear()
        compositeDisposable.clear()
        RemoteUpdateServiceOld.clearQueue()
        messageRepository.clearAll()
        _updateReadySmartHubIds.postValue(arrayListOf())
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun gardenUpdateButtonUpdateEvent(gardenUpdateButtonUpdateEvent: GardenUpdateButtonUpdateEvent) {
        // Edits the LiveData's own list in place, or starts from an empty list when the value is
        // null.
        val firmwareUpdateReceivedFrom = updateReadySmartHubIds.value ?: arrayListOf()
        // Removes every copy of the device id, since updateNeededEvent can add the same id twice.
        firmwareUpdateReceivedFrom.removeAll(listOf(gardenUpdateButtonUpdateEvent.deviceId))
        updateReadySmartHubIds.postValue(firmwareUpdateReceivedFrom)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun updateNeededEvent(updateNeededEvent: UpdateNeededEvent) {
        val firmwareUpdateReceivedFrom = updateReadySmartHubIds.value ?: arrayListOf()
        // Appends without checking for duplicates.
        firmwareUpdateReceivedFrom.add(updateNeededEvent.deviceId)
        updateReadySmartHubIds.postValue(firmwareUpdateReceivedFrom)
    }

    override fun onCleared() {
        // Stops event delivery, so the handlers no longer run for a cleared view model.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveHardwareId(event: HardwareIdReceivedEvent) {
        // Stores the hardware ID first, then reloads the device. Only an Updatable device is
        // handed to the update service.
        viewModelScope.launch(Dispatchers.IO) {
            val gardenId = smartGardenRepository.activeGardenId
            deviceInfoRepository.updateHardwareId(event.deviceId, event.hardwareId)

            val deviceInfo = deviceInfoRepository.findByIdSuspended(gardenId, event.deviceId)
            val smartDevice = deviceInfo?.concrete
            smartDevice?.let { device ->
                when {
                    device is Updatable -> RemoteUpdateServiceOld.tryStartUpdateService(
                        application,
                        device,
                        true,
                        false
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun bluetoothConnectedEvent(event: BleConnectedEvent) {
        // Clearing the sent flags lets checkRegular send device-info requests again after a new
        // connection.
        hasSendDeviceInfo.clear()
    }
}
