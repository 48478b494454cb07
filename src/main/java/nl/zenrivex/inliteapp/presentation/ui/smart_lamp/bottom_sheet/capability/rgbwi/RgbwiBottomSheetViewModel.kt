package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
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
import java.util.Locale

/**
 * Debounce window for update(): a call made less than 5 ms after the previous one cancels it, so
 * only the last value in a burst reaches the lamps.
 */
private const val DEBOUNCE_RATE_IN_MILLISECONDS = 5L

/**
 * Targets either one lamp, a hub zone, or both, as configured by init(), and sends raw Rgbwi
 * command bytes to them through dataModelSender.
 */
class RgbwiBottomSheetViewModel(
    private val application: Application,
    private val dataModelSender: DataModelSender,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val presetRepository: PresetRepository,
) : ViewModel() {

    private val _presets = MutableLiveData<List<Preset>>()
    val presets: LiveData<List<Preset>> get() = _presets
    private val _title = MutableLiveData<String>()
    val title: MutableLiveData<String> get() = _title
    private val _rgbwi = MutableLiveData<Rgbwi>()
    val rgbwi: LiveData<Rgbwi> get() = _rgbwi
    /**
     * Posted only by setPreset, separately from rgbwi, which holds the state the lamps reported
     * when init ran.
     */
    private val _presetRgbwi = MutableLiveData<Rgbwi>()
    val presetRgbwi: LiveData<Rgbwi> get() = _presetRgbwi
    private val _rgbwiLabel = MutableLiveData<Rgbwi>()
    val rgbwiLabel: LiveData<Rgbwi> get() = _rgbwiLabel

    /**
     * Filled by init(); in the single-lamp case it is what selects which lamps feed presets and
     * rgbwi.
     */
    private val deviceIds: MutableList<Int> = mutableListOf()
    private var smartLampId: Int? = null
    /**
     * first is the smart hub device id and second the light zone (output) number, as used by
     * setGroupRgbwi and the filter in init().
     */
    private var group: Pair<Int, Int>? = null

    private var updateJob: Job? = null

    /**
     * Each Int is narrowed with toByte(), keeping only the low 8 bits, so 255 becomes -1 as a byte
     * and 256 becomes 0; the trailing 0 and 1 are fixed bytes of the Rgbwi payload.
     */
    fun updateAll(
        red: Int,
        green: Int,
        blue: Int,
        white: Int,
        colorIntensity: Int,
        acknowledge: Boolean,
    ) =
        update(
            Rgbwi(byteArrayOf(red.toByte(), green.toByte(), blue.toByte(), white.toByte(), 0, 1))
                .toRgbwCommandBytes(colorIntensity),
            acknowledge,
        )

    /**
     * The switch commands below build on an all-zero color, so only the switch encoding produced
     * by Rgbwi matters; all go through the debounced update().
     */
    fun turnAllOff(acknowledge: Boolean) =
        update(Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1)).toSwitchAllOffBytes(), acknowledge)

    fun turnAllOn(acknowledge: Boolean) =
        update(Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1)).toSwitchAllOnBytes(), acknowledge)

    fun turnWhiteOn(acknowledge: Boolean) =
        update(Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1)).toSwitchWhiteOnBytes(), acknowledge)

    fun turnWhiteOff(acknowledge: Boolean) =
        update(Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1)).toSwitchWhiteOffBytes(), acknowledge)

    fun turnColorOn(acknowledge: Boolean) =
        update(Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1)).toSwitchColorOnBytes(), acknowledge)

    fun turnColorOff(acknowledge: Boolean) =
        update(Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1)).toSwitchColorOffBytes(), acknowledge)

    /**
     * Sends immediately with acknowledgement, bypassing the debounce, so a pending slider update
     * can still arrive after the preset.
     */
    fun setPreset(preset: Preset) {
        send(preset.toByteArray(), true)
        _presetRgbwi.postValue(preset.toRgbwi())
    }

    /**
     * Sends to the lamp and to the group when both are set, and does nothing when neither is, e.g.
     * before init() has assigned them.
     */
    fun send(rgbwiBytes: ByteArray, acknowledge: Boolean) {
        smartLampId?.let {
            dataModelSender.setRgbwi(it, rgbwiBytes, acknowledge)
        }

        group?.let {
            dataModelSender.setGroupRgbwi(
                deviceId = it.first,
                lightZoneNumber = it.second,
                rgbwiBytes,
                acknowledge
            )
        }
    }

    /**
     * Example: calls at t=0 and t=3 ms leave only the second job alive, which sends at about t=8
     * ms.
     */
    private fun update(rgbwiBytes: ByteArray, acknowledge: Boolean) {
        // Cancel previous job if it's running
        updateJob?.cancel()

        // Create a new job to send data after the debounce delay
        updateJob = viewModelScope.launch {
            delay(DEBOUNCE_RATE_IN_MILLISECONDS)
            send(rgbwiBytes, acknowledge)
        }
    }

    /**
     * Assigns the targets inside the IO coroutine, so send() has no target until the returned Job
     * has progressed past these assignments.
     */
    fun init(smartLampId: Int?, group: Pair<Int, Int>?): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val gardenId = gardenRepository.getActiveGardenId()

            this@RgbwiBottomSheetViewModel.smartLampId = smartLampId
            this@RgbwiBottomSheetViewModel.group = group

            // Collects every lamp on the hub regardless of output, and sets the group title.
            group?.let {
                _title.postValue(application.getString(R.string.adjust_all_lamps))

                val lamps = deviceInfoRepository.getAllInGardenSuspended(gardenId)
                    .map { it.concrete }
                    .filterIsInstance<SmartLamp>()
                    .filter { it.smartHubId == group.first }
                    .map { it.deviceId }
                deviceIds.addAll(lamps)
            }

            // Runs after the group branch, so when both are given the lamp name replaces the group
            // title.
            smartLampId?.let {
                val lamp = deviceInfoRepository.findByIdSuspended(gardenId, it)?.concrete as? SmartLamp
                lamp?.getDisplayName(application)?.uppercase(Locale.getDefault())?.let { name -> _title.postValue(name) }
                deviceIds.add(it)
            }

            // blockingGet() blocks the IO thread until the use case result is available.
            val lamps = getDevicesInfoUseCase.get(
                GetDevicesInfoUseCase.RequestValues(
                    deviceInfoRepository.getAllInGardenSuspended(gardenId)
                )
            )
                .blockingGet()
                .map { it.concreteDevice }
                .filterIsInstance<SmartLamp>()
                .let {
                    val result = mutableListOf<SmartLamp>()
                    // With a group, lamps are matched by hub and output; deviceIds is only
                    // consulted when there is no group.
                    group?.let { pair ->
                        result.addAll(
                            it.filter {
                                it.outputId == pair.second && it.smartHubId == pair.first
                            }
                        )
                    } ?: result.addAll(it.filter { deviceIds.contains(it.deviceId) })
                    result
                }

            _presets.postValue(presetRepository.getPresetsFor(lamps))
            // Combines the current Rgbwi of every selected lamp into the single value the sheet
            // starts from.
            _rgbwi.postValue(Rgbwi.createGroupRgbwi(lamps.map { it.rgbwi }))
        }
}
