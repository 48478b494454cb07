/*
 * Steps a motion detector firmware update through UpdateState values: Info, Instructions,
 * Discovering, Connecting, Updating, and then Updated, Failed or Timeout. EventBus events chain
 * the steps together: a FoundAccessoryEvent for the set device id starts mesh association,
 * DeviceAssociatedEvent requests the hardware id, and HardwareIdReceivedEvent ends discovery and
 * starts the remote update with this object as listener. setup must run before discovery, because
 * deviceId throws if read while unset. The isAssociateSent flag is shared by the discovery loop
 * and the found-device handler.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.domain.usecase.DISCOVERY_INTERVAL_TIMEOUT_SECONDS
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.RemoteUpdateListener
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.events.FoundAccessoryEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.properties.Delegates
import java.util.concurrent.TimeUnit

class UpdateMotionDetectorViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val dataModelSender: DataModelSender,
    private val discoverDevicesInDefaultNetworkUseCase: DiscoverDevicesInDefaultNetworkUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase
) : RxViewModel(schedulerProvider), RemoteUpdateListener {

    private val _viewState = MutableLiveData<UpdateState>()
    val viewState: LiveData<UpdateState>
        get() = _viewState

    /**
     * Holds the response code as text together with the message; it is set only on update failure.
     */
    private val _error = MutableLiveData<Pair<String, String>>()
    val error: LiveData<Pair<String, String>>
        get() = _error

    /**
     * Stays null until a matching detector is found, and retry clears it again.
     */
    private var motionDetector: MotionDetector? = null

    /**
     * Guards against duplicate FoundAccessoryEvents for the same device and ends the discovery
     * repeat loop.
     */
    private var isAssociateSent = false

    /**
     * Kept so receiveHardwareId can stop discovery early; compositeDisposable also holds it for
     * clearing.
     */
    private var discoverDisposable: Disposable? = null

    init {
        _viewState.postValue(UpdateState.Info)
        // Registration here is paired with unregister in onCleared.
        EventBus.getDefault().register(this)
    }

    private val _firmwareVersion = MutableLiveData<String>()
    val firmwareVersion: LiveData<String>
        get() = _firmwareVersion

    private val _motionDetectorName = MutableLiveData<String>()
    val motionDetectorName: LiveData<String>
        get() = _motionDetectorName

    /**
     * Throws IllegalStateException if read before setup assigns it.
     */
    private var deviceId by Delegates.notNull<Int>()

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        // Switches back to the active garden when the screen goes away; the result is ignored.
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
    }

    /**
     * Resetting the flag lets repeatUntil keep running discovery rounds until a matching detector
     * triggers association. The search, and with it its time-out, ends once the hardware id is in.
     */
    private fun startDiscover() {
        isAssociateSent = false
        discoverDisposable = discoverDevicesInDefaultNetworkUseCase.get(
            DiscoverDevicesInDefaultNetworkUseCase.RequestValues(5)
        ).subscribeOn(schedulerProvider.io())
            .doOnSubscribe { _viewState.postValue(UpdateState.Discovering) }
            .repeatUntil { isAssociateSent }
            .timeout(DISCOVERY_INTERVAL_TIMEOUT_SECONDS, TimeUnit.SECONDS) { onTimeout() }
            .subscribe()
            .addTo(compositeDisposable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMotionDetectorFound(event: FoundAccessoryEvent) {
        // Events for other devices are ignored.
        if (event.motionDetector.deviceId == this.deviceId) {
            if (!isAssociateSent) {
                isAssociateSent = true
                motionDetector = event.motionDetector
                val activeGardenPassword =
                    runBlocking { gardenRepository.getActiveGardenSuspend()?.password }
                application.meshServiceHelper.associate(deviceId, activeGardenPassword)
                _viewState.postValue(UpdateState.Connecting)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceAssociatedEvent(associatedEvent: DeviceAssociatedEvent) {
        // These calls do nothing if no detector was found.
        motionDetector?.productId = 2
        motionDetector?.vendorId = 12
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues())
            .subscribe()
        // The reply comes back as a HardwareIdReceivedEvent.
        dataModelSender.requestHardwareId(associatedEvent.deviceId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHardwareId(event: HardwareIdReceivedEvent) {
        // Only this screen's detector's hardware id; other devices' ids are posted too.
        if (event.deviceId != motionDetector?.deviceId) return
        // Stops the repeat loop and its timer, so Timeout cannot be posted during the update.
        discoverDisposable?.dispose()
        motionDetector?.setHardwareId(event.hardwareId)
        RemoteUpdateServiceOld.clearQueue()
        // The production connection is prepared before startUpdate, and this object becomes the
        // listener for the callbacks below.
        motionDetector?.let { RemoteUpdateWebSocketClient.prepareProductionConnection(it) }
        motionDetector?.let { RemoteUpdateWebSocketClient.startUpdate(it, true, this) }
        _viewState.postValue(UpdateState.Updating)
    }

    fun setup(deviceId: Int, firmwareVersion: Int, deviceName: String) {
        // postValue lets this be called from any thread.
        _motionDetectorName.postValue(deviceName)
        _firmwareVersion.postValue(firmwareVersion.toString())
        this.deviceId = deviceId
    }

    fun onStartUpdate() {
        startDiscover()
    }

    fun onHelp() {
        _viewState.postValue(UpdateState.Help)
    }

    fun onUpdate() {
        _viewState.postValue(UpdateState.Instructions)
    }

    fun onRetry() {
        // Once this is cleared, a late hardware id event compares its device id with null and is
        // ignored.
        motionDetector = null
        onStartUpdate()
    }

    /**
     * Progress is ignored, so the view stays on Updating until success or failure.
     */
    override fun onUpdateProgress(progress: Int?, updatable: Updatable) {}

    override fun onUpdateFailed(responseCode: Int, message: String, updatable: Updatable?) {
        _viewState.postValue(UpdateState.Failed)
        // For example, code 500 with message "x" becomes the pair ("500", "x").
        _error.postValue(Pair(responseCode.toString(), message))
    }

    override fun onUpdateSuccess(responseCode: Int, updatable: Updatable) {
        _viewState.postValue(UpdateState.Updated)
    }

    private fun onTimeout() {
        _viewState.postValue(UpdateState.Timeout)
    }

}
