/*
 * Drives adding smart lamps to the active garden: it checks the garden's hubs for RGB
 * compatibility, starts teach-in on those hubs, then switches every light zone on and runs
 * discovery until a timeout moves the screen to the overview. Progress reaches the view through
 * viewState as TeachIn, Searching, Overview or UpdateNeeded. EventBus events move the flow along:
 * a teach-in STEP_DONE starts searching, a found light triggers a device info request, and
 * information events collect lamp ids. Registration happens at construction and is undone in
 * onCleared, so the subscribers stay live for the view model's whole lifetime.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery

import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.usecase.DISCOVERY_INTERVAL_TIMEOUT_SECONDS
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesUseCase
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.TeachInUseCase
import nl.zenrivex.inliteapp.utils.events.FoundSmartLightEvent
import nl.zenrivex.inliteapp.utils.events.SmartLampInformationEvent
import nl.zenrivex.inliteapp.utils.events.tlv.TeachInEvent
import nl.zenrivex.inliteapp.utils.ext.hasRgbIncompatibleSmartHubs
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartLampDiscoveryViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val dataModelSender: DataModelSender,
    private val teachInUseCase: TeachInUseCase,
    private val discoverDevicesUseCase: DiscoverDevicesUseCase,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository
) : RxViewModel(schedulerProvider) {

    /**
     * Guards against repeated STEP_DONE events starting more than one search. It is reset only in
     * startTeachInFor.
     */
    private var teachInDone = false
    /**
     * Ids of lamps that sent information during the current search, without duplicates. Cleared
     * when each search starts.
     */
    private val deviceIds = mutableListOf<Int>()
    /**
     * Lamp ids present in the active garden at construction. They are filled by an IO coroutine,
     * so the list can still be empty shortly after creation.
     */
    private val originalDeviceIds = mutableListOf<Int>()

    private val _viewState =
        MutableLiveData<TeachInState>()

    val viewState: LiveData<TeachInState>
        get() = _viewState

    init {
        EventBus.getDefault().register(this)
        viewModelScope.launch(Dispatchers.IO) {
            originalDeviceIds.addAll(
                deviceInfoRepository.getAllInGardenSuspended(gardenRepository.getActiveGardenId())
                    .map { deviceInfo -> deviceInfo.concrete }
                    .filterIsInstance<SmartLamp>().map { smartLamp -> smartLamp.deviceId })
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher. The garden switch is subscribed but not
     * awaited. Only the device lookup moves to IO. If any hub is RGB-incompatible, UpdateNeeded is
     * posted and teach-in never starts. Otherwise teach-in starts on every hub's id.
     */
    fun checkIfCompatible() = viewModelScope.launch {
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues())
            .subscribe()
            .addTo(compositeDisposable)

        val gardenId = gardenRepository.getActiveGardenId()
        val allInGarden = withContext(Dispatchers.IO) {
            deviceInfoRepository.getAllInGardenSuspended(gardenId)
        }

        val informationEvents = getDevicesInfoUseCase
            .get(GetDevicesInfoUseCase.RequestValues(allInGarden))
            .blockingGet()

        // Hubs are taken from the freshly fetched information, not from the stored device records.
        val smartHubs = informationEvents
            .map { deviceInfo -> deviceInfo.concreteDevice }
            .filterIsInstance<SmartHub>()

        if (smartHubs.hasRgbIncompatibleSmartHubs()) {
            _viewState.postValue(
                TeachInState.UpdateNeeded
            )
            return@launch
        }
        startTeachInFor(smartHubs.map { smartHub -> smartHub.deviceId })
    }


    /**
     * Always posts TeachIn, even when the id list is empty. In that case only a toast tells the
     * user nothing started.
     */
    private fun startTeachInFor(deviceIds: List<Int>) {
        teachInDone = false

        _viewState.postValue(
            TeachInState.TeachIn
        )

        if (deviceIds.isEmpty()) {
            Toast.makeText(
                application,
                R.string.teach_in_cant_start,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Remove all smart lamp information
            viewModelScope.launch {
                // This deletion runs in its own coroutine and is not awaited, so teach-in can
                // begin before stored lamps are gone.
                deviceInfoRepository.deleteAllSmartLamps()
            }
            teachInUseCase.get(TeachInUseCase.RequestValues(deviceIds))
                .subscribe()
                .addTo(compositeDisposable)
        }
    }

    /**
     * The light zones come from the hubs stored for the active garden. For example, two hubs with
     * three zones each give six setLightZoneOn calls.
     */
    private fun startSearching() {
        _viewState.postValue(
            TeachInState.Searching
        )

        deviceIds.clear()

        val gardenId = gardenRepository.getActiveGardenId()
        viewModelScope.launch {
            val lightZones = withContext(Dispatchers.IO) {
                deviceInfoRepository.getAllInGardenSuspended(gardenId)
            }
                .map { deviceInfo -> deviceInfo.concrete }
                .filterIsInstance<SmartHub>()
                .map { smartHub -> smartHub.lightZones }
                .flatten()

            discoverDevicesUseCase
                .get(DiscoverDevicesUseCase.RequestValues(5))
                .doOnSubscribe {
                    lightZones.forEach {
                        dataModelSender.setLightZoneOn(it.deviceId, it.outputId.toInt(), true)
                    }
                }
                .timeout(
                    DISCOVERY_INTERVAL_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS
                ) {
                    _viewState.postValue(
                        TeachInState.Overview
                    )
                    switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues())
                        .doOnComplete {
                            viewModelScope.launch(Dispatchers.IO) {
                                gardenRepository.updateActiveGarden()
                            }
                        }.subscribe()
                        .addTo(compositeDisposable)
                }
                .subscribe()
                .addTo(compositeDisposable)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeachInEvent(teachInEvent: TeachInEvent) {
        // Only STEP_DONE is acted on; every other step is ignored.
        when (teachInEvent.step) {
            TeachInEvent.TeachInSteps.STEP_DONE -> {
                if (!teachInDone) {
                    teachInDone = true
                    startSearching()
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceFound(foundSmartLightEvent: FoundSmartLightEvent) {
        // Each found light gets its own device info request, so duplicate found events cause
        // duplicate requests.
        dataModelSender.getDeviceInfo(foundSmartLightEvent.deviceId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInformationEvent(smartLampInformationEvent: SmartLampInformationEvent) {
        // A lamp reporting more than once is recorded a single time.
        if (!deviceIds.contains(smartLampInformationEvent.deviceId)) {
            deviceIds.add(smartLampInformationEvent.deviceId)
        }
    }

    override fun onCleared() {
        // Unregistering before the parent clears its state stops events from reaching a cleared
        // view model.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }
}
