/*
 * Backs a bottom sheet that sets white-only output for one smart lamp or for every lamp on one hub
 * output. init stores the target and posts a title, then posts one Rgbwi combined from the
 * matching lamps' current values. updateWhiteOnly and turnOff build command bytes and hand them to
 * a debounced update, which sends them to the stored lamp and/or group. Until init's coroutine has
 * stored a target, updates send nothing.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white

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
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import java.util.Locale

/**
 * Each update cancels the one still waiting, so slider calls at 0, 2 and 4 ms produce a single
 * send, around 9 ms, carrying the last value.
 */
private const val DEBOUNCE_RATE_IN_MILLISECONDS = 5L

class WhiteOnlyBottomSheetViewModel(
    private val application: Application,
    private val dataModelSender: DataModelSender,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
) : ViewModel() {
    private val deviceIds = mutableListOf<Int>()
    private var smartLampId: Int? = null
    /**
     * Destructured as (smartHubId, outputId) both when sending and when filtering lamps.
     */
    private var group: Pair<Int, Int>? = null

    private val _rgbwi = MutableLiveData<Rgbwi>()
    val rgbwi: LiveData<Rgbwi> = _rgbwi

    private val _title = MutableLiveData<String>()
    val title: MutableLiveData<String> = _title

    private val _rgbwiLabel = MutableLiveData<Rgbwi>()
    val rgbwiLabel: LiveData<Rgbwi> = _rgbwiLabel

    private var updateJob: Job? = null

    fun updateWhiteOnly(
        white: Int,
        acknowledge: Boolean,
    ) {
        // white fills the fourth byte; toByte keeps only the low 8 bits, so 200 is sent as 0xC8
        // and 256 wraps to 0.
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, white.toByte(), 0, 1))
        val bytes = rgbwi.toWhiteCommandBytes()
        update(bytes, acknowledge)
    }

    fun turnOff(
        acknowledge: Boolean,
    ) {
        val rgbwi = Rgbwi(byteArrayOf(0, 0, 0, 0, 0, 1))
        val bytes = rgbwi.toSwitchAllOffBytes()
        update(bytes, acknowledge)
    }

    private fun update(
        rgbwiBytes: ByteArray,
        acknowledge: Boolean,
    ) {
        // Cancelling here drops a pending send that has not passed its delay yet.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            delay(DEBOUNCE_RATE_IN_MILLISECONDS)

            // The two targets are independent: if both a lamp id and a group are set, both sends
            // happen.
            smartLampId?.let { id ->
                dataModelSender.setRgbwi(id, rgbwiBytes, acknowledge)
            }
            group?.let { (smartHubId, outputId) ->
                dataModelSender.setGroupRgbwi(smartHubId, outputId, rgbwiBytes, acknowledge)
            }
        }
    }

    fun init(smartLampId: Int?, group: Pair<Int, Int>?) =
        viewModelScope.launch(Dispatchers.IO) {
            val activeGardenId = gardenRepository.getActiveGardenId()

            // Calling init again adds the id again; the later contains check is unaffected by
            // duplicates.
            smartLampId?.let {
                deviceIds.add(it)
            }

            this@WhiteOnlyBottomSheetViewModel.smartLampId = smartLampId
            this@WhiteOnlyBottomSheetViewModel.group = group

            group?.let {
                _title.postValue(application.getString(R.string.adjust_all_lamps))
            }
            // Posted after the group title, so when both are given the lamp's name replaces it.
            smartLampId?.let {
                val deviceInfoEvent =
                    deviceInfoRepository.findByIdSuspended(activeGardenId, it)
                val smartLamp = deviceInfoEvent?.concrete as? SmartLamp
                val name = smartLamp?.getDisplayName(application)?.uppercase(Locale.getDefault())
                name?.let { _title.postValue(it) }
            }

            val devicesInfoEvents =
                deviceInfoRepository
                    .getAllInGardenSuspended(activeGardenId)

            // blockingGet holds this IO thread until the use case's result is ready.
            val deviceInfo =
                getDevicesInfoUseCase.get(GetDevicesInfoUseCase.RequestValues(devicesInfoEvents))
                    .blockingGet()

            val devices =
                deviceInfo.map { it.concreteDevice }

            // A group takes precedence: group (3, 1) keeps lamps with smartHubId 3 and outputId 1,
            // and only without a group are lamps matched by the stored device ids.
            val smartLamps =
                devices.filterIsInstance<SmartLamp>().let { smartLamps ->
                    group?.let {
                        val (smartHubId, outputId) = it

                        smartLamps.filter {
                            it.outputId == outputId &&
                                it.smartHubId == smartHubId
                        }
                    } ?: smartLamps.filter {
                        deviceIds.contains(it.deviceId)
                    }
                }

            val rgbwi = Rgbwi.createGroupRgbwi(smartLamps.map { it.rgbwi })

            _rgbwi.postValue(rgbwi)
        }
}
