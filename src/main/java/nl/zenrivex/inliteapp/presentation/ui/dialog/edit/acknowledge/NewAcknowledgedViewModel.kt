/*
 * Derives the status shown in a connection snackbar and an update pill from two sources: the
 * active garden's connection state and the remote update state held by
 * RemoteUpdateWebSocketClient. The active garden feeds connectionState through switchMap.
 * connectionState then drives isConnecting and snackbarState, and it is paired with the update
 * state to produce updatePillState. title and subtitle map snackbarState to string resources, and
 * none of these chains runs until something observes it. A separate flag records whether the email
 * prompt was dismissed, and two methods set it.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.domain.model.UserProfile
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.home.HomeSnackbarState
import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState
import nl.zenrivex.inliteapp.utils.DoubleTrigger

class NewAcknowledgedViewModel(
    private val smartGardenRepository: SmartGardenRepository,
    private val connectionStateRepository: ConnectionStateRepository,
    private val userRepository: DefaultUserRepository,
) : ViewModel() {

    private val activeGarden: LiveData<SmartGarden> = smartGardenRepository.getActiveGarden()

    private val _isEmailDismissed = MutableLiveData(false)
    val isEmailDismissed: LiveData<Boolean> = _isEmailDismissed

    /**
     * If the garden or its id is null, the lambda returns null. The result then drops its old
     * source and keeps its last value instead of emitting.
     */
    val connectionState: LiveData<ConnectionState> = Transformations.switchMap(activeGarden) { garden ->
        garden?.id?.let {
            connectionStateRepository.findByGardenId(it)
        }
    }

    /**
     * A null connection state emits false, not null.
     */
    val isConnecting: LiveData<Boolean> = Transformations.switchMap(connectionState) {
        liveData {
            emit(it?.isConnecting() == true)
        }
    }

    /**
     * This is the same LiveData instance the client holds, so values posted by either side reach
     * every observer.
     */
    val updateState: MutableLiveData<HomeUpdateSnackbarState> =
        RemoteUpdateWebSocketClient.snackBarUpdateState

    /**
     * This is read once, when the view model is built, so a device that starts updating later is
     * not reflected here.
     */
    val currentUpdatingDevice: Updatable? =
        RemoteUpdateWebSocketClient.currentDeviceUpdating

    val activeUser: LiveData<UserProfile?> =
        userRepository.getActiveUser()

    /**
     * Re-exposes updateState as a read-only LiveData so it can be paired with connectionState
     * below.
     */
    private val _updateState: LiveData<HomeUpdateSnackbarState> = Transformations.switchMap(updateState) {
        liveData { emit(it) }
    }

    val updatePillState: LiveData<HomeUpdateSnackbarState> = Transformations.switchMap(
        DoubleTrigger(connectionState, _updateState)
    ) {
        liveData {
            // The paired value carries the connection state as first and the update state as
            // second.
            val connectionState = it.first
            val updatePillState = it.second

            // The branches are checked in order. Any connecting state shows STILL_CONNECTING. A
            // connected link passes the update state through, except NONE or STILL_CONNECTING,
            // which become NONE. A null connection state also gives NONE. Example: connected via
            // Bluetooth with STILL_CONNECTING gives NONE.
            val pillState = when {
                connectionState?.isConnectingViaSmartBridge() == true -> {
                    HomeUpdateSnackbarState.STILL_CONNECTING
                }

                connectionState?.isConnectingViaBluetooth() == true -> {
                    HomeUpdateSnackbarState.STILL_CONNECTING
                }

                connectionState?.isConnectedViaSmartBridge() == true &&
                        updatePillState != HomeUpdateSnackbarState.NONE && updatePillState != HomeUpdateSnackbarState.STILL_CONNECTING -> {
                    updatePillState
                }

                connectionState?.isConnectedViaBluetooth() == true &&
                        updatePillState != HomeUpdateSnackbarState.NONE && updatePillState != HomeUpdateSnackbarState.STILL_CONNECTING -> {
                    updatePillState
                }

                else -> {
                    HomeUpdateSnackbarState.NONE
                }
            }

            emit(pillState)
        }
    }

    val snackbarState: LiveData<HomeSnackbarState> = Transformations.switchMap(connectionState) {
        liveData(Dispatchers.IO) {
            // Because the checks run in order, connecting wins over connected, and Bluetooth being
            // off is only reported when neither applies. A null state, or one matching no check,
            // falls back to CONNECTING_VIA_BLUETOOTH.
            val state = when {
                it?.isConnectingViaSmartBridge() == true -> {
                    HomeSnackbarState.CONNECTING_VIA_SMART_BRIDGE
                }

                it?.isConnectingViaBluetooth() == true -> {
                    HomeSnackbarState.CONNECTING_VIA_BLUETOOTH
                }

                it?.isConnectedViaSmartBridge() == true -> {
                    HomeSnackbarState.CONNECTED_VIA_SMART_BRIDGE
                }

                it?.isConnectedViaBluetooth() == true -> {
                    HomeSnackbarState.CONNECTED_VIA_BLUETOOTH
                }

                it?.isBluetoothOff() == true -> {
                    HomeSnackbarState.TROUBLE_SHOOTING_VIA_BLUETOOTH
                }

                else -> {
                    HomeSnackbarState.CONNECTING_VIA_BLUETOOTH
                }
            }

            emit(state)
        }
    }

    val title: LiveData<Int> = snackbarState.switchMap {
        liveData {
            // Only troubleshooting and a smart bridge connection get their own titles.
            // CONNECTED_VIA_BLUETOOTH falls to else and shows the connecting title.
            val state = when (it) {
                HomeSnackbarState.TROUBLE_SHOOTING_VIA_BLUETOOTH -> {
                    R.string.hint_turn_on_bluetooth
                }

                HomeSnackbarState.CONNECTED_VIA_SMART_BRIDGE -> {
                    R.string.connection_status_connected_to_garden
                }

                else -> {
                    R.string.connection_status_connecting_to_garden
                }
            }

            emit(state)
        }
    }

    val subtitle: LiveData<Int> = snackbarState.switchMap {
        liveData {
            // The else branch covers any other snackbar state and reuses the Bluetooth connecting
            // text.
            val state = when (it) {
                HomeSnackbarState.CONNECTING_VIA_SMART_BRIDGE -> {
                    R.string.connection_status_by_smart_bridge
                }

                HomeSnackbarState.CONNECTING_VIA_BLUETOOTH -> {
                    R.string.connection_status_by_bluetooth
                }

                HomeSnackbarState.TROUBLE_SHOOTING_VIA_BLUETOOTH -> {
                    R.string.tap_for_troubleshooting
                }

                HomeSnackbarState.CONNECTED_VIA_SMART_BRIDGE -> {
                    R.string.connection_status_connected_by_smart_bridge
                }

                HomeSnackbarState.CONNECTED_VIA_BLUETOOTH -> {
                    R.string.connection_status_connected_by_bluetooth
                }

                else -> {
                    R.string.connection_status_by_bluetooth
                }
            }

            emit(state)
        }
    }

    fun setDismissed() {
        // postValue can be called from any thread, but the value is applied later on the main
        // thread. Reading isEmailDismissed.value right after this call may still return the old
        // value.
        _isEmailDismissed.postValue(true)
    }

    fun showEmailValidate() {
        // Resets the flag so observers show the email validation prompt again. The same delayed
        // postValue timing applies.
        _isEmailDismissed.postValue(false)
    }
}
