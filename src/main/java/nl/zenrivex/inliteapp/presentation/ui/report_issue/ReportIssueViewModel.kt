/*
 * Loads all saved gardens as soon as it is created and builds support e-mail data for a chosen
 * garden. Both jobs run on Dispatchers.IO inside viewModelScope and publish with postValue because
 * they run off the main thread. They end when the view model is cleared. selectGarden reads the
 * garden's device info events, turns them into device info through the use case, then fetches the
 * garden and posts both to informationEvents.
 */
package nl.zenrivex.inliteapp.presentation.ui.report_issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenSupportEmailUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenUiModel
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class ReportIssueViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val getDevicesInfoUseCase: GetDevicesInfoUseCase,
    private val deviceInfoRepository: DefaultDeviceInfoEventRepository,
    private val gardenRepository: SmartGardenRepository
) : RxViewModel(schedulerProvider) {

    private val _gardens = MutableLiveData<List<GardenUiModel>>()
    val gardens: LiveData<List<GardenUiModel>> get() = _gardens

    /** Support e-mail data for the selected garden; cleared by [reset]. */
    private val _informationEvents = MutableLiveData<GardenSupportEmailUiModel?>()
    val informationEvents: MutableLiveData<GardenSupportEmailUiModel?> get() = _informationEvents

    init {
        loadGardens()
    }

    /**
     * Nothing is emitted if no device info is found for the id or the garden lookup returns null,
     * and each call starts its own coroutine.
     */
    fun selectGarden(gardenId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val info = deviceInfoRepository.getAllInGardenSuspended(gardenId) ?: return@launch
            // blockingGet waits for the Rx result on the IO worker thread and holds that thread
            // until the use case emits or throws.
            val devices = getDevicesInfoUseCase.get(GetDevicesInfoUseCase.RequestValues(info)).blockingGet()
            // Builds the e-mail from the garden passed as the argument.
            val garden = gardenRepository.findByIdSuspend(gardenId)
            garden?.let {
                _informationEvents.postValue(GardenSupportEmailUiModel(it, devices))
            }
        }
    }

    fun reset() {
        // Because it uses postValue, reset can be called from any thread, and observers of
        // informationEvents then receive null.
        _informationEvents.postValue(null)
    }

    private fun loadGardens() {
        // Loads every saved garden in the background and posts the result.
        viewModelScope.launch(Dispatchers.IO) {
            // Each stored garden is mapped with toUiModel, and an empty repository posts an empty
            // list.
            val savedGardens = gardenRepository.getAllSuspend().map { it.toUiModel() }
            _gardens.postValue(savedGardens)
        }
    }

}
