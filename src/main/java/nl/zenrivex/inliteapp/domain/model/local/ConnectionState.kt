/*
 * Tracks a garden's link over two paths, a smart bridge and a Bluetooth mesh, plus the phone's
 * internet and Bluetooth hardware, and derives readiness checks from them. Fields are mutable, so
 * each check reads the values current at call time.
 */
package nl.zenrivex.inliteapp.domain.model.local

import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.HardwareState.OFF
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State.CONNECTED
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State.CONNECTING
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State.DISCONNECTED
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State.NOT_AVAILABLE

data class ConnectionState(
    var gardenId: String,
    var smartBridgeConnectionState: State = State.NOT_AVAILABLE,
    var meshNetworkConnectionState: State = State.INITIAL,
    var internetHardwareState: HardwareState = HardwareState.INITIAL,
    var bluetoothHardwareState: HardwareState = HardwareState.INITIAL
) {
    /**
     * With the bridge NOT_AVAILABLE only the mesh counts; otherwise either path CONNECTED is
     * enough, e.g. bridge CONNECTING with mesh CONNECTED gives true.
     */
    fun readyToDiscover(): Boolean {
        return if (smartBridgeConnectionState == NOT_AVAILABLE) meshNetworkConnectionState == CONNECTED
        else smartBridgeConnectionState == CONNECTED || meshNetworkConnectionState == CONNECTED
    }

    /**
     * Every usable path must be DISCONNECTED, so an INITIAL mesh gives false.
     */
    fun readyToStopDiscover(): Boolean {
        return if (smartBridgeConnectionState == NOT_AVAILABLE) meshNetworkConnectionState == DISCONNECTED
        else smartBridgeConnectionState == DISCONNECTED && meshNetworkConnectionState == DISCONNECTED
    }

    /**
     * Without a bridge, any mesh state but CONNECTED counts, including INITIAL and DISCONNECTED;
     * with one, only the bridge's CONNECTING is checked and the mesh is ignored.
     */
    fun isConnecting(): Boolean {
        return if (smartBridgeConnectionState == NOT_AVAILABLE) meshNetworkConnectionState != CONNECTED
        else smartBridgeConnectionState == CONNECTING
    }

    fun isConnectingViaSmartBridge() = smartBridgeConnectionState == CONNECTING
    fun isConnectingViaBluetooth() = meshNetworkConnectionState == CONNECTING
    fun isConnectedViaSmartBridge() = smartBridgeConnectionState == CONNECTED
    fun isConnectedViaBluetooth() = meshNetworkConnectionState == CONNECTED

    fun isConnected(): Boolean {
        return isConnectedViaBluetooth() || isConnectedViaSmartBridge()
    }

    fun isBluetoothOff(): Boolean {
        return bluetoothHardwareState == OFF
    }

    fun isInternetOff(): Boolean {
        return internetHardwareState == OFF
    }

    enum class HardwareState {
        INITIAL,
        ON,
        OFF
    }

    enum class State {
        INITIAL,
        CONNECTED,
        CONNECTING,
        DISCONNECTED,
        NOT_AVAILABLE
    }
}
