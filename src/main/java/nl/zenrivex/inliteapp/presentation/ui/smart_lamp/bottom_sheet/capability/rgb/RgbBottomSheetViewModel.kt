/*
 * Backs a bottom sheet that sets the colour of one smart lamp, a group of lamps on a hub output,
 * or both. init must run first: it stores the lamp id and group, posts a title, and posts presets
 * and a combined Rgbwi for the matching lamps in the active garden. The update and turn methods
 * build command bytes and, like setPreset, hand them to send, which forwards them to each stored
 * target. Results reach the UI only through LiveData posted from the IO dispatcher.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.PresetRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.local.Preset
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi

class RgbBottomSheetViewModel(
    private val application: Application,
    private val dataModelSender: DataModelSender,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val presetRepository: PresetRepository,
) : ViewModel() {
    /**
     * Lamp ids to match against. init appends to this list without clearing it, so a second init
     * call keeps the earlier id as well.
     */
    private val deviceIds = mutableListOf<Int>()

    /**
     * Either target may be null. send handles them independently, so when both are set every
     * command goes to the lamp and to the group.
     */
    private var smartLampId: Int? = null
    private var group: Pair<Int, Int>? = null

    private val _title = MutableLiveData<String>()
    val title: MutableLiveData<String> get() = _title

    private val _rgbwi = MutableLiveData<Rgbwi>()
    val rgbwi: LiveData<Rgbwi> get() = _rgbwi

    private val _presetRgbwi = MutableLiveData<Rgbwi>()
    val presetRgbwi: LiveData<Rgbwi> get() = _presetRgbwi

    private val _rgbwiLabel = MutableLiveData<Rgbwi>()
    val rgbwiLabel: LiveData<Rgbwi> get() = _rgbwiLabel

    private val _presets = MutableLiveData<List<Preset>>()
    val presets: LiveData<List<Preset>> get() = _presets

    private var updateJob: Job? = null

    fun updateAll(
        red: Int,
        green: Int,
        blue: Int,
        white: Int,
        colorIntensity: Int,
        acknowledge: Boolean
    ) {
        // Channels are narrowed with toByte, so a value above 127 keeps its low eight bits but
        // reads as negative (200 becomes -56), and a value above 255 loses its high bits.
        val rgbwi = Rgbwi(byteArrayOf(red.toByte(), green.toByte(), blue.toByte(), white.toByte(), 0, 1))
        val data = rgbwi.toRgbwCommandBytes(colorIntensity)
        update(data, acknowledge)
    }

    fun turnAllOff(acknowledge: Boolean) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val data = rgbwi.toSwitchAllOffBytes()
        update(data, acknowledge)
    }

    fun turnAllOn(acknowledge: Boolean) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val data = rgbwi.toSwitchAllOnBytes()
        update(data, acknowledge)
    }

    fun turnWhiteOn(acknowledge: Boolean) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val data = rgbwi.toSwitchWhiteOnBytes()
        update(data, acknowledge)
    }

    fun turnWhiteOff(acknowledge: Boolean) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val data = rgbwi.toSwitchWhiteOffBytes()
        update(data, acknowledge)
    }

    fun turnColorOn(acknowledge: Boolean) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val data = rgbwi.toSwitchColorOnBytes()
        update(data, acknowledge)
    }

    fun turnColorOff(acknowledge: Boolean) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val data = rgbwi.toSwitchColorOffBytes()
        update(data, acknowledge)
    }

    /**
     * Single path for the update and turn methods. It adds nothing to send, which setPreset also
     * calls directly.
     */
    private fun update(data: ByteArray, acknowledge: Boolean) {
        send(data, acknowledge)
    }

    /**
     * Until this coroutine has stored smartLampId and group, send has no target and drops
     * commands.
     */
    fun init(smartLampId: Int?, group: Pair<Int, Int>?) = viewModelScope.launch(Dispatchers.IO) {
        val gardenId = gardenRepository.activeGardenId
        smartLampId?.let(deviceIds::add)
        this@RgbBottomSheetViewModel.smartLampId = smartLampId
        this@RgbBottomSheetViewModel.group = group

        if (group != null) {
            _title.postValue(application.getString(R.string.adjust_all_lamps))
        }

        // Posted after the group title, so a lamp name wins when both are given. A lamp that is
        // not in the active garden as a SmartLamp posts no title.
        if (smartLampId != null) {
            (deviceInfoRepository.findByIdSuspended(
                gardenId = gardenId,
                deviceId = smartLampId
            )?.concrete as? SmartLamp)?.getDisplayName(application)
                ?.uppercase(Locale.getDefault())?.let { _title.postValue(it) }
        }

        // This local list shadows the deviceIds field. It holds every device in the active garden
        // and is what the use case is queried with.
        val deviceIds = deviceInfoRepository.getAllInGardenSuspended(gardenId)

        // blockingGet waits on the IO thread for the use case result. Devices that are not
        // SmartLamp are dropped before filtering.
        val matchedLamps = getDevicesInfoUseCase.get(GetDevicesInfoUseCase.RequestValues(deviceIds)).blockingGet()
            .map { it.concreteDevice }.mapNotNull { it as? SmartLamp }
            .let { lamps ->
                when {
                    // A group matches on both hub id (first) and output id (second). When a group
                    // is given, the lamp id is not used for matching.
                    group != null -> lamps.filter { lamp -> lamp.outputId == group.second && lamp.smartHubId == group.first }
                    else -> lamps.filter { lamp -> this@RgbBottomSheetViewModel.deviceIds.any { deviceId -> deviceId == lamp.deviceId } }
                }
            }

        _presets.postValue(presetRepository.getPresetsFor(matchedLamps))

        // The posted Rgbwi comes from all matched lamps together, so with no match it is built
        // from an empty list.
        val rgbwi = matchedLamps.map { it.rgbwi }.let { Rgbwi.createGroupRgbwi(it) }
        _rgbwi.postValue(rgbwi)
    }

    /**
     * Presets are always sent acknowledged. The preset colour is posted to presetRgbwi, leaving
     * rgbwi unchanged.
     */
    fun setPreset(preset: Preset) {
        send(preset.toByteArray(), true)
        _presetRgbwi.postValue(preset.toRgbwi())
    }

    fun send(rgbwiBytes: ByteArray, acknowledge: Boolean) {
        smartLampId?.also {
            dataModelSender.setRgbwi(
                deviceId = it,
                rgbwi = rgbwiBytes,
                acknowledge = acknowledge,
            )
        }
        group?.also {
            // The group's hub id goes in as deviceId and its output id as lightZoneNumber.
            dataModelSender.setGroupRgbwi(
                deviceId = it.first,
                lightZoneNumber = it.second,
                rgbwi = rgbwiBytes,
                acknowledge = acknowledge,
            )
        }
    }
}
