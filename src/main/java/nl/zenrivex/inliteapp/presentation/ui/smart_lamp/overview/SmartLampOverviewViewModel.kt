/*
 * Builds the list of smart lamp rows for one garden and carries out edits on them. setGardenId
 * posts to a LiveData that is switch-mapped to the garden's device info events, and each new event
 * list is resolved by the use case into concrete devices, then turned into SmartLampUiModel rows
 * with a search state, reachability and a light zone header from the linked hub. Renaming writes
 * only to the repository, while each type change first goes to the mesh through the sender and
 * then updates the stored capability and refreshes the active garden.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.Capability
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampSearchState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

/**
 * Compared with updatedAt minus createdAt, so a record updated within 12000 ms of its creation
 * counts as new.
 */
private const val NOT_DISCOVERED_LIMIT_IN_MILLISECONDS = 12000

class SmartLampOverviewViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val dataModelSender: DataModelSender,
    getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val reachabilityManager: DeviceReachabilityManager
) : RxViewModel(schedulerProvider) {

    /**
     * Each new garden id makes switchMap drop the previous repository source and observe the one
     * for that garden.
     */
    private val _mongoId: MutableLiveData<String> = MutableLiveData()
    private val deviceInfo: LiveData<List<DeviceInfoEvent>> =
        _mongoId.switchMap {
            deviceInfoRepository.getAllInGarden(it)
        }

    private val smartLamps: LiveData<List<SmartLampUiModel>> =
        Transformations.switchMap(deviceInfo) { devices ->
            liveData {
                // A null list emits nothing, so observers keep whatever they last received.
                devices?.let {
                    // blockingGet waits for the use case result inside the liveData block before
                    // any mapping starts.
                    val informationEvents =
                        getDevicesInfoUseCase.get(GetDevicesInfoUseCase.RequestValues(devices))
                            .blockingGet()

                    val concreteDevices =
                        informationEvents.map { device -> device.concreteDevice }
                    val smartLamps: List<SmartLamp> = concreteDevices.filterIsInstance<SmartLamp>()
                    val smartHubs: List<SmartHub> = concreteDevices.filterIsInstance<SmartHub>()

                    // Lamps the reachability manager currently can't reach
                    val unreachableDeviceIds = devices.map { it.concrete }
                        .filterIsInstance<SmartLamp>()
                        .filter { !reachabilityManager.isDeviceReachable(it.deviceId) }
                        .map { it.deviceId }

                    // 12-second "NEW" window
                    val newDeviceIds = devices.filter { (it.updatedAt - it.createdAt) < NOT_DISCOVERED_LIMIT_IN_MILLISECONDS }
                        .map { it.concrete }
                        .filterIsInstance<SmartLamp>()
                        .map { it.deviceId }

                    if (smartLamps.isNotEmpty()) {
                        val lamps = smartLamps.map { smartLamp ->
                            val linkedSmartHub = smartHubs.firstOrNull { it.deviceId == smartLamp.smartHubId }
                            val lightZone = linkedSmartHub?.let {
                                smartLamp.outputId?.let { id ->
                                    linkedSmartHub.lightZones?.get(id)
                                        ?.getDisplayName(application)
                                }
                            }

                            val state = when {
                                // NOT_FOUND is checked first, so a new lamp that is unreachable
                                // shows NOT_FOUND rather than NEW.
                                smartLamp.deviceId in unreachableDeviceIds -> SmartLampSearchState.NOT_FOUND
                                smartLamp.deviceId in newDeviceIds -> SmartLampSearchState.NEW
                                else -> SmartLampSearchState.FOUND
                            }

                            SmartLampUiModel(
                                "${smartLamp.smartHubId}-${smartLamp.outputId}",
                                smartLamp.deviceId,
                                smartLamp.getDisplayName(application),
                                smartLamp.iconResourceId,
                                state,
                                smartLamp.updateFirmwareVersion,
                                header = lightZone,
                                isReachable = reachabilityManager.isDeviceReachable(smartLamp.deviceId)
                            )
                        }

                        // A string sort, so "10-1" comes before "2-1"; equal ids end up next to
                        // each other.
                        val sortedLamps = lamps.sortedBy { it.id }
                        // Maps each smartLampId to its place in the sorted list; with a duplicate
                        // smartLampId the later index wins.
                        val orderById = sortedLamps.map { it.smartLampId }
                            .withIndex()
                            .associate { it.value to it.index }

                        // hide header if the same mesh lamp
                        sortedLamps.reduce { previous, current ->
                            if (previous.id == current.id)
                                // reduce walks neighbouring pairs of the sorted list, and the
                                // isNotEmpty check keeps it from running on an empty list; for ids
                                // "3-1", "3-1", "3-2" the second row loses its header, and because
                                // the rows are the same objects as in lamps the change shows in
                                // the emitted list.
                                current.header = null

                            current
                        }

                        // Sorting by the stored index gives the same order as sortedLamps, with
                        // the headers already cleared.
                        emit(lamps.sortedBy { orderById[it.smartLampId] })
                    } else
                        emit(listOf())
                }
            }
        }

    fun getSmartLamps(): LiveData<List<SmartLampUiModel>> = smartLamps

    fun setGardenId(id: String) {
        // postValue lets this be called from any thread, and the value reaches the switchMap later
        // on the main thread.
        _mongoId.postValue(id)
    }

    fun updateSmartLampName(deviceId: Int, name: String) {
        // The repository write runs on the IO dispatcher and is cancelled with the view model
        // scope.
        viewModelScope.launch(Dispatchers.IO) {
            deviceInfoRepository.updateSmartLampName(deviceId, name)
        }
    }

    fun changeToWhiteOnly(smartLampId: Int) {
        // The mesh message is sent on the calling thread before the coroutine starts, so the lamp
        // is told even if persisting later fails.
        dataModelSender.changeToWhiteOnly(smartLampId)

        viewModelScope.launch(Dispatchers.IO) {
            deviceInfoRepository.updateCapability(smartLampId, Capability.White)
            // Runs after the capability is stored, so the refreshed garden includes the new type.
            gardenRepository.updateActiveGarden()
        }
    }

    fun changeToRgb(smartLampId: Int) {
        dataModelSender.changeToRgb(smartLampId)

        viewModelScope.launch(Dispatchers.IO) {
            deviceInfoRepository.updateCapability(smartLampId, Capability.Rgb)
            gardenRepository.updateActiveGarden()
        }
    }

    fun changeToRgbwi(smartLampId: Int) {
        dataModelSender.changeToRgbwi(smartLampId)

        viewModelScope.launch(Dispatchers.IO) {
            deviceInfoRepository.updateCapability(smartLampId, Capability.RgbAndWhite)
            gardenRepository.updateActiveGarden()
        }
    }
}
