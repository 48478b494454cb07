/*
 * Runs smart hub discovery in the default network and turns the results into UI state. Hubs arrive
 * as EventBus events: FoundSmartHubEvent adds an id and type to discoveredDeviceIds, and
 * SmartHubInformationEvent marks an id as configured. smartHubs merges the discovered ids with the
 * active garden's stored devices into UI models, and title, subtitle and canContinue are derived
 * from that list. viewState starts at DISCOVERING. It becomes DISCOVERING_WITH_TIP after 5 s with
 * no hubs, FOUND once any hub appears, or NONE_FOUND when the two-minute discovery timeout passes
 * without a hub. The fragment drives start and pause, and the EventBus registration lives from
 * init to onCleared.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartHubDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.events.FoundSmartHubEvent
import nl.zenrivex.inliteapp.utils.events.SmartHubInformationEvent
import nl.zenrivex.inliteapp.utils.ext.combineWith
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val DISCOVERY_TIMEOUT_IN_MINUTES: Long = 2
const val DELAY_IN_MILLISECONDS: Long = 5000

class SmartHubDiscoveryViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val discoverDevicesUseCase: DiscoverDevicesInDefaultNetworkUseCase,
    private val smartGardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase
) : RxViewModel(schedulerProvider) {

    /**
     * Handle of the current discovery run. It is null until the first startDiscover, and once
     * disposed it makes onDeviceFound ignore events.
     */
    private var discoverDisposable: Disposable? = null

    /**
     * The active garden id is read once, when the view model is built, so a later garden switch
     * does not change this source.
     */
    private val devices: LiveData<List<DeviceInfoEvent>> =
        deviceInfoRepository.getAllInGarden(smartGardenRepository.activeGardenId)

    /**
     * Lists in both LiveData fields are mutated in place and then re-posted, so each field always
     * holds the same list instance.
     */
    private val configuredDeviceIds: MutableLiveData<MutableList<Int>> =
        MutableLiveData(ArrayList())

    private val discoveredDeviceIds: MutableLiveData<MutableList<Pair<Int, SmartHubType>>> =
        MutableLiveData(ArrayList())

    /**
     * Only discoveredDeviceIds and devices are combined; configuredDeviceIds is read by its
     * current value, so a new configured id only shows after one of the two sources changes.
     */
    val smartHubs =
        discoveredDeviceIds.combineWith(devices) { deviceIds, deviceList ->

            val smartHubList = deviceList?.map { deviceInfo ->
                deviceInfo.concrete
            }?.filterIsInstance<SmartHub>()

            // Example: discovered id 12 that is configured with stored name "Pond" yields name
            // "Pond" and configured true. An unconfigured id 7 gets the default name formatted
            // with "7".
            deviceIds?.map { deviceId ->
                val configuredDeviceId = configuredDeviceIds.value?.filter { it == deviceId.first }?.firstOrNull()
                val deviceInfoEventForDeviceId = smartHubList?.filter { it.deviceId == deviceId.first }?.firstOrNull()

                // Configured hubs keep their own name, all others get a default one
                val deviceName = if (configuredDeviceId != null && deviceInfoEventForDeviceId?.name != null) {
                    deviceInfoEventForDeviceId.name
                } else {
                    application.getString(
                        R.string.smart_hub_default_name,
                        deviceId.first.toString()
                    )
                }

                SmartHubDiscoveredUiModel(
                    deviceId = deviceId.first,
                    icon = deviceId.second.listResourceId,
                    name = deviceName,
                    configured = configuredDeviceId != null,
                    type = deviceId.second
                )
            }?.distinctBy { it.deviceId }.orEmpty().also {
                if (it.isNotEmpty()) {
                    _viewState.postValue(SmartHubDiscoverState.FOUND)
                }
            }
        }

    /**
     * True as soon as at least one listed hub is configured.
     */
    val canContinue: LiveData<Boolean> =
        Transformations.switchMap(smartHubs) { liveData { emit(it.any { hub -> hub.configured }) } }

    private val _viewState = MutableLiveData(SmartHubDiscoverState.DISCOVERING)
    val viewState: LiveData<SmartHubDiscoverState>
        get() = _viewState

    init {
        // Registration lets the @Subscribe handlers below receive hub events; onCleared undoes it.
        EventBus.getDefault().register(this)
        startInitial()
    }

    /**
     * Resets the state to DISCOVERING and switches to the default network, ignoring both success
     * and error. After DELAY_IN_MILLISECONDS it shows the tip only if smartHubs holds an empty
     * list. A null value, for example when nothing observes smartHubs, leaves no tip.
     */
    private fun startInitial() {
        _viewState.postValue(SmartHubDiscoverState.DISCOVERING)
        switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues()).subscribe({}, {})
            .addTo(compositeDisposable)
        viewModelScope.launch(Dispatchers.IO) {
            delay(DELAY_IN_MILLISECONDS)
            if (smartHubs.value?.isEmpty() == true) {
                _viewState.postValue(SmartHubDiscoverState.DISCOVERING_WITH_TIP)
            }
        }
    }

    /**
     * Uses the hub count as both plural quantity and format argument. For example, 3 hubs select
     * the plural form for 3 and insert "3".
     */
    val title: LiveData<String> = Transformations.switchMap(smartHubs) {
        liveData {
            if (it.isEmpty())
                emit(application.getString(R.string.smart_hub_searching_title))
            else
                emit(
                    application.resources.getQuantityString(
                        R.plurals.smart_hub_found_title,
                        it.size,
                        it.size
                    )
                )
        }
    }

    val subtitle: LiveData<String> = Transformations.switchMap(smartHubs) {
        liveData {
            if (it.isEmpty())
                emit(application.getString(R.string.smart_hub_searching_description))
            else
                emit(application.getString(R.string.smart_hub_found_subtitle))
        }
    }

    /**
     * Removing the old handle from compositeDisposable also disposes it, so only one run is
     * active. If the run does not complete within DISCOVERY_TIMEOUT_IN_MINUTES, the fallback posts
     * NONE_FOUND unless FOUND was already reached. Errors are swallowed.
     */
    fun startDiscover() {
        discoverDisposable?.let {
            compositeDisposable.remove(it)
        }
        discoverDisposable = discoverDevicesUseCase.get(
            DiscoverDevicesInDefaultNetworkUseCase.RequestValues(5)
        ).timeout(DISCOVERY_TIMEOUT_IN_MINUTES, TimeUnit.MINUTES, CompletableSource {
            if (viewState.value != SmartHubDiscoverState.FOUND)
                _viewState.postValue(SmartHubDiscoverState.NONE_FOUND)
        })
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, {})
            .addTo(compositeDisposable)
    }

    fun restartDiscover() {
        startInitial()
        startDiscover()
    }

    /**
     * The handle is kept after disposal, which is what makes onDeviceFound drop events while
     * paused.
     */
    fun pauseDiscover() {
        discoverDisposable?.let {
            compositeDisposable.remove(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceFound(transformerFoundEvent: FoundSmartHubEvent) {
        // When discovery was never started the handle is null, and the check is false, so events
        // are still accepted.
        if (discoverDisposable?.isDisposed == true) {
            return
        }
        // Duplicate device ids are ignored; a new id is appended in place and the list is
        // re-posted so smartHubs recomputes.
        if (discoveredDeviceIds.value?.firstOrNull { it.first == transformerFoundEvent.deviceId } == null) {
            discoveredDeviceIds.postValue(
                discoveredDeviceIds.value?.also {
                    it.add(
                        transformerFoundEvent.deviceId to transformerFoundEvent.smartHubDiscoverEvent.getType()
                    )
                }
            )
            if (_viewState.value != SmartHubDiscoverState.FOUND) {
                _viewState.postValue(SmartHubDiscoverState.FOUND)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransformerInfoEvent(smartHubInformationEvent: SmartHubInformationEvent) {
        // Configured ids are recorded even while discovery is paused, and each id only once.
        if (configuredDeviceIds.value?.firstOrNull { it == smartHubInformationEvent.deviceId } == null) {
            configuredDeviceIds.postValue(
                configuredDeviceIds.value?.also {
                    it.add(
                        smartHubInformationEvent.deviceId
                    )
                }
            )
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun switchToActiveAndUpdateActiveGarden() {
        // After the network switch completes, the active garden is refreshed on the IO dispatcher;
        // the subscription is not added to compositeDisposable.
        switchToActiveGardenUseCase
            .get(SwitchToActiveGardenUseCase.RequestValues())
            .doOnComplete {
                viewModelScope.launch(Dispatchers.IO) {
                    smartGardenRepository.updateActiveGarden()
                }
            }
            .subscribe()
    }
}
