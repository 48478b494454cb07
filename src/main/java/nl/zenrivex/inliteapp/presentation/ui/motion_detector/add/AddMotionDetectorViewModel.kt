/*
 * Drives adding a motion detector: it searches the default network, associates the first detector
 * found, then saves its settings once per smart hub. startSearching repeats discovery until
 * onMotionDetectorFound sets isAssociatedSent. Association uses the active garden's password, so
 * activeGarden, loaded in the background at init, must be set by then. The association event moves
 * the state to Connecting and then NewMotionDetectorFound. saveMotionDetectorSettings uses the
 * name and duration last given to the validate methods. EventBus registration lives from init to
 * onCleared, which also switches back to the active garden.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.usecase.DISCOVERY_INTERVAL_TIMEOUT_SECONDS
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.SaveMotionDetectorUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.RemoteUpdateServiceOld
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search.SearchingState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toUiModel
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.events.FoundAccessoryEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.events.MotionDetectorRefreshEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import nl.zenrivex.inliteapp.utils.ui.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddMotionDetectorViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val myApplication: MyApplication,
    private val saveMotionDetectorUseCase: SaveMotionDetectorUseCase,
    private val discoverDevicesInDefaultNetworkUseCase: DiscoverDevicesInDefaultNetworkUseCase,
    private val dataModelSender: DataModelSender,
    private val smartGardenRepository: SmartGardenRepository,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase,
    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase
) : RxViewModel(schedulerProvider) {

    /**
     * Mutable backing values: searching state is posted from any thread, the rest are set from the
     * main thread.
     */
    private val _searchingState = MutableLiveData<SearchingState>()
    private val _foundMotionDetector = MutableLiveData<MotionDetector?>()
    private val _nameIsValid = MutableLiveData<Boolean>()
    private val _durationIsValid = MutableLiveData<Boolean>()
    private val _transformers = MutableLiveData<List<TransformerUiModel>>()
    private val _saveSettingsIsSuccessful = MutableLiveData<Boolean>()

    /**
     * Read-only views, reached only through the getter functions below.
     */
    private val searchingState: LiveData<SearchingState> = _searchingState
    private val foundMotionDetector: LiveData<MotionDetector?> = _foundMotionDetector
    private val nameIsValid: LiveData<Boolean> = _nameIsValid
    private val durationIsValid: LiveData<Boolean> = _durationIsValid
    private val transformers: LiveData<List<TransformerUiModel>> = _transformers
    private val saveSettingsIsSuccessful: LiveData<Boolean> = _saveSettingsIsSuccessful

    /**
     * Replaced by each startSearching call and also added to compositeDisposable, so it ends when
     * the view model is cleared.
     */
    private var discoverDisposable: Disposable? = null
    /**
     * Assigned from an IO coroutine in getActiveGarden; reading it before that coroutine finishes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activeGarden: SmartGarden

    private var motionDetector: MotionDetector? = null
    /**
     * Latest input from validateName and validateDuration, kept even when invalid; saving uses
     * whatever is stored here.
     */
    private var name: String = ""
    private var durationMinutes: Int = 0

    private val nameBytesLimit = myApplication.resources.getInteger(R.integer.motion_detector_name_bytes_limit)
    /**
     * Set by the first FoundAccessoryEvent: it stops the repeat loop and makes later finds be
     * ignored. startSearching resets it.
     */
    private var isAssociatedSent = false

    init {
        // Registered before any search starts, so no found or associated event is missed.
        EventBus.getDefault().register(this)
        getActiveGarden()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        // The result is not kept, so this switch is not cancelled with the view model.
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
    }

    fun getSearchingState(): LiveData<SearchingState> = searchingState

    fun getFoundMotionDetector(): LiveData<MotionDetector?> = foundMotionDetector

    fun getNameIsValid(): LiveData<Boolean> = nameIsValid

    fun getDurationIsValid(): LiveData<Boolean> = durationIsValid

    fun getTransformers(): LiveData<List<TransformerUiModel>> = transformers

    fun getSaveSettingsIsSuccessful(): LiveData<Boolean> = saveSettingsIsSuccessful

    fun startSearching() {
        Log.i(TAG, "Started searching for motion detectors")

        // Dropping the previous chain keeps a single discovery loop running after repeated calls.
        discoverDisposable?.dispose()
        isAssociatedSent = false
        setSearchingState(SearchingState.Searching)

        // Keep discovering until an association has been requested; report failure on timeout
        discoverDisposable = discoverDevicesInDefaultNetworkUseCase
            .get(DiscoverDevicesInDefaultNetworkUseCase.RequestValues(5L))
            .subscribeOn(schedulerProvider.io())
            .repeatUntil { isAssociatedSent }
            .timeout(DISCOVERY_INTERVAL_TIMEOUT_SECONDS, TimeUnit.SECONDS) {
                // The timeout covers the whole repeated chain, not a single round; on expiry this
                // fallback reports that nothing was found.
                setSearchingState(SearchingState.NoMotionDetectorFound)
            }
            .subscribeBy(
                onError = { error ->
                    Log.e(TAG, "Unable to discover motion detectors", error)
                    setSearchingState(SearchingState.NoMotionDetectorFound)
                }
            )

        discoverDisposable?.addTo(compositeDisposable)
    }

    fun cancelSearching() {
        // Only stops discovery; the searching state is left as it was.
        discoverDisposable?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMotionDetectorFound(event: FoundAccessoryEvent) {
        // Discovery can post the same or another detector again before association completes; only
        // the first is used.
        if (isAssociatedSent) return

        isAssociatedSent = true
        motionDetector = event.motionDetector

        Log.i(TAG, "Found motion detector ${event.motionDetector.deviceId}, trying to get module information.")
        // The outcome arrives later as a DeviceAssociatedEvent handled below.
        myApplication.meshServiceHelper.associate(event.motionDetector.deviceId, activeGarden.password)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceAssociatedEvent(associatedEvent: DeviceAssociatedEvent) {
        Log.i(TAG, "Motion detector ${associatedEvent.deviceId} associated.")

        setSearchingState(SearchingState.Connecting)

        // These fixed ids are set before needUpdate reads the detector.
        motionDetector?.productId = 2
        motionDetector?.vendorId = 12

        // Association runs on the default network; this returns to the active garden.
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()

        // A hardware id is only requested when an update is needed; the reply is handled by
        // receiveHardwareId.
        if (motionDetector?.let { RemoteUpdateWebSocketClient.needUpdate(it) } == true) {
            dataModelSender.requestHardwareId(associatedEvent.deviceId)
        }

        // Runs whether or not an update was requested.
        onNewMotionDetectorFound()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHardwareId(event: HardwareIdReceivedEvent) {
        // Only the found detector's hardware id; other devices' ids are posted too.
        if (event.deviceId != motionDetector?.deviceId) return
        // Discovery is no longer needed once the detector has answered.
        discoverDisposable?.dispose()

        motionDetector?.hardwareId = event.hardwareId

        // Clears the queue first, so the update service starts for this detector only.
        RemoteUpdateServiceOld.clearQueue()
        motionDetector?.let {
            RemoteUpdateServiceOld.tryStartUpdateService(myApplication, it, true, false)
        }
    }

    private fun onNewMotionDetectorFound() {
        setSearchingState(SearchingState.NewMotionDetectorFound)
        // Safe to set directly because this is reached from a MAIN-thread subscriber.
        _foundMotionDetector.value = motionDetector
    }

    fun validateName(name: CharSequence) {
        // The flag reports validity while the text is stored either way.
        _nameIsValid.value = ValidationUtils.validBytesLength(name, nameBytesLimit)

        this.name = name.toString()
    }

    fun validateDuration(duration: Int) {
        // Inclusive bounds: both MIN_DURATION and MAX_DURATION count as valid.
        _durationIsValid.value = (duration in MotionDetector.MIN_DURATION..MotionDetector.MAX_DURATION)

        this.durationMinutes = duration
    }

    fun saveMotionDetectorSettings() {
        // With no found detector, nothing is saved and no result is posted.
        val detector = motionDetector ?: return
        // If the hubs have not loaded yet (null), the call does nothing.
        _transformers.value?.let { transformers ->
            val associatedDetectors = transformers
                .associate { transformer ->
                    val updatedDetector = MotionDetector(detector).also {
                        it.resetFlags()
                        it.resetOutletMask()
                        it.name = name
                        // Minutes become seconds stored as a Short; for example, 5 minutes gives
                        // 300.
                        it.motionDetectPeriod = TimeUnit.MINUTES.toSeconds(durationMinutes.toLong()).toInt().toShort()
                    }
                    transformer.lightZones
                        .filter { it.enabled }
                        .forEach { updatedDetector.flagOutlet(it.lightZone.outputId.toInt()) }

                    // Keyed by hub; if the same hub appears twice, the last entry wins.
                    transformer.smartHub to updatedDetector
                }

            saveMotionDetectorUseCase.get(SaveMotionDetectorUseCase.RequestValues(associatedDetectors))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                    onError = { error ->
                        Log.e(TAG, "Unable to save motion detector", error)
                        _saveSettingsIsSuccessful.value = false
                    },
                    onComplete = {
                        _saveSettingsIsSuccessful.value = true
                        EventBus.getDefault().post(MotionDetectorRefreshEvent())
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    private fun getActiveGarden() {
        viewModelScope.launch(Dispatchers.IO) {
            // Requires an active garden: a null result makes !! throw inside the coroutine.
            activeGarden = smartGardenRepository.getActiveGardenSuspend()!!
            // postValue is used because this runs on the IO dispatcher; only SmartHub devices
            // become transformer entries.
            _transformers.postValue(deviceInfoEventRepository
                .getAllInGardenSuspended(smartGardenRepository.getActiveGardenId())
                .map { event -> event.getConcrete() }
                .filterIsInstance<SmartHub>()
                .map { hub -> hub.toUiModel() }
            )
        }
    }

    private fun setSearchingState(searchingState: SearchingState) {
        // postValue lets Rx callbacks on io threads call this; the value reaches observers later
        // on the main thread.
        _searchingState.postValue(searchingState)
    }
}
