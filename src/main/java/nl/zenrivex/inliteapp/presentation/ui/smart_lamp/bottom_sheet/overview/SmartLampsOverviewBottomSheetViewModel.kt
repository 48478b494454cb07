/*
 * Backs a bottom sheet for one light zone, meaning one output of a smart hub, and the lamps wired
 * to it. `init` looks up the active garden and posts the (garden id, hub id, output id) triple to
 * `_group`. That triple drives `devices`, and from `devices` come the hub, zone, zone on-state,
 * lamp list and combined capability. Lamp and zone commands go out through `dataModelSender`.
 * `setGroupIntensity` needs `init` to have run first, because it reads the lateinit ids.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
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
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel
import nl.zenrivex.inliteapp.utils.events.SmartLampInformationEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi

class SmartLampsOverviewBottomSheetViewModel(
    private val application: MyApplication,
    private val dataModelSender: DataModelSender,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val reachabilityManager: DeviceReachabilityManager
) : ViewModel() {

    /**
     * Set only inside `init`'s coroutine, so reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var transformerId: Integer
    lateinit var lineId: Integer

    private val _intensityProgress = MutableLiveData<Int>()
    /**
     * Exposes the mutable instance itself; `init` posts the lamps' average intensity here.
     */
    val intensityProgress = _intensityProgress
    private val _onSwitch = MutableLiveData<Boolean>()

    // Garden id, smart hub id and output id of the shown group
    private val _group = MutableLiveData<Triple<String, Int, Int>>()

    /**
     * Re-queries the repository each time `_group` changes, using only the garden id; filtering by
     * hub and output happens in the derived streams below.
     */
    private val devices: LiveData<List<DeviceInfoEvent>> = _group.switchMap { triple ->
        deviceInfoRepository.getAllInGarden(triple.first)
    }

    /**
     * Reads `_group.value` when it runs and emits null when no hub in the garden has the group's
     * hub id.
     */
    val smartHub: LiveData<SmartHub> = Transformations.switchMap(devices) { devicesEvent ->
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(
                (devicesEvent)
                    ?.map { it.concrete }
                    ?.filterIsInstance<SmartHub>()
                    ?.firstOrNull { it.deviceId == _group.value?.second }
            )
        }
    }

    /**
     * Emits nothing when the hub has no zone with the group's output id, so observers keep their
     * last value. For hub 5 and output 2 the id is "5-2"; the fourth argument is passed by
     * position as null.
     */
    val lightZone: LiveData<LightZoneOverviewUiModel> = smartHub.switchMap {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            (it as SmartHub?)?.lightZones?.firstOrNull { it.outputId.toInt() == _group.value?.third }
                ?.let { lightZone ->
                    emit(
                        LightZoneOverviewUiModel(
                            id = "${it.deviceId}-${lightZone.outputId.toInt()}",
                            smartHubId = it.deviceId,
                            outputId = lightZone.outputId.toInt(),
                            null,
                            iconResourceId = lightZone.icon,
                            name = lightZone.name
                        )
                    )
                }
        }
    }

    val isLightZoneOn: LiveData<Boolean> = smartHub.switchMap {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // A missing hub or zone counts as off.
            val isOn = (it as SmartHub?)?.lightZones?.firstOrNull { it.outputId.toInt() == _group.value?.third }?.isStateOn ?: false
            emit(isOn)
        }
    }

    val smartLamps: LiveData<List<SmartLampBottomSheetOverviewUiModel>> = devices.switchMap { devicesEvent ->
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // This zone is the first one whose output id matches, taken from the group's hub.
            // Only its on-state is used.
            val lightZone = devicesEvent
                ?.map { it.concrete }
                ?.filterIsInstance<SmartHub>()
                ?.filter { it.deviceId == _group.value?.second }
                ?.flatMap { it.lightZones }
                ?.firstOrNull { it.outputId.toInt() == _group.value?.third }

            val isLightZoneOn = lightZone?.isStateOn ?: false

            // The garden id serves only as a guard, so nothing is emitted until `_group` has a
            // value.
            _group.value?.first?.let { _ ->
                devicesEvent
                    ?.map { it.concrete }
                    ?.filterIsInstance<SmartLamp>()
                    ?.filter { it.smartHubId == _group.value?.second && it.outputId == _group.value?.third }
                    ?.map { smartLamp ->
                        SmartLampBottomSheetOverviewUiModel(
                            smartLampId = smartLamp.deviceId,
                            name = smartLamp.getDisplayName(application),
                            resourceId = smartLamp.iconResourceId,
                            isOn = smartLamp.isOn,
                            isLineOn = isLightZoneOn,
                            colorValues = smartLamp.hexColors,
                            smartLamp = smartLamp,
                            isReachable = reachabilityManager.isDeviceReachable(smartLamp.deviceId)
                        )

                    }?.let { emit(it) }
            }

        }
    }

    /**
     * Reads `smartLamps.value` rather than the lambda argument; both hold the list that triggered
     * the switch.
     */
    val groupCapability: LiveData<Capability> = smartLamps.switchMap {
        liveData {
            val isWhite = smartLamps.value?.any {
                it.smartLamp.capability == Capability.White || it.smartLamp.capability == Capability.RgbAndWhite
            } ?: false

            val isRgb = smartLamps.value?.any {
                it.smartLamp.capability == Capability.Rgb || it.smartLamp.capability == Capability.RgbAndWhite
            } ?: false

            val capability =
                when {
                    // One White lamp plus one Rgb lamp gives RgbAndWhite, as does a single
                    // RgbAndWhite lamp.
                    isWhite && isRgb -> Capability.RgbAndWhite
                    isRgb -> Capability.Rgb
                    isWhite -> Capability.White
                    else -> Capability.RgbAndWhite
                }
            // An empty lamp list matches no branch above and falls through to RgbAndWhite.
            emit(capability)
        }
    }

    /**
     * Posts the group before loading devices, and `blockingGet` holds the IO thread until the use
     * case finishes. The intensity is the mean over matching lamps, so 40 and 60 give 50. An empty
     * list averages to NaN, which `toInt` turns into 0.
     */
    fun init(smartHubId: Int, outputId: Int) = viewModelScope.launch(Dispatchers.IO) {
        val gardenId = gardenRepository.getActiveGardenId()
        _group.postValue(Triple(gardenId, smartHubId, outputId))

        val devices = deviceInfoRepository.getAllInGardenSuspended(gardenId)

        transformerId = Integer(smartHubId)
        lineId = Integer(outputId)

        getDevicesInfoUseCase.get(GetDevicesInfoUseCase.RequestValues(deviceInfoEvents = devices)).blockingGet()
            .filterIsInstance<SmartLampInformationEvent>().filter { it.smartLamp.isInGroup(smartHubId, outputId) }
            .let { lamps ->
                _intensityProgress.postValue(
                    lamps.map { it.smartLamp.rgbwi.intensityProgress }.average().toInt()
                )
            }
    }

    /**
     * Sends nothing while `_group` is unset, for instance just after `init` is called and before
     * its post lands.
     */
    fun switchGroup(isOn: Boolean) {
        val lineId = _group.value?.third
        val switchboardId = _group.value?.second
        if (lineId != null && switchboardId != null) {
            dataModelSender.setLightZoneOn(switchboardId, lineId, isOn)
        }
    }

    fun setGroupIntensity(intensity: Int, acknowledged: Boolean) {
        // Merges every listed lamp's Rgbwi into one group value; nothing is sent while
        // `smartLamps` has no value.
        val rgbwiGroup = smartLamps.value?.map { it.smartLamp.rgbwi }?.let { Rgbwi.createGroupRgbwi(it) }
        val data = rgbwiGroup?.toIntensityBytes(intensity)
        if (data != null) {
            dataModelSender.setGroupRgbwi(transformerId.toInt(), lineId.toInt(), data, acknowledged)
        }
    }

    fun switchSmartLamp(deviceId: Int, isOn: Boolean, rgbwi: Rgbwi) {
        // Builds each lamp's on-state with the switched lamp's new state swapped in. With A off
        // and B on, switching B off gives [false, false].
        val smartLamps = smartLamps.value?.map {
            when (it.smartLampId) {
                deviceId -> isOn
                else -> it.isOn
            }
        }

        // When the lamp list has no value, `any` on null yields null, and that null is posted.
        smartLamps?.any { it }.let {
            _onSwitch.postValue(it)
        }

        val command = when {
            isOn -> {
                rgbwi.toSwitchAllOnBytes()
            }
            else -> {
                rgbwi.toSwitchAllOffBytes()
            }
        }
        // Sends the command to this single device with acknowledgement set to true.
        dataModelSender.setRgbwi(deviceId, command, true)
    }
}
