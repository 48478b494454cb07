/*
 * Routes each mesh command either to the Bluetooth command state machine or to the socket
 * executor, and keeps the socket connection in step with network availability and the active
 * garden. The constructor registers for EventBus events and for network callbacks. When a network
 * becomes available, the internet state is set ON and a bridge lookup may open the socket. When
 * the network is lost, the state is set OFF and the socket is dropped. A garden switch event
 * repeats the lookup. onTerminate undoes both registrations made in init.
 */
package nl.zenrivex.inliteapp.data.manager

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.utils.events.OnGardenSwitchedEvent
import nl.zenrivex.inliteapp.utils.ext.addNetworkListener
import nl.zenrivex.inliteapp.utils.ext.isSmartBridgeCompatible
import nl.zenrivex.inliteapp.utils.mesh.CommandSender
import nl.zenrivex.inliteapp.utils.mesh.MeshCommand
import nl.zenrivex.inliteapp.utils.mesh.SocketCommandExecutor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectionManager(
    private val application: MyApplication,
    internal val socketCommandExecutor: SocketCommandExecutor,
    private val gardenRepository: SmartGardenRepository,
    private val smartBridgeRepository: SmartBridgeRepository,
    internal val connectionStateRepository: ConnectionStateRepository,
) : CommandSender {

    /**
     * Written on an IO coroutine after each bridge lookup. It is true when the stored bridge list
     * holds an entry whose gardenId equals the active garden id.
     */
    private var hasSmartBridgeInGarden = false

    /**
     * Kept so that onTerminate can unregister the very callback object that addNetworkListener
     * returned.
     */
    private var registeredNetworkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        // Registering here means gardenSwitchedEvent can receive events as soon as the manager is
        // constructed, so onTerminate is needed to stop delivery.
        EventBus.getDefault().register(this)

        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        registeredNetworkCallback = connectivityManager.addNetworkListener(
            onNetworkAvailable = {
                CoroutineScope(Dispatchers.IO).launch {
                    // Each callback launches its own IO coroutine. The internet state is recorded
                    // first, and the bridge lookup then runs in a further coroutine started by
                    // connectToSocketIfSmartBridgeAvailable.
                    connectionStateRepository.setInternetState(ConnectionState.HardwareState.ON)
                    connectToSocketIfSmartBridgeAvailable()
                }
            },
            onNetworkLost = {
                CoroutineScope(Dispatchers.IO).launch {
                    connectionStateRepository.setInternetState(ConnectionState.HardwareState.OFF)
                    // Once socketCommandExecutor.isConnected reports false, currentConnectionType
                    // resolves to Bluetooth for later commands.
                    socketCommandExecutor.disconnect()
                }
            }
        )
    }

    /**
     * Hands out this manager as a CommandSender, so callers that send through it get per-command
     * routing.
     */
    val sender: CommandSender
        get() = this

    /**
     * BACKGROUND mode keeps delivery off the main thread; the event's contents are not read, only
     * the lookup is rescheduled.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun gardenSwitchedEvent(gardenSwitchedEvent: OnGardenSwitchedEvent) {
        connectToSocketIfSmartBridgeAvailable()
    }

    // Command types that must always be sent over Bluetooth
    private val incompatibleSmartBridgeCommands = listOf(
        100,
        4108
    )

    /**
     * Returns at once and applies its result later on IO. If the repository data is null, the case
     * is treated like "no bridge": the state becomes NOT_AVAILABLE and no connect happens.
     * Example: active garden A and bridges for B and A gives connect(A) and sets the flag true.
     * When a bridge is found, the smart-bridge state is not set here.
     */
    fun connectToSocketIfSmartBridgeAvailable() {
        CoroutineScope(Dispatchers.IO).launch {
            val gardenId = gardenRepository.getActiveGardenId()
            val smartBridgeResource = smartBridgeRepository.getAll()
            val smartBridgeResponse =
                smartBridgeResource.data?.find { it.gardenId == gardenId }
            if (smartBridgeResponse != null) {
                socketCommandExecutor.connect(gardenId)
            }

            hasSmartBridgeInGarden = smartBridgeResponse != null

            if (!hasSmartBridgeInGarden) {
                connectionStateRepository.setSmartBridgeState(
                    ConnectionState.State.NOT_AVAILABLE
                )
            }
        }
    }

    /**
     * Discovery on the default network takes priority, so Bluetooth is chosen even while the
     * socket is connected.
     */
    val currentConnectionType: ConnectionType
        get() =
            if (application.meshServiceHelper.isDiscoveringOnDefaultNetwork()) {
                ConnectionType.BLUETOOTH
            } else if (socketCommandExecutor.isConnected) {
                ConnectionType.SMART_BRIDGE
            } else {
                ConnectionType.BLUETOOTH
            }

    /**
     * Order of checks: command types 100 and 4108 always go to Bluetooth; next,
     * isSmartBridgeCompatible() returning false also means Bluetooth; only otherwise does
     * currentConnectionType decide. Example: type 4108 with a connected socket still goes over
     * Bluetooth.
     */
    private fun getPreferredConnection(meshCommand: MeshCommand): CommandSender {
        if (!incompatibleSmartBridgeCommands.contains(meshCommand.commandType)) {
            return if (isSmartBridgeCompatible()) {
                when (currentConnectionType) {
                    ConnectionType.BLUETOOTH -> application.meshServiceHelper.mBluetoothCommandStateMachine
                    ConnectionType.SMART_BRIDGE -> socketCommandExecutor
                }
            } else {
                application.meshServiceHelper.mBluetoothCommandStateMachine
            }
        }

        return application.meshServiceHelper.mBluetoothCommandStateMachine
    }

    /**
     * The route is chosen for each command, so two commands in a row can take different
     * transports.
     */
    override fun sendAcknowledged(meshCommand: MeshCommand) {
        Log.i("In-Lite-MeshCommand", meshCommand.logSend())
        getPreferredConnection(meshCommand).sendAcknowledged(meshCommand)
    }

    override fun sendUnacknowledged(meshCommand: MeshCommand) {
        Log.i("In-Lite-MeshCommand", meshCommand.logSend())
        getPreferredConnection(meshCommand).sendUnacknowledged(meshCommand)
    }

    fun onTerminate() {
        EventBus.getDefault().unregister(this)
        registeredNetworkCallback?.let {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
        }
        // Clearing the field makes a second call skip the connectivity unregister.
        registeredNetworkCallback = null
    }

    enum class ConnectionType {
        BLUETOOTH, SMART_BRIDGE
    }
}
