/*
 * Exposes, for one garden, a list of saved smart extender UI models and the garden's connection
 * state to the screen. setGardenId resolves a local garden id, and that id drives a switchMap
 * chain: device info events for that garden, then a blocking use-case call, then filtering and
 * mapping into SmartExtenderSavedUiModel. The list stays empty until setGardenId posts an id. A
 * network discovery message is sent once, when the view model is created.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartExtenderSavedUiModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SmartExtenderOverviewViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    dataModelSender: DataModelSender,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    connectionStateRepository: ConnectionStateRepository
) : RxViewModel(schedulerProvider) {

    /**
     * Local garden id from setGardenId, and the only input that drives the device info chain
     * below.
     */
    private val _mongoId: MutableLiveData<String> = MutableLiveData()
    private val _deviceInfo: LiveData<List<DeviceInfoEvent>> =
        _mongoId.switchMap(deviceInfoRepository::getAllInGarden)
    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    /**
     * Bound once at construction to the repository's active garden id, so later setGardenId calls
     * do not change which garden this follows.
     */
    val connectionState: LiveData<ConnectionState> =
        connectionStateRepository.findByGardenId(gardenRepository.activeGardenId)

    init {
        dataModelSender.sendDiscoveryOnNetwork()
    }

    val smartExtenders = Transformations.switchMap(deviceInfo) {
        // A null source LiveData makes switchMap stop forwarding from the previous source without
        // emitting anything.
        if (it == null) return@switchMap null
        val request = GetDevicesInfoUseCase.RequestValues(it)
        // blockingGet holds the thread running this switchMap function until the use case's single
        // result arrives.
        val result = getDevicesInfoUseCase.get(request).blockingGet()
        // Only concrete devices that are SmartExtender are kept; a device with no matching
        // deviceId in result is shown as out of reach.
        val smartExtenders = result.map { deviceInfo -> deviceInfo.concreteDevice }
            .filterIsInstance<SmartExtender>()
            .map { smartExtender ->
                SmartExtenderSavedUiModel(
                    deviceId = smartExtender.deviceId,
                    isOutOfReach = result.firstOrNull { info -> info.deviceId == smartExtender.deviceId }?.isOutOfReach
                        ?: true,
                    version = smartExtender.firmwareVersion.toString()
                )
            }
        // The list is already built, so this LiveData just emits it once when observed.
        return@switchMap liveData { emit(smartExtenders) }
    }

    fun setGardenId(gardenId: String) {
        // runBlocking waits for the suspend lookup; if no garden matches, localId is null and that
        // null is still posted.
        val localId = runBlocking { gardenRepository.findByIdSuspend(gardenId)?.id }
        _mongoId.postValue(localId)
    }
}
