/*
 * Sends mesh commands to a bridge through VeDataModelApi and keeps the ones still needing handling
 * in one list. While the state is CONNECTED a command goes out at once, otherwise it is queued,
 * and a loop started by start() resends at most one queued, unexecuted, retryable command per 50
 * ms tick. dataSent, receivedStreamDataEnd and messageTimedOut take the request id returned by
 * sendData and remove or re-arm the matching command. isConnected reads a state copied only from
 * the active garden's connection entry, while connect starts the bridge and retries every 10
 * seconds until that state reads CONNECTED.
 */
package nl.zenrivex.inliteapp.utils.mesh

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.presentation.services.mesh.MeshServiceHelper
import nl.zenrivex.inliteapp.utils.events.MessageSentEvent
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BluetoothCommandExecutor(
    val veDataModelApi: VeDataModelApi,
    val connectionStateRepository: ConnectionStateRepository,
) : CommandSender, KoinComponent {

    /**
     * Holds both commands that could not be sent and acknowledged ones awaiting a callback; every
     * lookup by request id takes the first match.
     */
    private var meshCommands: ArrayList<MeshCommand> = ArrayList()
    /**
     * Stays DISCONNECTED until the observer in init delivers a state, the only place the shown
     * code writes it.
     */
    private var mainTransformerState: Int = DISCONNECTED
    val smartGardenRepository by inject<SmartGardenRepository>()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this object must
     * be built on a thread that has one, and the loop runs there.
     */
    private val loopStateMachineHandler = Handler()
    private val activeGarden: LiveData<SmartGarden> = smartGardenRepository.getActiveGarden()


    init {
        // The state is copied from the connection repository entry of the active garden. Any state
        // other than CONNECTED or CONNECTING, including null, counts as DISCONNECTED. Only the
        // entry of the garden active now is followed.
        activeGarden.switchMap { garden ->
            garden?.id?.let { gardenId -> connectionStateRepository.findByGardenId(gardenId) } ?: MutableLiveData()
        }.observeForever {
            when (it?.meshNetworkConnectionState) {
                ConnectionState.State.CONNECTED -> {
                    setMainTransformerState(CONNECTED)
                }

                ConnectionState.State.CONNECTING -> {
                    setMainTransformerState(CONNECTING)
                }

                else -> {
                    setMainTransformerState(DISCONNECTED)
                }
            }
        }
    }


    /**
     * Reposts itself every 50 ms whether or not it did work, so once started the loop keeps
     * running; commands are only touched while connected.
     */
    private val loopStateMachineRunnable = object : Runnable {
        override fun run() {
            if (veDataModelApi != null && this@BluetoothCommandExecutor.isConnected()) {
                this@BluetoothCommandExecutor.handleCommands()
            }
            loopStateMachineHandler.postDelayed(this, 50L)
        }
    }

    override fun sendAcknowledged(meshCommand: MeshCommand) {
        meshCommand.isAcknowledged = true
        sendMessage(meshCommand)
    }

    override fun sendUnacknowledged(meshCommand: MeshCommand) {
        meshCommand.isAcknowledged = false
        sendMessage(meshCommand)
    }

    /**
     * Returns the request id on success, or -1 when not connected or when sendCommand refused the
     * command; in both -1 cases the command is queued for the loop. An unacknowledged command that
     * went out is not kept, so it gets no retry.
     */
    private fun sendMessage(meshCommand: MeshCommand): Int {
        val isSent = isConnected()
        val value = if (isSent) sendCommand(meshCommand) else -1

        if (value != -1) {
            Log.i(TAG, "Command sent")
            meshCommand.waitingForResponse(true)
            meshCommand.setExecuted(true)
            // Kept until sent or timed out, so a time-out can find it and retry it.
            if (meshCommand.isAcknowledged) meshCommands.add(meshCommand)
        } else {
            Log.i(TAG, "Command queued")
            meshCommands.add(meshCommand)
        }

        return value
    }

    /**
     * A result of 0 counts as refused only for acknowledged commands, so an unacknowledged command
     * answered with 0 is treated as sent and gets request id 0.
     */
    private fun sendCommand(meshCommand: MeshCommand): Int {
        Log.i(TAG, "Pre data sent log ")

        if (veDataModelApi == null) {
            Log.e(TAG, "Ve Data model api is null")
            return -1
        }
        val value = veDataModelApi.sendData(meshCommand.deviceId, meshCommand.data, meshCommand.isAcknowledged, meshCommand.isHighPriority())

        Log.i(TAG, "Sent command: " + value + ", meshCommand: " + meshCommand)

        if (value == 0 && meshCommand.isAcknowledged) {
            // An acknowledged command that was not accepted stays queued for a retry
            meshCommand.setExecuted(false)
            return -1
        }
        meshCommand.requestId = value
        return value
    }

    fun connect(bluetoothDevice: BluetoothDevice, myApplication: MyApplication?, connectInterface: () -> Boolean) {
        return connect(bluetoothDevice, myApplication, 0, connectInterface)
    }

    /**
     * Does nothing while CONNECTED. Otherwise it marks the mesh state CONNECTING, starts the
     * bridge and, if still not connected after CONNECT_TIME_OUT, marks DISCONNECTED and calls
     * itself with retryCount + 1.
     */
    fun connect(
        bluetoothDevice: BluetoothDevice,
        myApplication: MyApplication?,
        retryCount: Int,
        connectInterface: () -> Boolean
    ) {
        if (isConnected()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            connectionStateRepository.setMeshState(ConnectionState.State.CONNECTING)
        }
        val address = bluetoothDevice.address
        Log.i(TAG, "Connecting to a new transformer: $address")
        veDataModelApi.connectBridge(bluetoothDevice)
        veDataModelApi.controllerAddress = MeshServiceHelper.CONTROLLER_ADDRESS

        val handler = Handler()
        handler.postDelayed({
            if (!isConnected()) {
                CoroutineScope(Dispatchers.IO).launch {
                    connectionStateRepository.setMeshState(ConnectionState.State.DISCONNECTED)
                }
                // 10000 ms converts to 10, so the log reads 10 seconds.
                Log.e(
                    TAG,
                    "Couldn't connect to a transformer in " + TimeUnit.MILLISECONDS.toSeconds(
                        CONNECT_TIME_OUT.toLong()
                    ) + " seconds, last tried: " + address
                )
                connect(bluetoothDevice, myApplication, retryCount + 1, connectInterface)
            }
        }, CONNECT_TIME_OUT.toLong())
    }

    fun isConnecting(): Boolean {
        return mainTransformerState == CONNECTING
    }

    fun isDisconnecting(): Boolean {
        return mainTransformerState == DISCONNECTING
    }

    private fun setMainTransformerState(connected: Int) {
        this.mainTransformerState = connected
    }

    /**
     * Removes the first queued command with this request id; an unknown id is only logged.
     */
    fun receivedStreamDataEnd(requestId: Int) {
        val message: MeshCommand? = getMessageByRequestId(requestId)

        if (message != null) {

            removeMeshCommandByRequestId(requestId)
        } else {
            Log.v(TAG, "Couldn't find message by request id")
        }
    }

    /**
     * The break right after removeAt is needed, because continuing the for loop over the changed
     * ArrayList would throw ConcurrentModificationException; only the first match is removed.
     */
    private fun removeMeshCommandByRequestId(requestId: Int) {
        var index = 0

        for (meshCommand in meshCommands) {

            if (meshCommand.requestId == requestId) {
                meshCommands.removeAt(index)

                break
            }

            index++
        }
    }

    private fun getMessageByRequestId(requestId: Int): MeshCommand? {
        var message: MeshCommand? = null

        for (meshCommand in meshCommands) {

            if (meshCommand.requestId == requestId) {
                message = meshCommand

                break
            }
        }

        return message
    }

    private fun getMeshCommand(requestId: Int): MeshCommand? {
        for (meshCommand in meshCommands) {

            if (meshCommand.requestId == requestId) {
                return meshCommand;
            }
        }

        return null;
    }

    fun isConnected(): Boolean {
        return mainTransformerState == CONNECTED
    }

    /**
     * Schedules the first tick 50 ms out; each call starts its own self-reposting chain on the
     * same handler.
     */
    fun start() {
        loopStateMachineHandler.postDelayed(loopStateMachineRunnable, 50L)
    }

    /**
     * Loops over the size taken at entry, returning early if the list has shrunk since. For
     * example, with three queued commands where the first is executed and the second is not and
     * may retry, only the second is sent, and the third waits for a later tick. If sendCommand
     * refuses an acknowledged command it is flagged unexecuted again, so later ticks retry it
     * while shouldRetry allows.
     */
    private fun handleCommands() {
        val size = meshCommands.size

        if (size > 0) {
            var i = 0

            while (i < size) {
                if (meshCommands.size <= i) {
                    Log.i(TAG, "handleCommands: size is smaller")
                    return
                }
                val meshCommand: MeshCommand = meshCommands[i]

                if (!meshCommand.isExecuted() && meshCommand.shouldRetry()) {
                    Log.i(TAG, "handleCommands: ")
                    meshCommand.retry()
                    meshCommand.waitingForResponse(true)
                    meshCommand.setExecuted(true)
                    sendCommand(meshCommand)

                    return
                }
                i++
            }
        }
    }

    /**
     * A retryable command is flagged unexecuted and unsent so a later loop tick resends it; one
     * that may not retry is dropped.
     */
    fun messageTimedOut(requestId: Int) {
        Log.e(TAG, "messageTimedOut, request id: $requestId")
        val meshCommand = getMeshCommand(requestId)
        if (meshCommand != null) {
            if (meshCommand.shouldRetry()) {
                meshCommand.setExecuted(false);
                meshCommand.isDataSent = false;
            } else {
                removeMeshCommandByRequestId(requestId);
            }
        } else {
            removeMeshCommandByRequestId(requestId);
        }
    }

    /**
     * Posts MessageSentEvent on the default EventBus before dropping the matching command from the
     * queue.
     */
    fun dataSent(requestId: Int) {
        Log.i(TAG, "dataSent, request id: $requestId")
        EventBus.getDefault().post(MessageSentEvent(requestId))


        removeMeshCommandByRequestId(requestId)
    }

    fun resetCommandStateMachine() {
        // Disconnect the bridge and clear all queued messages
        val veDataModelApi: VeDataModelApi = veDataModelApi
        veDataModelApi.disconnectBridge()
        clearQueuedCommandList()
    }

    /**
     * Empties both the library's stream queue and the local list, so the loop has nothing left to
     * resend.
     */
    fun clearQueuedCommandList() {
        val veDataModelApi: VeDataModelApi = veDataModelApi
        veDataModelApi.clearAllStreamsFromQueue()
        meshCommands.clear()
    }

    companion object {
        /**
         * Milliseconds before an unfinished connect is retried.
         */
        private const val CONNECT_TIME_OUT = 10000
        private val TAG = "BluetoothCommandExecute"

        /**
         * Values of mainTransformerState; DISCONNECTED also stands for a null or any other
         * repository state.
         */
        const val DISCONNECTED = -1
        const val CONNECTING = 0
        const val CONNECTED = 1
        const val DISCONNECTING = 2
    }
}
