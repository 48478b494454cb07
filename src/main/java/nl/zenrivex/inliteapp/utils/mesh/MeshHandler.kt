/*
 * Routes numbered status messages from the Bluetooth mesh layer into app state, events and logs,
 * keyed on each message's what code. Connection codes set the mesh connection state in
 * ConnectionStateRepository on an IO coroutine, and most of them also post a BleConnectedEvent.
 * Data codes pass datagram octets to DataHandler, but only while the current connection type is
 * Bluetooth. Codes carrying MESHREQUESTID report progress or timeouts to the command state
 * machine. Service-packet and unhandled-data codes are relayed to the remote update web socket
 * client when one exists, and most other codes are only logged.
 */
package nl.zenrivex.inliteapp.utils.mesh

import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.manager.ConnectionManager
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out.ServicePacketSentOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out.ServicePacketTimeoutOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out.UnhandledDataOperation
import nl.zenrivex.inliteapp.utils.events.BleConnectedEvent
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.events.MessageTimeOutEvent
import nl.zenrivex.inliteapp.vitschmeshlibrary.Helpers
import org.greenrobot.eventbus.EventBus

/**
 * The no-argument Handler constructor binds to the Looper of the constructing thread, so
 * handleMessage runs on that thread and construction fails on a thread without a Looper.
 */
