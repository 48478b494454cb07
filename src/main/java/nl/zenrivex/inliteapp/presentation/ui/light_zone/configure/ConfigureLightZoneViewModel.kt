/*
 * Backs the light-zone setup screen for one smart hub. setDeviceId posts a garden and device pair,
 * which switchMap turns into the repository's device event for that hub. That event and the list
 * of configured output ids go to combineWith to build the zone list. The title and button text are
 * derived from the event and the zone list. deviceSetup adds an output id, so that zone then shows
 * its own name and icon.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.configure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import kotlinx.coroutines.Dispatchers

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.Icon
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.ext.combineWith
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

import org.greenrobot.eventbus.EventBus

class ConfigureLightZoneViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    application: MyApplication,
    private val smartGardenRepository: SmartGardenRepository,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
) : RxViewModel(schedulerProvider) {

    private val _deviceGardenId = MutableLiveData<Pair<String, Int>>()
    private val deviceGardenId: LiveData<Pair<String, Int>> get() = _deviceGardenId
    /**
     * Each posted pair swaps the source to a new repository query, and later values from the
     * previous device are no longer followed.
     */
    private val deviceInfoEvent: LiveData<DeviceInfoEvent> = deviceGardenId.switchMap {
        deviceInfoEventRepository.findById(it.first, it.second)
    }

    private val _configuredOutputIds = MutableLiveData<MutableList<Int>>(mutableListOf())
    private val configuredOutputIds: LiveData<MutableList<Int>>
        get() = _configuredOutputIds

    /**
     * An event whose concrete value is not a SmartHub, or a null event, yields an empty list.
     */
    val lightZones: LiveData<List<LightZoneDiscoveredUiModel>> = combineWith(
        deviceInfoEvent,
        configuredOutputIds,
    ) { deviceInfoEvent, configuredOutputIds ->
        val deviceSmartHub = deviceInfoEvent?.concrete as? SmartHub

        deviceSmartHub?.lightZones?.map { lightZone ->
            val isConfigured = configuredOutputIds?.contains(lightZone.outputId.toInt()) ?: false
            // Zones that are not configured yet get a numbered placeholder name and the default icon
            val name =
                if (isConfigured) lightZone.name else application.getString(R.string.line_x).format(
                    lightZone.outputId + 1
                )
            val icon = if (isConfigured) lightZone.icon else Icon.LIGHT.resource
            LightZoneDiscoveredUiModel(
                icon,
                lightZone.outputId.toInt(),
                name,
                deviceSmartHub.deviceId,
                isConfigured
            )
        }
            ?: listOf()
    }

    val title: LiveData<String> = deviceInfoEvent.switchMap { deviceInfoEvent ->
        liveData(Dispatchers.IO) {
            (deviceInfoEvent?.concrete as? SmartHub)?.let { smartHub ->
                emit(
                    application.resources.getQuantityString(
                        R.plurals.smart_hub_setup_light_zones_title,
                        smartHub.lightZones.size,
                        smartHub.lightZones.size,
                    )
                )
            }
        }
    }

    val buttonText: LiveData<CharSequence> = lightZones.switchMap { lightZones ->
        liveData(Dispatchers.IO) {
            // An empty list or one with no configured zone gets the don't-name text; a single
            // configured zone switches the text to save.
            emit(application.getText(if (lightZones.any { it.configured }) R.string.save else R.string.smart_hub_setup_light_zones_dont_name_light_zones))
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun deviceSetup(outputId: Int) {
        // If the list value is null, the comparison is false and nothing is added; an id already
        // in the list is not added again.
        if (configuredOutputIds.value?.contains(outputId) == false) {
            // The same list is changed in place and posted again, which still notifies observers.
            _configuredOutputIds.postValue(configuredOutputIds.value?.apply { add(outputId) })
        }
    }

    fun setDeviceId(deviceId: Int) {
        // The active garden id is read at call time and paired with the device id.
        _deviceGardenId.postValue(smartGardenRepository.activeGardenId to deviceId)
    }
}
