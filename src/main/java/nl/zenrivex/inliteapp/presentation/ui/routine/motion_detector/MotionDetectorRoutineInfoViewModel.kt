package nl.zenrivex.inliteapp.presentation.ui.routine.motion_detector

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState

class MotionDetectorRoutineInfoViewModel(
    connectionStateRepository: ConnectionStateRepository,
    smartGardenRepository: SmartGardenRepository
) : ViewModel() {

    /**
     * Connection state of the garden that was active when this view model was created.
     */
    val connectionState: LiveData<ConnectionState> =
        connectionStateRepository.findByGardenId(smartGardenRepository.activeGardenId)
}
