/*
 * Drives the bridge discovery screen: on creation it registers for EventBus events, asks to switch
 * to the default network and starts a scan with a 5-second tip timer and a 2-minute timeout. Found
 * and configured bridge IDs arrive as main-thread EventBus events and are kept in two mutable ID
 * lists. smartHubs combines the discovered IDs with the garden's device records into UI models,
 * and title, subtitle and canContinue are derived from it. viewState moves from DISCOVERING to
 * DISCOVERING_WITH_TIP, FOUND or NONE_FOUND as timers fire and events arrive.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartBridgeDiscoveredUiModel
import nl.zenrivex.inliteapp.utils.events.FoundSmartBridgeEvent
import nl.zenrivex.inliteapp.utils.events.SmartBridgeInformationEvent
import nl.zenrivex.inliteapp.utils.ext.combineWith
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * 5000 ms, so the tip appears 5 seconds after discovery starts.
 */
const val DELAY_IN_MILLISECONDS = 5000L
private const val DISCOVERY_TIMEOUT_IN_MINUTES = 2L

/** Smart bridge discovery: scans the default network and tracks found and configured bridges. */
class SmartBridgeDiscoveryViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    private val discoverDevicesUseCase: DiscoverDevicesInDefaultNetworkUseCase,
    private val smartGardenRepository: SmartGardenRepository,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase
) : RxViewModel(schedulerProvider) {

  /**
   * Fetched once for the garden that is active at construction; smartHubs ignores its value and
   * uses it only as a trigger to recompute.
   */
  private val devices: LiveData<List<DeviceInfoEvent>> =
      deviceInfoRepository.getAllInGarden(smartGardenRepository.getActiveGardenId())

  /**
   * The list is mutated in place and then re-posted as the same object, so observers see each
   * change.
   */
  private val _discoveredDeviceIds = MutableLiveData<MutableList<Int>>(mutableListOf())
  val discoveredDeviceIds: MutableLiveData<MutableList<Int>> = _discoveredDeviceIds

  private val _configuredDeviceIds = MutableLiveData<MutableList<Int>>(mutableListOf())
  val configuredDeviceIds: MutableLiveData<MutableList<Int>> = _configuredDeviceIds

  /**
   * configuredDeviceIds is read here, not observed, so a newly configured ID only shows once
   * discoveredDeviceIds or devices emit again.
   */
  val smartHubs: LiveData<List<SmartBridgeDiscoveredUiModel>> =
      discoveredDeviceIds.combineWith(devices) { discovered, _ ->
        discovered?.map {
          SmartBridgeDiscoveredUiModel(
              icon = R.drawable.il_smart_hub_150,
              deviceId = it,
              configured = configuredDeviceIds.value?.contains(it) == true
          )
        } ?: listOf()
      }

  /**
   * True as soon as any listed hub is configured, and recomputed on every smartHubs emission.
   */
  val canContinue: LiveData<Boolean> =
      Transformations.switchMap(smartHubs) {
        liveData {
          val anyConfigured = it.any { hub -> hub.configured }
          emit(anyConfigured)
        }
      }

  private val _viewState = MutableLiveData(SmartBridgeDiscoverState.DISCOVERING)
  val viewState: LiveData<SmartBridgeDiscoverState>
    get() = _viewState

  /**
   * A null or empty list gives the searching title; for example, two hubs pass 2 both as the
   * plural quantity and as the format argument.
   */
  val title: LiveData<String> =
      Transformations.switchMap(smartHubs) {
        liveData {
          if (it.isNullOrEmpty()) {
            emit(application.getString(R.string.smart_bridge_searching_title))
          } else {
            emit(
                application.resources.getQuantityString(
                    R.plurals.smart_bridge_found_title, it.size, it.size))
          }
        }
      }

  val subtitle: LiveData<String> =
      Transformations.switchMap(smartHubs) {
        liveData {
          if (it.isNullOrEmpty()) {
            emit(application.getString(R.string.smart_bridge_searching_subtitle))
          } else {
            emit(application.getString(R.string.smart_bridge_found_subtitle))
          }
        }
      }

  init {
    EventBus.getDefault().register(this)
    switchToDefaultNetworkUseCase
        .get(SwitchToDefaultNetworkUseCase.RequestValues())
        .subscribe({}, {})
        .addTo(compositeDisposable)

    // Posted rather than set, so it lands on the main thread later; FOUND is chosen only if
    // smartHubs already holds a non-empty list.
    _viewState.postValue(
        if (smartHubs.value.isNullOrEmpty()) SmartBridgeDiscoverState.DISCOVERING
        else SmartBridgeDiscoverState.FOUND)

    startDiscover()
  }

  private fun startDiscover() {
    // After 5 seconds without any smart bridge, show the discovering tip.
    viewModelScope.launch(Dispatchers.IO) {
      delay(DELAY_IN_MILLISECONDS)
      // Only an empty list counts; while smartHubs is still null, no tip is shown. For example, a
      // value of [] at 5 seconds posts DISCOVERING_WITH_TIP.
      if (smartHubs.value?.isEmpty() == true) {
        _viewState.postValue(SmartBridgeDiscoverState.DISCOVERING_WITH_TIP)
      }
    }

    // If the discovery stream goes 2 minutes without a signal, RxJava subscribes to the lambda as
    // a fallback source, so its body runs once at that moment.
    val disposable =
        discoverDevicesUseCase
            .get(DiscoverDevicesInDefaultNetworkUseCase.RequestValues(5L))
            .timeout(
                DISCOVERY_TIMEOUT_IN_MINUTES,
                TimeUnit.MINUTES,
            ) {
              // When 2 minutes has passed and we haven't found a device, we update the view state
              // to show the no device found state.
              if (viewState.value != SmartBridgeDiscoverState.FOUND) {
                _viewState.postValue(SmartBridgeDiscoverState.NONE_FOUND)
              }
            }
            .subscribe({}, {})

    disposable.addTo(compositeDisposable)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDeviceFound(smartBridgeFoundEvent: FoundSmartBridgeEvent) {
    // Duplicate IDs are ignored, so repeated found events for the same bridge neither add entries
    // nor trigger re-emission.
    if (discoveredDeviceIds.value?.contains(smartBridgeFoundEvent.deviceId) != true) {
      discoveredDeviceIds.value?.add(smartBridgeFoundEvent.deviceId)
      discoveredDeviceIds.postValue(discoveredDeviceIds.value)
    }
    // If we found a smart bridge, we are no longer in the discovering state.
    if (_viewState.value != SmartBridgeDiscoverState.FOUND) {
      // The first found bridge replaces any searching or none-found state, including a timeout
      // that has already fired.
      _viewState.postValue(SmartBridgeDiscoverState.FOUND)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSmartBridgeInfoEvent(smartBridgeInformationEvent: SmartBridgeInformationEvent) {
    // Posting a new configured ID makes the fragment finish its activity.
    if (configuredDeviceIds.value?.contains(smartBridgeInformationEvent.deviceId) != true) {
      configuredDeviceIds.value?.add(smartBridgeInformationEvent.deviceId)
      // Post an update to the UI.
      _configuredDeviceIds.postValue(configuredDeviceIds.value)
    }
  }

  override fun onCleared() {
    // Pairs with the registration in init, so the bus stops delivering events to this cleared
    // instance.
    EventBus.getDefault().unregister(this)
    super.onCleared()
  }
}
