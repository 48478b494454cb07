package nl.zenrivex.inliteapp.presentation.ui.home.routines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.domain.model.MotionDetector
import nl.zenrivex.inliteapp.domain.usecase.SmartGardenSessionUseCase
import nl.zenrivex.inliteapp.domain.usecase.SmartGardenUseCase

class RoutinesViewModel(
    private val connectMgMsgBus: SmartGardenSessionUseCase,
    private val commsUseCase: SmartGardenUseCase
) : ViewModel() {

    private val motionDetectors: MutableList<MotionDetector> = ArrayList()

    val isConnected
        get() = connectMgMsgBus.connectionStatus

    val isDaysCompatible: Boolean
        get() {
            // True if any detector has firmware 4 or higher; for versions [3, 4] it is true, and
            // an empty list gives false.
            return motionDetectors.any { it.firmwareVersion >= 4 }
        }

    fun setMotionDetectors(motionDetectors: MutableList<MotionDetector>) {
        // Copies the entries, so later changes to the caller's list are not seen until the next
        // call.
        this.motionDetectors.clear()
        this.motionDetectors.addAll(motionDetectors)
    }

    fun sendGetRtcTimers() {
        // Fire-and-forget; the launched request is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            commsUseCase.getTimerList()
        }
    }

    fun sendGetAccessories() {
        viewModelScope.launch {
            commsUseCase.getRemoteDevices()
        }
    }
}

val TAG = RoutinesViewModel::class.simpleName
