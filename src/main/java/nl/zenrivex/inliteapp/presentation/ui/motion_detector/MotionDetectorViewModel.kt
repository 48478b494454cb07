/*
 * Backs a motion detector screen: it loads the detectors, lets the user pick one, and edits its
 * name, its detection period and the light zones it switches on each smart hub. A fetch fills
 * `_motionDetectors` and then posts the active garden id. Together these two drive the derived
 * streams `motionDetectors`, `selectedMotionDetector` and `transformers`, which read device info
 * and `InMemorySmartMoves` for that garden. Each edit changes the selected detector or the hub UI
 * models in place and then calls `saveMotionDetector`. On success, the save re-posts the garden id
 * so the derived streams are rebuilt.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.usecase.GetMotionDetectorsUseCase
import nl.zenrivex.inliteapp.domain.usecase.SaveMotionDetectorUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.mapper.toUiModel
import nl.zenrivex.inliteapp.utils.events.RefreshRoutinesEvent
import nl.zenrivex.inliteapp.utils.mesh.InMemorySmartMoves
import nl.zenrivex.inliteapp.utils.mvvm.Event
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import nl.zenrivex.inliteapp.utils.ui.ValidationUtils
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class MotionDetectorViewModel(
        schedulerProvider: AndroidSchedulerProvider,
        myApplication: MyApplication,
        private val getMotionDetectorsUseCase: GetMotionDetectorsUseCase,
        private val saveMotionDetectorUseCase: SaveMotionDetectorUseCase,
        private val smartGardenRepository: SmartGardenRepository,
        private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
        private val connectionStateRepository: ConnectionStateRepository
) : RxViewModel(schedulerProvider) {
    /**
     * Maximum name size used by `isNameValid`, read once from resources at construction.
     */
    private val nameLengthLimit = myApplication.resources.getInteger(R.integer.motion_detector_name_bytes_limit)

    private val _activeGarden = MutableLiveData<String>()
    private val _selectedMotionDetectorDeviceId = MutableLiveData<Int>()

    /**
     * Looked up once with the garden id active at construction; a later garden change does not
     * re-query it.
     */
    val connectionState: LiveData<ConnectionState> = connectionStateRepository.findByGardenId(smartGardenRepository.activeGardenId)

    private val _motionDetectors = MutableLiveData<List<MotionDetectorUiModel>>()
    /**
     * Recomputed whenever the detector list is set or a garden id is posted. Each detector's count
     * is reset to 0 and then summed over every `SmartHub` in the garden. For example, hubs with 3
     * and 2 zones, enabled for 1 and 2 of them, give a count of 3. A detector whose `smartHubId`
     * is 0 always stays at 0.
     */
    val motionDetectors = _motionDetectors.switchMap { motionDetectors ->
        _activeGarden.switchMap { gardenId ->
            val allByGardenId = runBlocking { deviceInfoEventRepository.getAllInGardenSuspended(gardenId) }
            val transformers = allByGardenId.map { it.concrete }
                    .filterIsInstance<SmartHub>()
            motionDetectors.forEach { motionDetectorUiModel ->
                motionDetectorUiModel.activeLightZonesCount = 0
                transformers.forEach { transformerUiModel ->
                    motionDetectorUiModel.activeLightZonesCount += transformerUiModel.lightZones
                                            .count { lightZone ->
                                                InMemorySmartMoves.isMotionDetectorEnabled(
                                                        gardenId,
                                                        motionDetectorUiModel.motionDetector.deviceId,
                                                        lightZone) && motionDetectorUiModel.motionDetector.smartHubId != 0
                                            }
                }
            }
            MutableLiveData(motionDetectors)
        }
    }

    /**
     * Emits only when the chosen device id is in the current list. Otherwise the inner LiveData
     * never gets a value. On a match it also seeds the editable name, firmware version and
     * duration (in minutes) fields.
     */
    val selectedMotionDetector : LiveData<MotionDetectorUiModel> =
            _selectedMotionDetectorDeviceId.switchMap { deviceId ->
                _motionDetectors.switchMap { motionDetectors ->
                    val data = MutableLiveData<MotionDetectorUiModel>()
                    val md = motionDetectors.find { it.motionDetector.deviceId == deviceId }
                    if (md != null) {
                        data.value = md
                        _motionDetectorFirmwareVersion.value = md.motionDetector.firmwareVersion.toString()
                        _motionDetectorName.value = md.motionDetector.name
                        _motionDetectorDuration.value = md.motionDetector.getPeriod(TimeUnit.MINUTES)
                    }
                    return@switchMap data
                }
            }

    /**
     * Rebuilt when the selection or the garden id changes. Marks each hub light zone as enabled if
     * `InMemorySmartMoves` links it to the selected detector. Hubs without `moduleInformation` are
     * skipped for marking but still included in the result.
     */
    val transformers = selectedMotionDetector.switchMap { selectedMotionDetector ->
        _activeGarden.switchMap { gardenId ->
            val allByGardenId = runBlocking { deviceInfoEventRepository.getAllInGardenSuspended(gardenId) }
            val transformers = allByGardenId.map { it.concrete }
                    .filterIsInstance<SmartHub>()
            transformers.forEach {
                val outputs = it.moduleInformation?.lightZones ?: return@forEach

                outputs.forEach {
                    it.isEnabled = InMemorySmartMoves.isMotionDetectorEnabled(gardenId,
                            selectedMotionDetector.motionDetector.deviceId,
                            it)
                }
            }
            MutableLiveData(transformers.map { it.toUiModel() })
        }
    }

    /**
     * Validation results are wrapped in `Event`, so the view receives each check result as its own
     * event.
     */
    private val _motionDetectorNameIsValid = MutableLiveData<Event<Boolean>>()
    val motionDetectorNameIsValid : LiveData<Event<Boolean>> = _motionDetectorNameIsValid

    private val _motionDetectorDurationIsValid = MutableLiveData<Event<Boolean>>()
    val motionDetectorDurationIsValid : LiveData<Event<Boolean>> = _motionDetectorDurationIsValid

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading : LiveData<Boolean> = _showLoading

    private val _motionDetectorName = MutableLiveData<String>()
    val motionDetectorName : LiveData<String> = _motionDetectorName

    private val _motionDetectorFirmwareVersion = MutableLiveData<String>()
    val motionDetectorFirmwareVersion : LiveData<String> = _motionDetectorFirmwareVersion

    private val _motionDetectorDuration = MutableLiveData<Int>()
    val motionDetectorDuration : LiveData<Int> = _motionDetectorDuration

    /**
     * Loading is shown before the first fetch and cleared by the fetch's `doFinally`.
     */
    init {
        showLoading()
        fetchMotionDetectors()
    }

    fun refreshMotionDetectors() {
        showLoading()
        fetchMotionDetectors()
    }

    fun selectMotionDetector(deviceId: Int) {
        _selectedMotionDetectorDeviceId.value = deviceId
    }

    fun validateMotionDetectorName(name : CharSequence) {
        _motionDetectorNameIsValid.setValue(Event(isNameValid(name)))
    }

    /**
     * Does nothing if the name is invalid or no detector is selected. The new name is written to
     * the shared model before the save, because `saveMotionDetector` copies the name from it.
     */
    fun updateMotionDetectorName(name : CharSequence) {
        if (isNameValid(name)) {
            val md = selectedMotionDetector.value?.motionDetector ?: return
            md.name = name.toString()

            saveMotionDetector()

            _motionDetectorName.value = name.toString()
        }
    }

    fun validateMotionDetectorDuration(duration: Int) {
        _motionDetectorDurationIsValid.setValue(Event(isDurationValid(duration)))
    }

    /**
     * The minutes are stored as seconds in a `Short`, e.g. 5 minutes becomes 300. The same period
     * is also written to the matching detector inside each hub's `motionDetectors` list.
     */
    fun updateMotionDetectorDuration(duration: Int) {
        if (isDurationValid(duration)) {
            val md = selectedMotionDetector.value?.motionDetector ?: return
            val period = TimeUnit.MINUTES.toSeconds(duration.toLong()).toShort()
            md.motionDetectPeriod = period

            transformers.value?.forEach { transformer ->
                val smartHubMotionDetector = transformer.smartHub.motionDetectors.find { it.deviceId == md.deviceId }
                smartHubMotionDetector?.motionDetectPeriod = period
            }

            saveMotionDetector()

            _motionDetectorDuration.value = duration
        }
    }

    /**
     * Toggles the zone in the `transformers` list that `saveMotionDetector` reads. It also toggles
     * the passed-in model so the view reflects the change. The chain does nothing if the hub or
     * output id is not found.
     */
    fun updateActiveMotionDetectorLightZones(transformerUiModel: TransformerUiModel,
                                             lightZoneUiModel: LightZoneUiModel,
                                             enabled: Boolean) {
        transformers.value
                ?.find { it.smartHub.deviceId == transformerUiModel.smartHub.deviceId }
                ?.lightZones
                ?.find { it.lightZone.outputId == lightZoneUiModel.lightZone.outputId }
                ?.enabled = enabled

        lightZoneUiModel.enabled = enabled

        saveMotionDetector()
    }

    /**
     * On success the list is set first and then the garden id is requested. Both derived streams
     * need both inputs before they emit anything.
     */
    private fun fetchMotionDetectors() {
        getMotionDetectorsUseCase.get(GetMotionDetectorsUseCase.RequestValues())
                .doFinally { hideLoading() }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                        onError = {
                            Log.e(TAG, it.toString(), it)
                        },
                        onSuccess = { result ->
                            _motionDetectors.value = result.map { it.toUiModel() }
                            getActiveGarden()
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Reads the id off the main thread and posts it. Posting the same id again still re-triggers
     * the `switchMap` chains that depend on `_activeGarden`.
     */
    private fun getActiveGarden() {
        viewModelScope.launch(Dispatchers.IO) {
            _activeGarden.postValue(smartGardenRepository.activeGardenId)
        }
    }

    /**
     * Returns without saving unless a detector is selected and the hub list has been built.
     */
    private fun saveMotionDetector() {
        val motionDetector = selectedMotionDetector.value?.motionDetector ?: return
        val transformers = transformers.value ?: return

        // One copy of the motion detector per smart hub, flagged for that hub's enabled light zones
        val map = transformers.associate { transformer ->
            val md = MotionDetector(motionDetector)
            // Clearing flags and outlet mask on the copy keeps zones from another hub, or a
            // previous state, from carrying into this hub's mask.
            md.resetFlags()
            md.resetOutletMask()

            md.name = motionDetector.name
            md.motionDetectPeriod = motionDetector.motionDetectPeriod


            // Only zones toggled on in the UI models become flagged outlets, keyed by their output
            // id.
            transformer.lightZones.filter { it.enabled }.forEach {
                md.flagOutlet(it.lightZone.outputId.toInt())
            }

            return@associate transformer.smartHub to md
        }

        // On completion, routines are told to refresh and the garden id is re-posted, which
        // rebuilds the counts and zone states from `InMemorySmartMoves`.
        saveMotionDetectorUseCase.get(SaveMotionDetectorUseCase.RequestValues(map))
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                        onError = { Log.e(TAG, "Unable to save motion detector", it) },
                        onComplete = {
                            EventBus.getDefault().post(RefreshRoutinesEvent())
                            getActiveGarden()
                        })
    }

    /**
     * Checks size against `nameLengthLimit` through `ValidationUtils.validBytesLength`.
     */
    private fun isNameValid(name: CharSequence) : Boolean {
        return ValidationUtils.validBytesLength(name, nameLengthLimit)
    }

    /**
     * `postValue` lets this be called off the main thread. Several posts before the main thread
     * runs collapse to the last value.
     */
    private fun showLoading() {
        _showLoading.postValue(true)
    }

    private fun hideLoading() {
        _showLoading.postValue(false)
    }

    /**
     * Inclusive range in minutes, with both bounds accepted.
     */
    private fun isDurationValid(duration: Int): Boolean {
        return duration in MotionDetector.MIN_DURATION..MotionDetector.MAX_DURATION
    }
}

/**
 * Log tag shared by the error handlers in the class above.
 */
private val TAG: String? = MotionDetectorViewModel::class.simpleName
