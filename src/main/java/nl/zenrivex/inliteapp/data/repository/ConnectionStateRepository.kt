/*
 * Keeps one connection record per garden in the database for the currently active garden. The
 * record combines the mesh and smart-bridge link states with the Bluetooth and internet hardware
 * states. Each setter loads the active garden's row, or makes a new one, changes its fields and
 * saves it. The two hardware states are also kept in memory, so the link-state setters can copy
 * their latest values into each row they write. Creating the repository starts an asynchronous DAO
 * reset on the IO dispatcher.
 */
package nl.zenrivex.inliteapp.data.repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.local.database.dao.ConnectionStateDao
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.HardwareState
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State

class ConnectionStateRepository(
    private val connectionStateDao: ConnectionStateDao,
    private val smartGardenRepository: SmartGardenRepository
) {

    /**
     * Both start as INITIAL and change only when setBluetoothState, setInternetState or
     * setMeshState (on CONNECTED) runs. Every row a setter saves copies them.
     */
    var bluetoothState = HardwareState.INITIAL
    var internetState = HardwareState.INITIAL

    init {
        // The reset runs on its own scope and nothing waits for it, so a setter called right after
        // construction may finish before the reset does.
        CoroutineScope(Dispatchers.IO).launch {
            connectionStateDao.resetAll(
                State.INITIAL.ordinal, State.INITIAL.ordinal
            )
        }
    }

    suspend fun setMeshState(state: State) {
        // A connected mesh means Bluetooth is working, so the cached state becomes ON before it is
        // copied into the row.
        if (state == State.CONNECTED) {
            bluetoothState = HardwareState.ON
        }
        val gardenId = smartGardenRepository.activeGardenId

        // If the active garden has no row yet, a new ConnectionState is built and the save below
        // stores it.
        val connectionState = connectionStateDao.findByGardenIdSuspend(gardenId)
            ?: ConnectionState(gardenId)

        connectionState.meshNetworkConnectionState = state
        connectionState.bluetoothHardwareState = bluetoothState
        connectionState.internetHardwareState = internetState

        connectionStateDao.save(connectionState)
    }

    suspend fun setSmartBridgeState(state: State) {
        val gardenId = smartGardenRepository.activeGardenId

        val connectionState = connectionStateDao.findByGardenIdSuspend(gardenId)
            ?: ConnectionState(gardenId)

        connectionState.smartBridgeConnectionState = state
        connectionState.bluetoothHardwareState = bluetoothState
        connectionState.internetHardwareState = internetState

        connectionStateDao.save(connectionState)
    }

    suspend fun setBluetoothState(state: HardwareState) {
        bluetoothState = state
        val gardenId = smartGardenRepository.activeGardenId
        val connectionState = connectionStateDao.findByGardenIdSuspend(gardenId)
            ?: ConnectionState(gardenId)

        connectionState.bluetoothHardwareState = state
        // Bluetooth OFF forces the mesh state to DISCONNECTED, and ON sets it back to INITIAL
        // until setMeshState reports again. Any other hardware state leaves the mesh state
        // unchanged.
        if (state == HardwareState.OFF) {
            connectionState.meshNetworkConnectionState = State.DISCONNECTED
        }

        if (state == HardwareState.ON) {
            connectionState.meshNetworkConnectionState = State.INITIAL
        }

        connectionStateDao.save(connectionState)
    }

    suspend fun setInternetState(state: HardwareState) {
        internetState = state
        val gardenId = smartGardenRepository.activeGardenId
        val connectionState = connectionStateDao.findByGardenIdSuspend(gardenId)
            ?: ConnectionState(gardenId)

        connectionState.internetHardwareState = state

        // Internet OFF and ON drive the smart-bridge state the same way that Bluetooth drives the
        // mesh state.
        if (state == HardwareState.OFF) {
            connectionState.smartBridgeConnectionState = State.DISCONNECTED
        }

        if (state == HardwareState.ON) {
            connectionState.smartBridgeConnectionState = State.INITIAL
        }

        connectionStateDao.save(connectionState)
    }

    /**
     * Unlike the setters, this reads the garden id it is given, not the active one.
     */
    fun findByGardenId(gardenId: String): LiveData<ConnectionState> {
        return connectionStateDao.findByGardenId(gardenId)
    }

}
