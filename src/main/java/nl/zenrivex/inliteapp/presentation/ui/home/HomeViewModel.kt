/*
 * Drives the home screen: the active garden, the garden list, the garden's connection state and
 * two flags derived from its devices are all LiveData chained off the active garden with
 * switchMap, so changing garden re-points every stream. Actions flow the other way: discovery
 * repeats on a 15-second coroutine, a garden switch is written to the repository before
 * OnGardenSwitchedEvent is posted, and switchAll updates stored outlet modes before sending one
 * command per hub. Discovery and the queued Bluetooth commands are cleared in stopDiscovery and
 * onCleared.
 */
package nl.zenrivex.inliteapp.presentation.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesUseCase
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import nl.zenrivex.inliteapp.utils.ext.launchPeriodicAsync
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class HomeViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val dataModelSender: DataModelSender,
    private val application: MyApplication,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    private val userRepository: DefaultUserRepository,
    private val gardenRepository: SmartGardenRepository,
    private val discoverDevicesUseCase: DiscoverDevicesUseCase,
    private val connectionStateRepository: ConnectionStateRepository,
    private val deviceReachabilityManager: DeviceReachabilityManager
) : RxViewModel(schedulerProvider) {

    /**
     * Kept so startDiscovery can tell whether a loop is already running, and so stopDiscovery and
     * onCleared can cancel it.
     */
    private var discoveryRepeatingCoroutine: Job? = null

    val activeGarden: LiveData<SmartGarden> = gardenRepository.getActiveGarden()

    val smartGardens = gardenRepository.getGardens()

    /**
     * A garden with a null id leaves the block without emitting; switchMap drops the previous
     * garden's source when the garden changes.
     */
    val connectionState = activeGarden.switchMap { garden ->
        liveData(context = Dispatchers.IO) {
            garden?.id?.let { gardenId ->
                emitSource(connectionStateRepository.findByGardenId(gardenId))
            }
        }
    }

    /**
     * Feeds anyOn with the active garden's device events, reloading whenever the active garden
     * changes.
     */
    private val devices = activeGarden.switchMap { garden ->
        liveData {
            garden?.let {
                emitSource(deviceInfoEventRepository.getAllInGarden(it.id))
            }
        }
    }

    init {
        // Runs the full switch at construction with the stored garden id, so reachability is reset
        // and the event is posted, blocking the constructing thread.
        switchGarden(gardenRepository.getActiveGardenId())
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.updateLocale()
        }
    }

    // first: any connected hub present, second: any light zone switched on
    val anyOn = devices.switchMap { list ->
        liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            // The first flag counts only hubs whose own event state is IsConnected, while the
            // second checks zones of every hub; one disconnected hub with a zone on plus one
            // connected hub with all zones off gives Pair(true, true). A null list emits nothing.
            if (list != null) {
                emit(
                    Pair(
                        list
                            .filter { it.state == DeviceInfoEvent.State.IsConnected }
                            .map { it.getConcrete() }
                            .filterIsInstance<SmartHub>()
                            .isNotEmpty(),
                        list
                            .map { it.getConcrete() }
                            .filterIsInstance<SmartHub>()
                            .flatMap { it.lightZones }
                            .any { it.isStateOn }
                    )
                )
            }
        }
    }

    fun startDiscovery() {
        val coroutineForDiscovery = discoveryRepeatingCoroutine
        // A live loop gets one extra immediate discovery instead of a second loop; otherwise the
        // queue is cleared and a fresh loop starts.
        if (coroutineForDiscovery != null && coroutineForDiscovery.isActive) {
            dataModelSender.sendDiscoveryOnNetwork()
        } else {
            discoveryRepeatingCoroutine?.cancel()
            application.meshServiceHelper.mBluetoothCommandStateMachine.clearQueuedCommandList()
            discoveryRepeatingCoroutine =
                viewModelScope.launchPeriodicAsync(TimeUnit.SECONDS.toMillis(15)) {
                    // Each tick is skipped while the repository reports isDiscoveringOnDefault.
                    if (!gardenRepository.isDiscoveringOnDefault()) {
                        dataModelSender.sendDiscoveryOnNetwork()
                    }
                }
        }
    }

    fun stopDiscovery() {
        // Also stops the reachability check, which startDiscovery does not start.
        deviceReachabilityManager.stopReachabilityCheck()
        discoveryRepeatingCoroutine?.cancel()
        application.meshServiceHelper.mBluetoothCommandStateMachine.clearQueuedCommandList()
    }

    fun switchGarden(gardenId: String) {
        deviceReachabilityManager.onGardenSwitched()
        // Blocks the caller until the repository switch finishes, so the event is posted only
        // after the new garden is stored.
        runBlocking { gardenRepository.switchGarden(gardenId) }
        EventBus.getDefault().post(OnGardenSwitchedEvent())
    }

    fun switchAll(isOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // If activeGarden holds no value yet, nothing is updated or sent.
            activeGarden.value?.id?.let { id ->
                val devices = deviceInfoEventRepository.getAllInGardenSuspended(id)
                val hubs = devices
                    .map { it.getConcrete() }
                    .filterIsInstance<SmartHub>()

                // Stored modes are updated per zone first, then one ALL_LINES command per hub; two
                // hubs with three zones each give six updates and two sends.
                hubs.forEach { hub ->
                    hub.lightZones.forEach { lightZone ->
                        deviceInfoEventRepository.updateOutletMode(
                            hub.deviceId,
                            lightZone.outputId.toInt(),
                            isOn
                        )
                    }
                    dataModelSender.setLightZoneOn(hub.deviceId, DataModelSender.ALL_LINES, isOn)
                }
            }
        }
    }

    override fun onCleared() {
        // Cancels the loop and empties the queued Bluetooth commands when the ViewModel is
        // destroyed.
        discoveryRepeatingCoroutine?.cancel()
        application.meshServiceHelper.mBluetoothCommandStateMachine.clearQueuedCommandList()
        EventBus.getDefault().unregister(this)
    }
}
