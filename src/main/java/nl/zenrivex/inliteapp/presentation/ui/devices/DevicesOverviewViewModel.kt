/*
 * Builds the device rows for the devices screen and tracks remote firmware updates for them. The
 * list combines three sources: stored device info for the garden id set by the activity, the
 * shared update from RemoteUpdateWebSocketClient, and motion detectors loaded once through Rx. The
 * bridge is exposed only when the active garden's connection state says it is connected through
 * the bridge. On creation the view model requests a hardware id for each updatable device. Each
 * reply comes back as an EventBus event, which stores the id and tries to start the update
 * service. The EventBus registration and the Rx disposables are both released in onCleared.
 */
package nl.zenrivex.inliteapp.presentation.ui.devices

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zhuinden.livedatacombinetuplekt.combineTuple
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.DeviceOverview
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.GetMotionDetectorsUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.Update
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.RemoteUpdateListener
import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toUIDeviceOverview
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toUiModel
import nl.zenrivex.inliteapp.presentation.ui.update.RemoteUpdateState
import nl.zenrivex.inliteapp.utils.DoubleTrigger
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Used as the tag when logging motion detector load errors.
 */
private val TAG = DevicesOverviewViewModel::class.simpleName

class DevicesOverviewViewModel(
    val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val getMotionDetectorsUseCase: GetMotionDetectorsUseCase,
    private val connectionStateRepository: ConnectionStateRepository,
    private val smartGardenRepository: SmartGardenRepository,
    private val smartBridgeRepository: SmartBridgeRepository,
    private val dataModelSender: DataModelSender,
    private val application: Application
) : ViewModel(), RemoteUpdateListener {

    /**
     * Set from the activity with postValue, so any thread may call setGardenId. Each new id makes
     * the switchMap below query device info for that garden again.
     */
    private val _mongoId: MutableLiveData<String> = MutableLiveData()
    private val _deviceInfo: LiveData<List<DeviceInfoEvent>> = _mongoId.switchMap { gardenId -> deviceInfoRepository.getAllInGarden(gardenId) }
    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    /**
     * Both of these are the client's own static LiveData objects, so every observer of the client
     * sees the same values.
     */
    val updateState: MutableLiveData<HomeUpdateSnackbarState> = RemoteUpdateWebSocketClient.snackBarUpdateState
    val update: MutableLiveData<Update> = RemoteUpdateWebSocketClient.update
    // A copy per post: the client changes its one Update in place, and the list is rebuilt only on a new value.
    val _update: LiveData<Update> = update.switchMap { update -> liveData { emit(update.copy()) } }

    private val _smartBridge: MutableLiveData<SmartBridge> = MutableLiveData()

    /**
     * The active garden drives the connection state. A garden without an id yields no source, so
     * connectionState keeps its last value.
     */
    private val activeGarden: LiveData<SmartGarden> = smartGardenRepository.getActiveGarden()
    private val connectionState: LiveData<ConnectionState> = Transformations.switchMap(activeGarden) {
        it?.id?.let { id ->
            getSmartBridge(id)
            // The bridge lookup is started as a side effect for each active garden id before its
            // connection state is returned.
            connectionStateRepository.findByGardenId(id)
        }
    }

    /**
     * Filled once, from the motion detector load started in init.
     */
    private val _motionDetectors: MutableLiveData<List<MotionDetectorUiModel>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Rebuilt whenever the device info, the copied update or the motion detectors change. For
     * example, two lamps with ids 1 and 2 and an update for id 2 give three rows: a lamp title,
     * lamp 1 with its own firmware, and lamp 2 with the update's state, progress and version.
     */
    val devicesList: LiveData<List<DeviceOverview>> = combineTuple(deviceInfo, _update, _motionDetectors).switchMap { (deviceInfoList, update, motionDetectors) ->
        liveData {
            val deviceInfoListUI = ArrayList<DeviceOverview>()

            // A null or empty device info list emits an empty list, and the motion detectors are
            // skipped too, because their loop is inside this block.
            if (deviceInfoList != null && deviceInfoList.isNotEmpty()) {
                // Sorting groups devices by type. The title check searches the whole list being
                // built, so each type gets only one title row.
                val deviceInfoEvent = deviceInfoList.sortedBy { it.getDeviceType(it.getConcrete()) }

                deviceInfoEvent.forEach() { e: DeviceInfoEvent ->
                    val titleExists = deviceInfoListUI.firstOrNull { it.deviceType == e.getDeviceType(e.getConcrete()) }

                    if (titleExists == null) {
                        deviceInfoListUI.add(DeviceOverview.createTitleDeviceOverview(e.getDeviceTypeTitle(e.getDeviceType(e.getConcrete()))))
                    }
                    // Only the device whose id matches the current update gets its state,
                    // progress and version. Every other device shows its own firmware.
                    if (update?.deviceId == e.deviceId) {
                        // Converts the snackbar state into a row state. Any other state, or a
                        // missing one, gives null.
                        val state = when (update?.state) {
                            HomeUpdateSnackbarState.UPDATE_COMPLETED -> RemoteUpdateState.SUCCESS
                            HomeUpdateSnackbarState.UPDATE_FAILED -> RemoteUpdateState.FAILED
                            HomeUpdateSnackbarState.UPDATING_SMART_HUB, HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER, HomeUpdateSnackbarState.UPDATING_SMART_LAMP -> RemoteUpdateState.UPDATING
                            else -> null
                        }
                        // Smart bridges are not listed as devices
                        if (e.getConcrete() !is SmartBridge) {
                            val lampUI = e.toUIDeviceOverview(state, update?.progress, update?.updateVersion)
                            deviceInfoListUI.add(lampUI)
                        }
                    } else {
                        if (e.getConcrete() !is SmartBridge) {
                            deviceInfoListUI.add(e.toUIDeviceOverview())
                        }
                    }
                }
                // Motion detector rows go after all other devices, with a single SMART_MOVE title
                // before the first one.
                motionDetectors?.forEach() { motionDetector: MotionDetectorUiModel ->
                    val titleExists = deviceInfoListUI.firstOrNull { it.deviceType == DeviceOverview.DeviceType.SMART_MOVE }
                    if (titleExists == null) {
                        deviceInfoListUI.add(DeviceOverview.createTitleDeviceOverview(R.string.general_smart_moves))
                    }
                    // Motion detector rows never carry an update state or progress.
                    deviceInfoListUI.add(motionDetector.motionDetector.toUIDeviceOverview(null, null))
                }
            }
            // Emits a read-only copy, so later changes to the working list cannot reach observers.
            emit(deviceInfoListUI.toList())
        }
    }

    // The bridge is only exposed while the garden is connected through it
    val smartBridge: LiveData<SmartBridge?> = DoubleTrigger(_smartBridge, connectionState).switchMap {
        liveData {
            emit(
                if (it.first != null && it.second != null && it.second!!.isConnectedViaSmartBridge()
                ) {
                    it.first
                } else {
                    null
                }
            )
        }
    }

    /**
     * The view model registers on the EventBus before the hardware id coroutine starts. Events
     * that requestHardwareId posts for already known ids can therefore reach receiveHardwareId.
     */
    init {
        getMotionDetectors()
        EventBus.getDefault().register(this)

        viewModelScope.launch(Dispatchers.IO) {
            // Uses the repository's active garden, not the id passed to setGardenId.
            val gardenId = smartGardenRepository.getActiveGardenId()
            val allDeviceInfoEvents = deviceInfoRepository.getAllInGardenSuspended(gardenId)
            allDeviceInfoEvents
                .map { it.getConcrete() }
                .filterIsInstance<Updatable>()
                .forEach { updatable ->
                    requestHardwareId(updatable)
                }
        }
    }

    private fun getSmartBridge(gardenId: String) {
        // Runs in its own IO scope, so postValue is used. If the garden has no bridge, nothing is
        // posted and the previous bridge stays in place.
        CoroutineScope(Dispatchers.IO).launch {
            smartBridgeRepository
                .getInGarden(gardenId)
                ?.let {
                    _smartBridge.postValue(it)
                }
        }
    }

    fun setGardenId(gardenId: String) {
        _mongoId.postValue(gardenId)
    }

    fun doManualUpdate(item: DeviceOverview) {
        // The non-null assertion throws for rows without a device, such as title rows.
        RemoteUpdateWebSocketClient.startUpdate(item.device!!, false, this)
    }

    /**
     * Runs on the IO scheduler and delivers on the UI scheduler, so setting value directly is
     * allowed. On error the failure is only logged and the list stays unset.
     */
    private fun getMotionDetectors() {
        val disposable = getMotionDetectorsUseCase
            .get(GetMotionDetectorsUseCase.RequestValues())
            .subscribeOn(AndroidSchedulerProvider().io())
            .observeOn(AndroidSchedulerProvider().ui())
            .subscribeBy(
                onError = { Log.e(TAG, "$it", it) },
                onSuccess = { list -> _motionDetectors.value = list.map { it.toUiModel() } }
            )
        // Kept so that onCleared can dispose the subscription if it is still running.
        disposable.addTo(compositeDisposable)
    }

    // Asks the device for its hardware id when unknown, otherwise handles the known id directly
    private fun requestHardwareId(smartDevice: Updatable) {
        // Both branches end in a HardwareIdReceivedEvent: a known id is posted straight away,
        // while an unknown one is requested over the mesh.
        if (smartDevice.updateHardwareId.isNullOrEmpty()) {
            dataModelSender.requestHardwareId(smartDevice.updateDeviceId)
        } else {
            EventBus.getDefault().post(HardwareIdReceivedEvent(smartDevice.updateDeviceId, smartDevice.updateHardwareId))
        }
    }

    /**
     * Unregistering stops further event delivery to this view model, and clearing the disposables
     * drops the motion detector subscription.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
    }

    /**
     * Delivered off the main thread. The work still moves into the view model scope on IO, so it
     * is dropped when the view model is cleared.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveHardwareId(event: HardwareIdReceivedEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            val gardenId = smartGardenRepository.getActiveGardenId()
            // The hardware id is stored before the device is re-read, so the update service
            // receives the device including its new id.
            deviceInfoRepository.updateHardwareId(event.deviceId, event.hardwareId)
            val deviceInfoEvent = deviceInfoRepository.findByIdSuspended(gardenId, event.deviceId)
            val smartDevice = deviceInfoEvent?.getConcrete()
            if (smartDevice is Updatable) {
                RemoteUpdateServiceOld.tryStartUpdateService(
                    application,
                    smartDevice,
                    true,
                    false
                )
            }
        }
    }

    /**
     * The three RemoteUpdateListener callbacks do nothing here; the list shows update progress
     * only through the shared update LiveData.
     */
    override fun onUpdateProgress(progress: Int?, updatable: Updatable) {
    }

    override fun onUpdateFailed(responseCode: Int, message: String, updatable: Updatable?) {
    }

    override fun onUpdateSuccess(responseCode: Int, updatable: Updatable) {
    }
}
