/*
 * Pairs a smart bridge with the active garden through a chain of retried mesh requests and
 * EventBus replies, and reports progress as SmartBridgeAssociateState. addSmartBridge gets a login
 * key from authorize, then associate starts two retry loops, one for the association request and
 * one for the device-info request. The event handlers advance the chain: DeviceAssociatedEvent
 * switches back to the active garden, SmartBridgeInformationEvent starts the login-key loop, and
 * SmartBridgeLoginKeySetEvent posts Success and saves the bridge. The Rx loops and the background
 * handlers share deviceId and the flags that stop each loop, so associate must run before any
 * event is acted on.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.ConnectionManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.ServerEnvironmentKey
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.usecase.AssociateUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendNameUseCase
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.events.SmartBridgeInformationEvent
import nl.zenrivex.inliteapp.utils.events.SmartBridgeLoginKeySetEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartBridgeAssociateViewModel(schedulerProvider: AndroidSchedulerProvider,
                                    private val sendDeviceInfoUseCase: SendDevicesInfoUseCase,
                                    private val sendNameUseCase: SendNameUseCase,
                                    private val associateUseCase: AssociateUseCase,
                                    private val dataModelSender: DataModelSender,
                                    private val application: MyApplication,
                                    private val smartGardenRepository: SmartGardenRepository,
                                    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
                                    private val smartBridgeRepository: SmartBridgeRepository,
                                    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase,
                                    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase,
                                    private val connectionManager: ConnectionManager) : RxViewModel(schedulerProvider) {
    /**
     * Set by associate. Until then every event handler returns early, and afterwards only events
     * carrying this id are handled.
     */
    private var deviceId: Int? = null
    /**
     * isAssociated, hasSentLoginKey and deviceFound stop the three retry loops. Each loop clears
     * its own flag when it subscribes, and the matching event handler sets it.
     */
    private var isAssociated: Boolean = false
    /**
     * Comes from a successful authorize call. If it is still null when sendLoginKey runs, each
     * attempt completes without sending anything.
     */
    private var loginKey: String? = null
    private var hasSentLoginKey: Boolean = false
    /**
     * Taken from the first SmartBridgeInformationEvent. If it is still null when the login key is
     * confirmed, Success is still posted but nothing is saved and no socket connection is tried.
     */
    private var smartBridge: SmartBridge? = null

    /**
     * Written only with postValue, because every writer runs on an IO coroutine, an Rx scheduler
     * or an EventBus background thread.
     */
    private val _viewState = MutableLiveData<SmartBridgeAssociateState>()
    val viewState: LiveData<SmartBridgeAssociateState>
        get() = _viewState

    init {
        // The switch is subscribed with no handlers, so its outcome is not observed here.
        // onAssociate switches back to the active garden.
        switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues()).subscribe()
        // Paired with the unregister in onCleared. Without it, EventBus would keep a reference to
        // a cleared view model and keep delivering events to it.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    @SuppressLint("CheckResult")
    fun addSmartBridge(deviceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _viewState.postValue(SmartBridgeAssociateState.Connecting)
            // When the status is SUCCESS but data or key is null, neither branch posts, so the
            // state stays at Connecting. Statuses other than SUCCESS and ERROR are ignored the
            // same way.
            smartBridgeRepository.authorize(smartGardenRepository.getActiveGardenId()).run {
                when (status) {
                    Resource.Status.SUCCESS -> this.data?.key?.let {
                        loginKey = it
                        associate(deviceId)
                    }
                    Resource.Status.ERROR -> _viewState.postValue(SmartBridgeAssociateState.Error)
                    else -> Unit
                }
            }
    }
    }

    @SuppressLint("CheckResult")
    private fun sendLoginKey(deviceId: Int) {
        val subscription = Completable.fromCallable {
            loginKey?.let {
                // The server key is looked up by the fixed environment name passed here, whatever
                // environment the app is running in.
                dataModelSender.setSmartBridgeLoginKey(deviceId, ServerEnvironmentKey.getServerKeyValue("release"), it)
            }
        }
                .doOnSubscribe {
                    hasSentLoginKey = false
                    _viewState.postValue(SmartBridgeAssociateState.Associating)
                }
                .delay(10, TimeUnit.SECONDS)
                .repeatUntil { hasSentLoginKey }
                .timeout(30, TimeUnit.SECONDS) {
                    if (viewState.value != SmartBridgeAssociateState.Success) {
                        _viewState.postValue(SmartBridgeAssociateState.Error)
                    }
                }
                .subscribe()
        subscription.addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun associate(deviceId: Int) {
         // Stored before any loop starts, so replies that arrive during the loops pass the id
         // checks in the handlers.
         this.deviceId = deviceId

        val associateSubscription = associateUseCase.get(AssociateUseCase.RequestValues(deviceId))
                .doOnSubscribe {
                    isAssociated = false
                    _viewState.postValue(SmartBridgeAssociateState.Associating)
                }
                .delay(20, TimeUnit.SECONDS)
                .repeatUntil { isAssociated }
                .timeout(30, TimeUnit.SECONDS) {
                    if (viewState.value != SmartBridgeAssociateState.Success) {
                        _viewState.postValue(SmartBridgeAssociateState.Error)
                    }
                }
                .subscribe()
        associateSubscription.addTo(compositeDisposable)
        _viewState.postValue(SmartBridgeAssociateState.Associating)
        // Runs alongside the association loop. Its reply, handled in onDeviceInfoEvent, is what
        // starts the login-key loop.
        sendDeviceInfo(deviceId)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSmartBridgeLoginKeySetEvent(event: SmartBridgeLoginKeySetEvent) {
        if (deviceId == null || event.deviceId != deviceId) {
            return
        }
        // Stops the login-key loop at its next repeatUntil check.
        hasSentLoginKey = true
        _viewState.postValue(SmartBridgeAssociateState.Success)
        smartBridge?.also { smartBridge ->
            viewModelScope.launch(Dispatchers.IO) {
                deviceInfoRepository.save(smartGardenRepository.getActiveGardenId(), event.deviceId, smartBridge.data)
                // The socket connection is tried only after save has returned, and then only after
                // a further second.
                delay(1000)
                connectionManager.connectToSocketIfSmartBridgeAvailable()
            }
        }
    }

    /**
     * Acts as the stop flag of the device-info loop and as a one-shot guard. Only the first
     * information event after sendDeviceInfo subscribes stores the bridge and starts sendLoginKey.
     */
    private var deviceFound: Boolean = false
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDeviceInfoEvent(event: SmartBridgeInformationEvent) {
        if (deviceId == null || event.deviceId != deviceId) {
            return
        }
        if (!deviceFound) {
            deviceFound = true
            smartBridge = event.smartBridge
            sendLoginKey(event.deviceId)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAssociate(event: DeviceAssociatedEvent) {
        // Runs at most once per view model. The switch back to the active garden happens on the
        // first association event for this device.
        if (deviceId == null || event.deviceId != deviceId) {
            return
        }
        if (!isAssociated) {
            isAssociated = true
            // The switch result is not observed. Calling sendDeviceInfo again clears deviceFound,
            // so a later information event can start the login-key loop once more.
            switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
            sendDeviceInfo(event.deviceId)
        }
    }

    private var deviceNamed: Boolean = false
    @SuppressLint("CheckResult")
    private fun sendDeviceInfo(deviceId: Int) {
        // Asks for information on this one device only.
        val sendDeviceSubscription = sendDeviceInfoUseCase.get(SendDevicesInfoUseCase.RequestValues(listOf(deviceId), null))
                .doOnSubscribe {
                    deviceFound = false
                    _viewState.postValue(SmartBridgeAssociateState.Associating)
                }
                .delay(10, TimeUnit.SECONDS)
                .repeatUntil { deviceFound }
                .timeout(30, TimeUnit.SECONDS) {
                    if (viewState.value != SmartBridgeAssociateState.Success) {
                        _viewState.postValue(SmartBridgeAssociateState.Error)
                    }
                }
                .subscribe()
        sendDeviceSubscription.addTo(compositeDisposable)
    }
}
