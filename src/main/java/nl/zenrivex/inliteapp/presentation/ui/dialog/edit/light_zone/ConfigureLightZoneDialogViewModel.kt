/*
 * Runs a multi-step dialog that finds, names and sets an icon for one output (light zone) of a
 * smart hub. The host first sets the device and output, which loads the zone's current name and
 * icon from the active garden's device record. It also sets the screen list, whose first entry
 * becomes the current state. Each next() moves one screen along that list, and after the last
 * screen the name and icon are sent to the device and dismiss turns true. resetDismissed clears
 * the list so the dialog can be reused.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.Icon
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mvvm.Event
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import nl.zenrivex.inliteapp.utils.ui.ValidationUtils

/**
 * Pause in milliseconds between each switch when flashing a zone, so a full flash takes about two
 * seconds.
 */
private const val LIGHT_ZONE_IDENTIFY_DELAY = 1_000L

class ConfigureLightZoneDialogViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    application: MyApplication,
    private val dataModelSender: DataModelSender,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    private val smartGardenRepository: SmartGardenRepository
) : RxViewModel(schedulerProvider) {

    /**
     * Screens in display order. setScreensToShow appends, so calling it twice without
     * resetDismissed in between stacks both lists.
     */
    private val screensToShow = arrayListOf<ConfigureLightZoneState>()

    private val _currentState = MutableLiveData<ConfigureLightZoneState>()
    val currentState: LiveData<ConfigureLightZoneState> = _currentState

    private val _deviceIdOutputId = MutableLiveData<Pair<Int, Int>>()
    private val deviceIdOutputId: LiveData<Pair<Int, Int>> = _deviceIdOutputId

    /**
     * The limit counts bytes, not characters, so multi-byte text reaches it sooner.
     */
    private val nameLengthLimit = application.resources.getInteger(R.integer.light_zone_name_bytes_limit)
    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name

    val icons = liveData { emit(Icon.values().toList()) }
    private val _iconId = MutableLiveData<Int>()
    val iconId: LiveData<Int> = _iconId

    private val _nameValid = MutableLiveData<Event<Boolean>>()
    val nameValid: LiveData<Event<Boolean>> get() = _nameValid

    private val _dismiss = MutableLiveData(false)
    val dismiss: LiveData<Boolean> get() = _dismiss

    fun validateName(name: CharSequence) {
        _nameValid.value = Event(isNameValid(name))
    }

    fun setDeviceIdOutputId(deviceId: Int, outputId: Int) {
        _deviceIdOutputId.postValue(deviceId to outputId)
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, hence postValue. If the device is not a SmartHub, name
            // and icon stay unset.
            val device = deviceInfoEventRepository.findByIdSuspended(smartGardenRepository.activeGardenId, deviceId)?.concrete
            if (device is SmartHub) {
                val lightZone = device.lightZones.find { it.outputId.toInt() == outputId }
                _name.postValue(lightZone?.name)
                _iconId.postValue(lightZone?.iconId)
            }
        }
    }

    /**
     * Queries the hub again whenever the device and output pair changes, and emits nothing for a
     * device that is not a SmartHub.
     */
    val smartHub = Transformations.switchMap(deviceIdOutputId) { deviceIdOutputId ->
        liveData(Dispatchers.IO) {
            val smartHub = deviceInfoEventRepository
                .findByIdSuspended(smartGardenRepository.activeGardenId, deviceIdOutputId.first)?.concrete

            if (smartHub is SmartHub) emit(smartHub)
        }
    }

    fun setScreensToShow(screensToShow: List<ConfigureLightZoneState>) {
        this.screensToShow.addAll(screensToShow)
        // Posts the first screen of the argument, not of the accumulated list. An empty argument
        // posts null.
        _currentState.postValue(screensToShow.firstOrNull())
    }

    fun next(newName: String, newIconId: Int?) {
        // The icon comes from the argument first, then from the loaded zone, then from LIGHT's
        // ordinal.
        val iconId = newIconId?: (this.iconId.value ?: Icon.LIGHT.ordinal)
        // With screens [SET_NAME, SET_ICON] and current SET_ICON, index is 1 and getOrNull(2) is
        // null, so the dialog saves. A state missing from the list gives -1, which selects the
        // first screen.
        val index = screensToShow.indexOf(_currentState.value)
        val nextScreen = screensToShow.getOrNull(index + 1)

        if (nextScreen != null) {
            _currentState.postValue(nextScreen)
        } else {
            saveAndExit(newName, iconId)
        }
    }

    fun resetDismissed() {
        _dismiss.postValue(false)
        screensToShow.clear()
    }

    private fun saveAndExit(newName: String, iconId: Int) {
        // The pair was set with postValue. If it has not arrived yet, nothing is sent, but the
        // dialog still dismisses.
        deviceIdOutputId.value?.also { (deviceId, outputId) ->
            dataModelSender.setOutputName(deviceId, outputId, newName, iconId)
        }

        _dismiss.postValue(true)
    }

    // Switches the zone off, on and off again so the user can spot which one it is
    fun flashLightZone(deviceId: Int, outputId: Int) {
        // The three switches run in this order, so the zone is always left off.
        viewModelScope.launch(Dispatchers.IO) {
            dataModelSender.setLightZoneOn(deviceId, outputId, false)
            delay(LIGHT_ZONE_IDENTIFY_DELAY)
            dataModelSender.setLightZoneOn(deviceId, outputId, true)
            delay(LIGHT_ZONE_IDENTIFY_DELAY)
            dataModelSender.setLightZoneOn(deviceId, outputId, false)
        }
    }

    private fun isNameValid(name: CharSequence): Boolean {
        return ValidationUtils.validBytesLength(name, nameLengthLimit)
    }

}
