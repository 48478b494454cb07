/*
 * Drives the step-by-step pairing of a smart hub and exposes its progress as view state. associate
 * starts a loop that resends the association request every 20 seconds. EventBus events for the
 * same device set the flags that end each loop and start the next step: association leads to
 * device-info requests, device info leads to default zone names and then the hub name, and the
 * name acknowledgement posts Success. Each loop posts Error if its timeout fires before Success.
 * Handlers compare event ids with deviceId, so nothing advances before associate runs.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.domain.usecase.AssociateUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendNameUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.utils.setDefaultOutputNames
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.events.DeviceNameAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.events.OutputNameAcknowledgedEvent
import nl.zenrivex.inliteapp.utils.events.SmartHubInformationEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers on the default EventBus while alive, so the handlers below receive events posted
 * anywhere in the app. State is written with postValue because most handlers run off the main
 * thread.
 */
class SmartHubAssociateViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val sendDeviceInfoUseCase: SendDevicesInfoUseCase,
    private val sendNameUseCase: SendNameUseCase,
    private val associateUseCase: AssociateUseCase,
    private val dataModelSender: DataModelSender,
    private val application: MyApplication,
    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase,
    private val smartGardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val localSettingsDataSource: LocalSettingsDataSource
) : RxViewModel(schedulerProvider){
    override fun onCleared() {
        // Drops the bus's reference to this instance, so no events reach it after it is cleared.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Set once by associate; handlers compare incoming device ids with it.
     */
    private var deviceId: Int? = null
    /**
     * Counts OutputNameAcknowledgedEvent deliveries since the last reset in
     * setDefaultNamesForLightZones.
     */
    private var nameAcknoledgeReceivedCount = 0
    private var unconfiguredLightZonesCount = 0
    /**
     * Taken from the first matching SmartHubInformationEvent; onHardwareIdReceived later fills in
     * its hardware id.
     */
    private var smartHub: SmartHub? = null

    private val _smartHubType = MutableLiveData<SmartHubType>()
    val smartHubType: LiveData<SmartHubType> = _smartHubType

    /**
     * Uses postValue, so it may be called from any thread.
     */
    fun setSmartHubType(smartHubType: SmartHubType) {
        _smartHubType.postValue(smartHubType)
    }

    /**
     * Checked by repeatUntil in associate and set by onAssociate.
     */
    private var isAssociated = false

    private val _viewState: MutableLiveData<SmartHubAssociateState> =
        MutableLiveData(SmartHubAssociateState.Connecting)
    val viewState: LiveData<SmartHubAssociateState>
        get() = _viewState

    /**
     * True for every state except Success and Error, including the initial Connecting.
     */
    val isConnecting: LiveData<Boolean> = Transformations.switchMap(viewState) { state ->
        liveData {
            emit(state !=  SmartHubAssociateState.Success && state != SmartHubAssociateState.Error)
        }
    }

    /**
     * deviceFound ends the device-info loop and deviceNamed ends the naming loop. Each also makes
     * its handler ignore repeated events for the same device.
     */
    private var deviceFound = false
    private var deviceNamed = false

    init {
        // Switches to the default network for the association step; onAssociate switches to the
        // active garden once the hub is associated.
        switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues())
            .subscribe()
        EventBus.getDefault().register(this)
    }

    fun associate(deviceId: Int) {
        // A view recreated over this view model finds its association already started.
        if (this.deviceId != null) return
        this@SmartHubAssociateViewModel.deviceId = deviceId
        // Each cycle sends the request, waits 20 seconds, and then repeatUntil checks
        // isAssociated, resubscribing while it is false. Because doOnSubscribe sits above
        // repeatUntil, it runs again on every resubscription. Example: an association event
        // arriving 5 seconds into the second cycle ends the loop when that cycle's delay finishes.
        associateUseCase
            .get(AssociateUseCase.RequestValues(deviceId))
            .doOnSubscribe {
                isAssociated = false
                _viewState.postValue(SmartHubAssociateState.Connecting)
            }
            .delay(20, TimeUnit.SECONDS)
            .repeatUntil { isAssociated }
            .timeout(2, TimeUnit.MINUTES) {
                // Only reports Error; an already posted Success is left alone.
                if (viewState.value != SmartHubAssociateState.Success) {
                    _viewState.postValue(SmartHubAssociateState.Error)
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * The first matching event ends the device-info loop, keeps the hub and starts naming. Later
     * events are ignored through deviceFound.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDeviceInfoEvent(event: SmartHubInformationEvent) {
        event.deviceId.let { deviceId ->
            if (deviceId == this.deviceId && !deviceFound) {
                deviceFound = true
                smartHub = event.smartHub
                // When needUpdate is true for this hub, its hardware id is requested, and
                // onHardwareIdReceived then starts the update service. Naming below starts either
                // way.
                if (smartHub?.let { RemoteUpdateWebSocketClient.needUpdate(it) } == true) {
                    smartHub?.deviceId?.let { primaryKey ->
                        dataModelSender.requestHardwareId(primaryKey)
                    }
                }
                setDefaultNamesForLightZones()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSetName(event: DeviceNameAcknowledgedEvent) {
        event.deviceId.let { deviceId ->
            if (deviceId == this.deviceId && !deviceNamed) {
                deviceNamed = true
                localSettingsDataSource.resetLastTimeSent()
                // The clock check runs on the IO dispatcher and is not awaited, so Success is
                // posted without waiting for it.
                viewModelScope.launch(Dispatchers.IO) {
                    if (deviceInfoRepository.isDeviceRealTimeClockCompatible(event.deviceId)) {
                        dataModelSender.sendSetClock(event.deviceId)
                    }
                }
                // The final state. The timeout fallbacks of all three loops check for it before
                // posting Error.
                _viewState.postValue(SmartHubAssociateState.Success)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onHardwareIdReceived(event: HardwareIdReceivedEvent) {
        // Events arriving before the hub is stored are dropped, and the event must carry the hub's
        // own deviceId.
        smartHub ?: return
        smartHub?.deviceId?.let { primaryKey ->
            if (primaryKey == event.deviceId) {
                smartHub?.hardwareId = event.hardwareId
                // Clears RemoteUpdateServiceOld's queue before asking it to start for this hub.
                RemoteUpdateServiceOld.clearQueue()
                smartHub?.let {
                    RemoteUpdateServiceOld.tryStartUpdateService(
                        application,
                        it,
                        true,
                        false
                    )
                }
            }
        }
    }

    // Device has been associated
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAssociate(event: DeviceAssociatedEvent) {
        event.deviceId.let { deviceId ->
            if (deviceId == this.deviceId && !isAssociated) {
                // Ends the associate loop at its next repeatUntil check and makes later
                // association events for this device do nothing.
                isAssociated = true
                // Switch to active network
                switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues())
                    .subscribe()

                // Device info is requested only after association.
                sendGetDeviceInfo(event.deviceId)
            }
        }
    }

    /**
     * Counts the zones whose name is null or empty and passes the hub to setDefaultOutputNames
     * with setOutputName as the sender. It sends the hub name at once when the count is zero.
     * Example: four zones, one named, gives 3, so sendName waits for the third acknowledgement.
     */
    private fun setDefaultNamesForLightZones() {
        // Reset on each call, so acknowledgements from an earlier round are not counted.
        nameAcknoledgeReceivedCount = 0
        // A missing hub or zone list gives 0.
        unconfiguredLightZonesCount = smartHub?.lightZones?.count { it.name.isNullOrEmpty() }
            ?: 0

        smartHub?.setDefaultOutputNames(application, dataModelSender::setOutputName)

        if (unconfiguredLightZonesCount == 0) {
            deviceId?.let { sendName(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOutputNameAcknowledged(event: OutputNameAcknowledgedEvent) {
        // Runs on the main thread. sendName is called only on the acknowledgement that brings the
        // count exactly to unconfiguredLightZonesCount.
        nameAcknoledgeReceivedCount += 1
        if (nameAcknoledgeReceivedCount == unconfiguredLightZonesCount) {
            deviceId?.let { sendName(it) }
        }
    }

    /**
     * Follows the same pattern as associate: request info for this one device, wait 20 seconds,
     * and repeat until deviceFound is set. GettingDeviceInfo is posted on each send.
     */
    private fun sendGetDeviceInfo(deviceId: Int) {
        sendDeviceInfoUseCase
            .get(
                SendDevicesInfoUseCase.RequestValues(
                    deviceIds = listOf(deviceId)
                )
            )
            .doOnSubscribe {
                _viewState.postValue(SmartHubAssociateState.GettingDeviceInfo)
            }
            .delay(20, TimeUnit.SECONDS)
            .repeatUntil { deviceFound }
            .timeout(2, TimeUnit.MINUTES) {
                if (viewState.value != SmartHubAssociateState.Success) {
                    _viewState.postValue(SmartHubAssociateState.Error)
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun sendName(deviceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; the lookups and the local name update finish before the
            // resend loop starts.
            val gardenId = smartGardenRepository.getActiveGardenId()
            // The count of devices in the active garden whose concrete type is SmartHub. With two
            // stored, the format string receives 2.
            val smartHubCount = deviceInfoRepository.getAllInGardenSuspended(gardenId)
                .map { deviceInEntity -> deviceInEntity.concrete }
                .filterIsInstance<SmartHub>()
                .count()
            val name = String.format(application.getString(R.string.smart_hub_default_name), smartHubCount)

            // Stores locally the same name that is then sent to the hub.
            deviceInfoRepository.updateTransformerName(deviceId = deviceId, name = name)

            // Resends every 20 seconds until onSetName sets deviceNamed, posting Naming on each
            // send.
            sendNameUseCase.get(
                SendNameUseCase.RequestValues(
                    deviceIds = listOf(deviceId),
                    name = name,
                    gardenId = gardenId,
                )
            )
                .doOnSubscribe {
                    _viewState.postValue(SmartHubAssociateState.Naming)
                }
                .delay(20, TimeUnit.SECONDS)
                .repeatUntil { deviceNamed }
                .timeout(2, TimeUnit.MINUTES) {
                    if (viewState.value != SmartHubAssociateState.Success) {
                        _viewState.postValue(SmartHubAssociateState.Error)
                    }
                }
                .observeOn(schedulerProvider.io())
                .subscribe()
                .addTo(compositeDisposable)
        }
    }
}
