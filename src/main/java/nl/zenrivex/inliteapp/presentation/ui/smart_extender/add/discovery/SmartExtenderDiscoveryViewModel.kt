/*
 * Runs a device search for smart extenders and turns what it finds into a list of UI models and a
 * view state that the screen observes. Setup starts in init: it posts Searching, starts repeated
 * discovery on the io scheduler with a three-minute timeout, schedules a hint after five seconds
 * and registers for EventBus events. Found extenders arrive only through the EventBus subscriber,
 * which fills uniqueExtenderIds. Every fallback state checks that list first, so none of them
 * replaces a result once one exists. onCleared unregisters from EventBus and switches back to the
 * active garden.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel
import nl.zenrivex.inliteapp.utils.events.FoundSmartExtenderEvent
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class SmartExtenderDiscoveryViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val application: MyApplication,
    discoverDevicesInDefaultNetworkUseCase: DiscoverDevicesInDefaultNetworkUseCase,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase
) :
    RxViewModel(schedulerProvider) {
    /**
     * Ids already shown, in arrival order; it prevents duplicate rows, and while it is empty the
     * timeout, error and hint states may still be posted.
     */
    private val uniqueExtenderIds = mutableListOf<Int>()

    private val _foundSmartExtenders =
        MutableLiveData<List<SmartExtenderFoundUiModel>>()
    val foundSmartExtenders: LiveData<List<SmartExtenderFoundUiModel>> = _foundSmartExtenders

    private val _viewState: MutableLiveData<DiscoveryState> = MutableLiveData()
    val viewState: LiveData<DiscoveryState> = _viewState

    init {
        // searching
        _viewState.postValue(DiscoveryState.Searching)

        // timeout after 3 minutes
        discoverDevicesInDefaultNetworkUseCase.get(
            DiscoverDevicesInDefaultNetworkUseCase.RequestValues(intervalInSeconds = 5)
        )
            .subscribeOn(schedulerProvider.io())
            .timeout(3, TimeUnit.MINUTES) {
                // The discovery stream's items are never read here; this fallback runs when the
                // timeout fires and posts Timeout only if no extender has been found.
                if (uniqueExtenderIds.isEmpty()) {
                    _viewState.postValue(DiscoveryState.Timeout)
                }
            }.subscribeBy(onError = {
                // Discovery stopped early; show the same end state as a timeout if nothing was found.
                if (uniqueExtenderIds.isEmpty()) {
                    _viewState.postValue(DiscoveryState.Timeout)
                }
            }).addTo(compositeDisposable)

        // show hint after 5 seconds
        viewModelScope.launch {
            // viewModelScope cancels this delay if the view model is cleared first, so no hint is
            // posted after teardown.
            delay(TimeUnit.SECONDS.toMillis(5))
            if (uniqueExtenderIds.isEmpty()) {
                _viewState.postValue(DiscoveryState.ShowHint)
            }
        }
        // Registering last means events can only arrive once the state and discovery are set up;
        // the matching unregister is in onCleared.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        // Fire-and-forget: no result or error handler is attached, and the disposable is not added
        // to compositeDisposable.
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSmartExtender(event: FoundSmartExtenderEvent) {
        // Example: events for ids 7, 7, 9 post the list [7] and then [7, 9]; the repeated 7 adds
        // nothing.
        if (uniqueExtenderIds.firstOrNull { it == event.smartExtender.deviceId } == null) {
            // add if not exists
            uniqueExtenderIds.add(event.smartExtender.deviceId)
            _foundSmartExtenders.postValue(uniqueExtenderIds.map {
                SmartExtenderFoundUiModel(deviceId = it)
            })
        }

        // Found is posted for every event, duplicates included, which also overrides an earlier
        // ShowHint.
        _viewState.postValue(DiscoveryState.Found)
    }
}
