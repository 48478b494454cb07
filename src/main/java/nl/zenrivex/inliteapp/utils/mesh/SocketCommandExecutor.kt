/*
 * Sends mesh commands to a Smart Bridge through a Socket.IO connection and feeds its replies to
 * DataHandler. connect opens one socket per garden, authenticated by bearer token and garden id
 * headers, and registers listeners that keep isConnected and the repository's Smart Bridge state
 * in step. disconnect clears the garden, so a later connect for the same garden reconnects. Both
 * send methods set the acknowledgement flag on the command, then emit it as JSON.
 */
package nl.zenrivex.inliteapp.utils.mesh

import android.util.Log

import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URI
import java.net.URISyntaxException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.domain.model.MeshMessageRequest
import nl.zenrivex.inliteapp.domain.model.MeshMessageResponse
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.utils.ext.isSmartBridgeCompatible

/**
 * Handshake header names; the token is sent as the value "Bearer <token>".
 */
private const val AUTHORIZATION_HEADER = "authorization"
private const val AUTHORIZATION_BEARER = "Bearer"
private const val HEADER_GARDEN_ID = "gardenId"

class SocketCommandExecutor(
    private val tokenDataSource: LocalSettingsDataSource,
    private val dataHandler: DataHandler,
    internal val connectionStateRepository: ConnectionStateRepository
): CommandSender {
    /**
     * Set true on the connected event and false on connect error or disconnect, each from a
     * coroutine on Dispatchers.IO.
     */
    var isConnected = false
        private set
    /**
     * Garden the current socket was opened for; null before the first connect and after
     * disconnect, which lets connect run again for the same garden.
     */
    private var currentGardenId: String? = null
    private var socket: Socket? = null
    private val gson = Gson()

    fun connect(gardenId: String) {
        // Does nothing, not even a state change, when the device is not Smart Bridge compatible.
        if (!isSmartBridgeCompatible()) return
        // A repeat call for the garden already connected is ignored; on the first call
        // currentGardenId is null and the nullable equals returns false, so it proceeds.
        if (currentGardenId.equals(gardenId)) return
        currentGardenId = gardenId

        CoroutineScope(Dispatchers.IO).launch {
            connectionStateRepository.setSmartBridgeState(ConnectionState.State.CONNECTING)
        }

        // Closes any socket from a previous garden before a new one replaces it in the field.
        socket?.disconnect()

        try {
            val authToken = tokenDataSource.getAuthorizationToken()

            val options = IO.Options.builder()
                .setExtraHeaders(
                    mapOf(
                        AUTHORIZATION_HEADER to listOf("$AUTHORIZATION_BEARER $authToken"),
                        HEADER_GARDEN_ID to listOf(gardenId)
                    )
                )
                .build()

            // The server address comes from the inlite.socket.url system property, falling back to
            // the built-in default when unset.
            val url = URI.create(System.getProperty("inlite.socket.url", "https://mesh-gateway.example/"))
            socket = IO.socket(url, options)
        } catch (e: URISyntaxException) {
            throw RuntimeException(e)
        }

        // Listeners are registered before socket.connect below, so the first connection events are
        // not missed.
        socket?.on(SmartBridgeSocketCommands.ON_CONNECT) {
            CoroutineScope(Dispatchers.IO).launch {
                isConnected = true
                connectionStateRepository.setSmartBridgeState(ConnectionState.State.CONNECTED)
            }
        }
        socket?.on(SmartBridgeSocketCommands.ON_CONNECT_ERROR) {
            CoroutineScope(Dispatchers.IO).launch {
                isConnected = false
                connectionStateRepository.setSmartBridgeState(ConnectionState.State.DISCONNECTED)
            }
        }
        socket?.on(SmartBridgeSocketCommands.ON_DISCONNECT) {
            CoroutineScope(Dispatchers.IO).launch {
                isConnected = false
                connectionStateRepository.setSmartBridgeState(ConnectionState.State.DISCONNECTED)
            }
        }
        // Exception events are received and ignored.
        socket?.on(SmartBridgeSocketCommands.ON_MESSAGE_EXCEPTION) {}
        socket?.on(SmartBridgeSocketCommands.ON_MESH_MESSAGE) { args -> handleOnMeshMessage(args) }
        socket?.connect()
    }

    /**
     * Returns the socket from disconnect, or null if connect never created one; isConnected only
     * changes when the disconnect event fires.
     */
    fun disconnect(): Socket? {
        currentGardenId = null
        return socket?.disconnect()
    }

    /**
     * Parses the first event argument as a MeshMessageResponse and passes the same data and device
     * id to both block and stream handling; any parse or handler error is logged and the message
     * dropped.
     */
    private fun handleOnMeshMessage(args: Array<Any>) {
        try {
            val response = gson.fromJson(args[0].toString(), MeshMessageResponse::class.java)
            dataHandler.handleBlockData(response.getData(), response.deviceId)
            dataHandler.handleStreamData(response.getData(), response.deviceId)
        } catch (exception: Exception) {
            Log.e(SocketCommandExecutor::class.simpleName, "couldn't parse json message")
        }
    }

    /**
     * The flag is set before MeshMessageRequest.initFrom reads the command; with no socket yet,
     * the emit is skipped silently.
     */
    override fun sendAcknowledged(meshCommand: MeshCommand) {
        meshCommand.isAcknowledged = true
        socket?.emit(SmartBridgeSocketCommands.EMIT_ON_COMMAND, MeshMessageRequest.initFrom(meshCommand).toJsonObject(gson))
    }

    /**
     * Same as sendAcknowledged, but marks the command as not needing acknowledgement.
     */
    override fun sendUnacknowledged(meshCommand: MeshCommand) {
        meshCommand.isAcknowledged = false
        socket?.emit(SmartBridgeSocketCommands.EMIT_ON_COMMAND, MeshMessageRequest.initFrom(meshCommand).toJsonObject(gson))
    }
}