class MeshHandler(private val myApplication: MyApplication,
                  private val dataHandler: DataHandler,
                  private val connectionManager: ConnectionManager,
                  private val connectionStateRepository: ConnectionStateRepository,
                  private val reachabilityManager: DeviceReachabilityManager
) : Handler() {

    companion object {
        private const val TAG = "MeshHandler :"
    }
    override fun handleMessage(msg: Message) {

        // Computed once for every message before dispatch, then shared by the disconnect,
        // association, data and timeout branches.
        val deviceId = TranslateBytesToObjectsUtils.getDeviceId(msg.data)

        // A missing byte array becomes empty so the parsing below cannot fail, while messageData
        // itself keeps every byte, including the one skipped next.
        val messageData = msg.data.getByteArray("DatagramOctets") ?: byteArrayOf()
        val buffer = ByteBuffer.wrap(messageData).order(ByteOrder.LITTLE_ENDIAN)
        // Skip the first byte of the datagram.
        if (buffer.hasRemaining()) {
            buffer.get()
        }
        // For example, octets 05 34 12 skip 05 and read little-endian 0x1234, giving 4660; with
        // fewer than three bytes the value is -1.
        val data: Short = if (buffer.remaining() >= 2) buffer.short else (-1).toShort()

        // May be null, and only codes 8004, 8005 and 8006 use it, sending nothing in that case.
        val instance = RemoteUpdateWebSocketClient.INSTANCE

        when (msg.what) {
            1 -> {
                Log.i(TAG, "MESSAGE_LE_CONNECTED (Connected to a bridge)")

                // Launched on IO and not awaited, so BleConnectedEvent subscribers can run before
                // the repository holds CONNECTED.
                CoroutineScope(Dispatchers.IO).launch {
                    connectionStateRepository.setMeshState(ConnectionState.State.CONNECTED)
                }

                // Post event
                EventBus.getDefault().post(BleConnectedEvent(true))

            }
            2 -> {
                Log.i(TAG, "MESSAGE_LE_DISCONNECTED")

                // Devices are removed synchronously, while the state change and the unreachable
                // mark run later in one coroutine, in that order.
                myApplication.meshServiceHelper.removeDevices()

                CoroutineScope(Dispatchers.IO).launch {
                    connectionStateRepository.setMeshState(ConnectionState.State.DISCONNECTED)
                    reachabilityManager.deviceBecameUnreachable(deviceId)
                }
                // Post event
                EventBus.getDefault().post(BleConnectedEvent(false))
            }

            8002 -> {
                Log.i(TAG, "MESSAGE_LE_BRIDGE_ALREADY_CONNECTED")

                // Unlike code 1, this only updates the stored state and posts no
                // BleConnectedEvent.
                CoroutineScope(Dispatchers.IO).launch {
                    connectionStateRepository.setMeshState(ConnectionState.State.CONNECTED)
                }
            }

            3 -> {
                Log.i(TAG, "MESSAGE_LE_DISCONNECT_COMPLETE")

                // Same steps as code 2, so a change to one should be mirrored in the other.
                myApplication.meshServiceHelper.removeDevices()

                CoroutineScope(Dispatchers.IO).launch {
                    connectionStateRepository.setMeshState(ConnectionState.State.DISCONNECTED)
                    reachabilityManager.deviceBecameUnreachable(deviceId)
                }

                // Post event
                EventBus.getDefault().post(BleConnectedEvent(false))
            }
            // This code and several below only log and change no state.
            4 -> {
                Log.i(TAG, "MESSAGE_REQUEST_BT")
            }

            6 -> {
                Log.i(TAG, "MESSAGE_LE_BEARER_READY")
            }
            8001 -> {
                Log.i(TAG, "MESSAGE_LE_CONNECT_FAILED")
            }

            100 -> {
                Log.i(TAG, "MESSAGE_DEVICE_APPEARANCE")
            }

            101 -> {
                Log.i(TAG, "MESSAGE_DEVICE_DISCOVERED")
            }

            221 -> {
                Log.i(TAG, "MESSAGE_ACTUATOR_VALUE_ACK")
            }

            102 -> {
                Log.i(TAG, "MESSAGE_DEVICE_ASSOCIATED")

                // Post event
                EventBus.getDefault().post(DeviceAssociatedEvent(deviceId))
            }

            214 -> {
                Log.i(TAG, "MESSAGE_RECEIVE_BLOCK_DATA")

                // Send data to required device.
                msg.data.getByteArray("DatagramOctets")!!.let {
                    // Block data is dropped silently unless the connection type is Bluetooth.
                    if (connectionManager.currentConnectionType === ConnectionManager.ConnectionType.BLUETOOTH) {
                        dataHandler.handleBlockData(it, deviceId)
                    }
                }
            }
            215 -> {
                Log.i(TAG, "MESSAGE_RECEIVE_STREAM_DATA_END")

                // Send data to required device.
                msg.data.getByteArray("DatagramOctets")!!.let {
                    if (connectionManager.currentConnectionType === ConnectionManager.ConnectionType.BLUETOOTH) {
                        dataHandler.handleStreamData(it, deviceId)
                    }
                }
                // The state machine is told the stream ended even when the connection type caused
                // the data to be dropped.
                if (msg.data != null) {
                    myApplication.meshServiceHelper.mBluetoothCommandStateMachine.receivedStreamDataEnd(
                        msg.data.getInt("MESHREQUESTID")
                    )
                } else {
                    Log.e(TAG, "Data invalid in MeshHandler")
                }
            }
            216 -> {
                // The progress number and message are joined with no separator.
                Log.i(
                    TAG,
                    "${msg.data.getInt("_ Association progress")}${msg.data.getString("_ Association progress message")}"
                )
            }
            217 -> {
                Log.i(TAG, "MESSAGE_SENSOR_VALUE")

            }
            203 -> {
                Log.i(TAG, "MESSAGE_GROUP_NUM_GROUPIDS")

            }
            204 -> {
                Log.i(TAG, "MESSAGE_GROUP_MODEL_GROUPID")

            }
            206 -> {
                Log.i(TAG, "MESSAGE_FIRMWARE_VERSION")

            }
            222 -> {
                Log.i(TAG, "MESSAGE_BATTERY_STATE")

            }

            224 -> {
                Log.i(TAG, "MESSAGE_TRANSACTION_CANCELLED")
                // Shown with the application context, since the handler holds no Activity.
                Toast.makeText(
                    myApplication,
                    "Association could be killed.",
                    Toast.LENGTH_SHORT
                ).show()

            }
            225 -> {
                Log.i(TAG, "MESSAGE_TRANSACTION_NOT_CANCELLED")

                Toast.makeText(
                    myApplication,
                    "Association couldn't be cancelled.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            201 -> {
                Log.i(
                    TAG,
                    "MESSAGE_TIMEOUT[device_id=$deviceId, opcode=$data]"
                )

                // The state machine is notified before the timeout event is posted.
                if (msg.data != null) {
                    val meshRequestId =
                        msg.data.getInt("MESHREQUESTID")

                    myApplication.meshServiceHelper.mBluetoothCommandStateMachine.messageTimedOut(
                        meshRequestId
                    )
                }

                // Post event
                EventBus.getDefault().post(MessageTimeOutEvent(deviceId, data.toInt()))
            }
            209 -> {
                Log.i(TAG, "MESSAGE_CONFIG_DEVICE_INFO");

            }
            8004 -> {
                Log.i(TAG, "MESSAGE_RECEIVE_UNHANDLED_DATA")

                // The source comes from DeviceIdSrc, not from the deviceId computed at the top.
                val sourceDeviceId = msg.data.getInt("DeviceIdSrc")

                // The hex string covers all of messageData, including the first byte that the
                // parser skipped.
                instance?.sendUpdateOperation(
                    UnhandledDataOperation(
                        sourceDeviceId,
                        Helpers.bytesToHex(messageData)
                    )
                );
            }
            8005, 8006 -> {
                // Bundle.getInt returns 0 when the key is absent, and the id is read even when no
                // client exists.
                val requestId = msg.data.getInt("MESHREQUESTID")

                if (instance != null) {
                    if (msg.what == 8005) {
                        Log.i(TAG, "MESSAGE_SERVICE_PACKET_SENT");

                        instance.sendUpdateOperation(ServicePacketSentOperation(requestId));
                    } else {
                        Log.i(TAG, "MESSAGE_SERVICE_PACKET_TIMEOUT");

                        instance.sendUpdateOperation(ServicePacketTimeoutOperation(requestId));
                    }
                }
            }

            212 -> {
                Log.i(TAG, "MESSAGE_DATA_SENT");

                if (msg.data != null) {
                    val meshRequestId = msg.data.getInt("MESHREQUESTID")

                    // Confirms to the state machine that the request with this id was sent.
                    myApplication.meshServiceHelper.mBluetoothCommandStateMachine.dataSent(
                        meshRequestId
                    )
                }
            }

            else -> Log.i(TAG, "Unknown message with id " + msg.what)

        }
    }
}
