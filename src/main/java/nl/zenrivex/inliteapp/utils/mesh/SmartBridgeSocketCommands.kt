/*
 * Event names that SocketCommandExecutor listens for or emits on the Smart Bridge socket;
 * connect_error is the Socket.IO client's own event, the rest are custom.
 */
package nl.zenrivex.inliteapp.utils.mesh

class SmartBridgeSocketCommands {
    companion object {
        const val ON_CONNECT = "inlite.smartBridge.connected"
        const val ON_DISCONNECT = "inlite.smartBridge.disconnected"
        const val ON_CONNECT_ERROR = "connect_error"
        const val ON_MESSAGE_EXCEPTION = "exception"
        const val ON_MESH_MESSAGE = "inlite.mesh.message"
        const val EMIT_ON_COMMAND = "inlite.on.command"
    }
}
