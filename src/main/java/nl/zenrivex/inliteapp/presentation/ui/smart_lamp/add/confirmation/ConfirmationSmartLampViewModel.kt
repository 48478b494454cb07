/*
 * Builds the confirmation list shown after a lamp search by comparing the lamps known before the
 * search with the device info stored for the active garden. In init, the active garden id is
 * posted into _mongoId, which switches to that garden's device info LiveData; smartLamps is built
 * from that list, and title, subTitle and buttonText are each built from smartLamps.
 * originalSmartLamps is read each time new device info arrives, so it has to be set before then
 * for any lamp to be marked NEW or NOT_FOUND. removeNotFound deletes the devices in the NOT_FOUND
 * rows and blocks until the garden has been refreshed.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampSearchState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus

class ConfirmationSmartLampViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val dataModelSender: DataModelSender,
    getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val gardenRepository: SmartGardenRepository,
    private val reachabilityManager: DeviceReachabilityManager
) : RxViewModel(schedulerProvider) {

    /**
     * Snapshot of the lamps before the search. It is not observed, so setting it later does not
     * rebuild the list until the next device info emission. While it is null, no lamp counts as
     * removed or new, and the list comes out empty.
     */
    var originalSmartLamps: List<SmartLamp>? = null

    private val _mongoId = MutableLiveData<String>()

    /**
     * Each new garden id swaps in the repository LiveData for that garden.
     */
    private val _deviceInfo = _mongoId.switchMap {
        deviceInfoRepository.getAllInGarden(it)
    }
    private val deviceInfo: LiveData<List<DeviceInfoEvent>> = _deviceInfo

    val smartLamps: LiveData<List<SmartLampUiModel>> = deviceInfo.switchMap { deviceInfoList ->
        liveData {
            // A null list emits nothing, so observers keep the previous value.
            if (deviceInfoList == null) return@liveData
            if (deviceInfoList.isEmpty()) {
                emit(emptyList())
                return@liveData
            }

            val prevDeviceIds = originalSmartLamps?.map { it.deviceId }

            val list = deviceInfoList.map { it.deviceId }
            val hubs = deviceInfoList.map { it.concrete }.filterIsInstance<SmartHub>()

            //Compare current lamps with the original lamps: ids that are gone were removed, ids not in the original list are new
            val removedLampsIds = prevDeviceIds?.filter { it !in list }
            // When prevDeviceIds is null, null == false is false, so no id counts as new.
            val newLampsIds =
                list.filter { prevDeviceIds?.contains(it) == false }

            val removedLamps =
                originalSmartLamps?.filter { removedLampsIds?.contains(it.deviceId) == true }
                    ?: listOf()
            // Removed lamps come from the snapshot and new lamps from the current events. For
            // example, original ids [1, 2] and current ids [2, 3] give lamp 1 as NOT_FOUND and
            // lamp 3 as NEW, and lamp 2 is not listed at all.
            val newLamps = deviceInfoList.map { it.concrete }
                .filterIsInstance<SmartLamp>()
                .filter { it.deviceId in newLampsIds }
            // The rows are then sorted by hub zone header.
            val uiModelList = (removedLamps + newLamps).map { smartLamp ->
                val searchState = when {
                    smartLamp in removedLamps -> SmartLampSearchState.NOT_FOUND
                    smartLamp in newLamps -> SmartLampSearchState.NEW
                    else -> SmartLampSearchState.FOUND
                }
                val hub =
                    hubs.firstOrNull { it.deviceId == smartLamp.smartHubId }

                // The header is the display name of the hub light zone keyed by outputId. It is
                // null when outputId is null, when no hub has the lamp's smartHubId, or when that
                // zone is missing.
                val hubZoneTitle = smartLamp.outputId?.let { outputId ->
                    hub?.lightZones?.get(outputId)?.getDisplayName(application)
                }

                // The id joins the hub id and output id, so two lamps on the same hub output share
                // one id.
                SmartLampUiModel(
                    id = "${smartLamp.smartHubId}-${smartLamp.outputId}",
                    smartLampId = smartLamp.deviceId,
                    name = smartLamp.getDisplayName(application),
                    resourceId = smartLamp.iconResourceId,
                    searchState = searchState,
                    firmwareVersion = smartLamp.updateFirmwareVersion,
                    header = hubZoneTitle,
                    hasChevron = true,
                    isReachable = reachabilityManager.isDeviceReachable(smartLamp.deviceId)
                )
            }.sortedBy { it.header }

            if (uiModelList.isEmpty()) {
                emit(emptyList())
            } else {
                // reduce returns curr, so each row is compared with the row before it. The header
                // is cleared in place on every row after the first in a run of equal ids: ids A,
                // A, B keep the header only on the first A and on B. The result of reduce itself
                // is discarded.
                uiModelList.reduce { prev, curr ->
                    if (prev.id == curr.id) curr.header = null
                    curr
                }

                //Sort list by the order of smart lamps that was sorted by hub
                val lampsOrder = uiModelList.map { it.smartLampId }.withIndex()
                    .associate { it.value to it.index }
                // associate keeps the last index when a smartLampId appears more than once.
                val sortedListResult = uiModelList.sortedBy { lampsOrder[it.smartLampId] }

                emit(sortedListResult)
            }
        }
    }

    init {
        // postValue delivers the id later on the main thread, so the first list arrives after
        // construction.
        _mongoId.postValue(gardenRepository.getActiveGardenId())
    }

    val title: LiveData<String> = smartLamps.switchMap {
        liveData {
            // The wording switches to "removed" only when the search found removals and nothing
            // new.
            val onlyRemoved = isOnlyRemoved(it)
            val title = if (onlyRemoved) {
                // The list size picks the plural form and also fills the count. For example, 3
                // rows give the plural text for 3.
                application.resources
                    .getQuantityString(
                        R.plurals.plurals_smart_lamps_removed,
                        it.size,
                        it.size
                    )
            } else {
                application.resources
                    .getQuantityString(
                        R.plurals.plurals_smart_lamps_found,
                        it.size,
                        it.size
                    )
            }

            emit(title)
        }
    }
    val subTitle: LiveData<String> = smartLamps.switchMap {
        liveData {
            val onlyRemoved = isOnlyRemoved(it)
            val subTitle = if (onlyRemoved) {
                application.resources
                    .getString(R.string.smart_lamp_removed_all_description)
            } else {
                application.resources
                    .getString(R.string.lights_found_on_light_zones)
            }
            emit(subTitle)
        }
    }
    val buttonText: LiveData<String> = smartLamps.switchMap {
        liveData {
            val onlyRemoved = isOnlyRemoved(it)
            val title = if (onlyRemoved) {
                application.resources
                    .getString(R.string.general_close)
            } else {
                application.resources
                    .getString(R.string.add_to_garden)
            }
            emit(title)
        }
    }

    /**
     * An empty list gives false, so it shows the "found" wording with a count of 0.
     */
    private fun isOnlyRemoved(list: List<SmartLampUiModel>) =
        list.none { it.searchState == SmartLampSearchState.NEW } &&
                list.any { it.searchState == SmartLampSearchState.NOT_FOUND }

    fun setName(deviceId: Int, name: String) {
        dataModelSender.sendNameDevice(deviceId, name)
    }

    fun removeNotFound() {
        // The garden id is read again from the repository, not taken from _mongoId.
        val mongoId = gardenRepository.getActiveGardenId()
        // This uses the list currently held by smartLamps. If no list has been emitted yet,
        // nothing is deleted.
        val deviceIdsToRemove =
            smartLamps.value?.filter { it.searchState == SmartLampSearchState.NOT_FOUND }
                ?.map { it.smartLampId }
                ?: listOf()

        // runBlocking holds the calling thread until the delete and then the garden refresh have
        // both finished, in that order.
        runBlocking {
            deviceInfoRepository.delete(mongoId, deviceIdsToRemove)
            gardenRepository.updateActiveGarden()
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
