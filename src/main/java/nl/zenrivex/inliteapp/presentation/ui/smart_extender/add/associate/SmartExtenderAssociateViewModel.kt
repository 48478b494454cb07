package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.usecase.AssociateUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.events.SmartExtenderInformationEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This is the ViewModel of the SmartExtenderAssociateFragment, which
 * is in charge of associating the Smart Extender.
 * It repeatedly runs the SendDevicesInfoUseCase and the AssociateUseCase until the device answers.
 *
 * Additionally, it receives some data through the [onHardwareIdReceived], [onAssociate] and [onDeviceInfoEvent] events.
 */
class SmartExtenderAssociateViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val sendDeviceInfoUseCase: SendDevicesInfoUseCase,
    private val associateUseCase: AssociateUseCase,
    private val dataModelSender: DataModelSender,
    private val application: MyApplication,
    internal val smartGardenRepository: SmartGardenRepository,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase
) : RxViewModel(schedulerProvider) {

    private val _viewState = MutableLiveData<AssociateState>()
    val viewState: LiveData<AssociateState>
        get() = _viewState

    private var deviceFound = false
    private var isAssociated = false

    private var smartExtender: SmartExtender? = null

    private var deviceId: Int? = null

    init {
        // Must be registered before associate() is called, or the answer events that stop the
        // retry loops are missed.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        // Unregister here, or the bus keeps this cleared ViewModel alive and still delivers events
        // to it.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Starts two independent loops. Each one posts Error on its own timeout, and Success only ever
     * comes from onAssociate.
     */
    fun associate(deviceId: Int) {
        this.deviceId = deviceId
        sendDeviceInfoUseCase.get(
            SendDevicesInfoUseCase.RequestValues(listOf(deviceId), null)
        ).doOnSubscribe {
            deviceFound = false
            // Runs on each resubscription made by repeatUntil, so Connecting is posted every
            // cycle.
            _viewState.postValue(AssociateState.Connecting)
        }
            // Tries again after 5 seconds - retry logic
            .delay(5, TimeUnit.SECONDS)
            // If the device is found, it stops, otherwise it repeats
            .repeatUntil { deviceFound }
            // After 30 seconds it times out, in short the USE CASE will repeat every 5 seconds until
            // 30 seconds have passed
            .timeout(30, TimeUnit.SECONDS) { if (!deviceFound) _viewState.postValue(AssociateState.Error) }
            .subscribe()
            .addTo(compositeDisposable)


        // With a 20 s delay and a 30 s timeout, this sends at most two associate requests. The
        // device-info loop, with its 5 s delay, can send about six.
        associateUseCase.get(
            AssociateUseCase.RequestValues(deviceId)
        )
            .doOnSubscribe {
                isAssociated = false
                if (!deviceFound) _viewState.postValue(AssociateState.Connecting)
            }
            .delay(20, TimeUnit.SECONDS)
            .repeatUntil { isAssociated }
            .timeout(30, TimeUnit.SECONDS) { if (!deviceFound) _viewState.postValue(AssociateState.Error) }
            .subscribe()
            .addTo(compositeDisposable)
    }


    /**
     * If the device info event is received, it means that the associate message was sent
     * successfully, so this stops the repeating associateUseCase
     * and stores the received smartExtender
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDeviceInfoEvent(event: SmartExtenderInformationEvent) {
        // Associated
        isAssociated = true
        // Needed later by onHardwareIdReceived and onAssociate; both do nothing while this is
        // still null.
        smartExtender = event.smartExtender
    }

    /**
     * Here we're receiving the hardware id of the smart extender and forward it into the [RemoteUpdateServiceOld]
     * which checks for updates
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onHardwareIdReceived(event: HardwareIdReceivedEvent) {
        // If we don't know anything about the device we just drop it
        val se = smartExtender ?: return

        // The bus is global, so hardware ids from other devices arrive here too and are ignored.
        if (se.deviceId == event.deviceId) {
            // Now we know the hardware id!
            se.hardwareId = event.hardwareId

            // Remove existing queued devices
            RemoteUpdateServiceOld.clearQueue()

            // And, we start a new service which checks for updates
            RemoteUpdateServiceOld.tryStartUpdateService(application, se, reboot = true, development = false)

        }
    }

    /**
     * Once the device is associated, the active garden is refreshed and the hardware id is requested;
     * the server check is launched in the onHardwareIdReceived event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAssociate(event: DeviceAssociatedEvent) {
        // Ends the device-info loop at its next repeatUntil check. postValue is used because
        // events arrive on a background thread.
        deviceFound = true
        _viewState.postValue(AssociateState.Success)

        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues())
            .doOnComplete {
                viewModelScope.launch(Dispatchers.IO) {
                    smartGardenRepository.updateActiveGarden()
                }
            }
            .subscribe()

        // Associated
        // Retrieve hardware id
        smartExtender?.let {
            // The reply comes back as a HardwareIdReceivedEvent, which starts the update check.
            dataModelSender.requestHardwareId(it.deviceId)
        }
    }
}
