/*
 * Runs firmware updates for smart devices through a remote update server reached over a secure
 * WebSocket. The companion object holds all shared state. initialize() loads the pinned
 * certificate, downloads the update regime and builds the SSL context. A prepare*Connection() call
 * then creates the client for a device's endpoint, and startUpdate() connects and sends the first
 * info operation. After that the server drives the update through messages handled in onMessage.
 * Progress, firmware version and results are posted to LiveData for the UI. onClose,
 * closeConnection and finishUpdate reset the state so another update can start.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URI
import java.net.URL
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Timer
import java.util.TimerTask

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.TrustManager

import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.ssl.InLiteTrustManager
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.IncomingUpdateOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.RemoteUpdateListener
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateRegime
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateState
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingGattOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingMeshPacketOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingMeshStreamOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingRawPacketOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingUpdateInfoOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingUpdateProgressOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingUpdateResultOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`.IncomingUpdateStatusOperation
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out.InfoUpdateOperation
import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The constructor is private, so clients are only created by the prepare*Connection() methods.
 * Each one connects to the given url and sends the platform headers with its handshake.
 */
class RemoteUpdateWebSocketClient private constructor(url: String) : WebSocketClient(URI.create(url), headers), KoinComponent {

    /**
     * Holds all shared state, so only one update can be tracked at a time, whichever client
     * instance is active.
     */
    companion object : KoinComponent {

        const val TAG = "RemoteUpdate"

        private const val PRODUCTION_BASE_URL = "wss://update.device-updates.example/ws/"
        private const val DEV_BASE_URL = "wss://dev.device-updates.example/ws/"
        /**
         * Set in startUpdate only after the socket connects, and cleared in onClose. While it is
         * set, onClose and sendUpdateOperation report failures.
         */
        private var LISTENER: RemoteUpdateListener? = null

        /**
         * Chooses between connectBlocking and reconnectBlocking in startUpdate. Each prepare call
         * resets it because it builds a fresh client that has never connected.
         */
        private var CONNECTED_BEFORE = false

        /**
         * currentDeviceUpdating is cleared by finishUpdate and onError. lastDeviceUpdating is
         * kept, so later failure and completion reports can still name the device.
         */
        var currentDeviceUpdating: Updatable? = null
            private set
        var lastDeviceUpdating: Updatable? = null
            private set

        // The SSL context for the local certificate, shared by every new connection.
        private var SSL_CONTEXT: SSLContext? = null

        // Headers that should be sent along with the update requests.
        private const val HEADER_PLATFORM = "platform"
        private const val HEADER_PLATFORM_ANDROID = "android"
        /**
         * Passed to the superclass constructor, so every connection sends platform=android with
         * its handshake.
         */
        private val headers = mapOf(
            HEADER_PLATFORM to HEADER_PLATFORM_ANDROID
        )

        // Update regime for the devices.
        private const val PRODUCTION_UPDATE_REGIME = "https://device-updates.example/firmware/update-regime-v2.json"
        /**
         * Stays null until cacheUpdateRegime parses the regime. While it is null, needUpdate
         * returns false, so prepare and startUpdate refuse every device.
         */
        private var UPDATE_REGIME: UpdateRegime? = null

        // GSON for converting operations to json and back.
        private val GSON = GsonBuilder().setPrettyPrinting().create()

        /**
         * Guards startUpdate against starting a second update. It is set only after the socket
         * connects and cleared in finishUpdate.
         */
        var isUpdating = false
            private set
        // Set by notifyUpdateFailed() so that finishUpdate() keeps the failed state.
        private var updateFailed = false
        /**
         * Both are posted null when an update finishes, so observers can tell that no update is
         * running.
         */
        val currentFirmwareVersionUpdating: MutableLiveData<Int?> by lazy { MutableLiveData() }
        val currentUpdateProgress: MutableLiveData<Double?> by lazy { MutableLiveData() }

        /**
         * Names carried in a message's "op" field. onMessage maps GATT_SVC_PKT, RAW_PKT, MESH_PKT
         * and MESH_STREAM to incoming operation classes.
         */
        const val PKT_TIMEOUT = "svc_pkt_timeout"
        const val GATT_SVC_PKT = "gatt_svc_pkt"
        const val RAW_PKT = "raw_pkt"
        const val MESH_PKT = "mesh_pkt"
        const val MESH_STREAM = "mesh_stream"
        const val PKT_SENT = "svc_pkt_sent"
        const val PKT_UNH = "unh_pkt"

        const val UPDATE_INFO = "info"
        const val UPDATE_PROGRESS = "update_progress"
        const val UPDATE_RESULT = "update_result"
        const val UPDATE_STATUS = "update_status"

        /**
         * The incoming info message uses this name, not UPDATE_INFO, in onMessage's dispatch.
         */
        const val INCOMING_UPDATE_INFO = "update_info"

        /**
         * Replaced on every prepare call. startUpdate, closeConnection and the send thread all act
         * on whichever client was created last.
         */
        var INSTANCE: RemoteUpdateWebSocketClient? = null

        val snackBarUpdateState: MutableLiveData<HomeUpdateSnackbarState> by lazy { MutableLiveData() }
        /**
         * One Update object is read back, changed and reposted by every writer, falling back to a
         * new Update when none has been posted yet.
         */
        val update: MutableLiveData<Update> by lazy { MutableLiveData() }
        val isCurrentlyUpdating: MutableLiveData<Boolean> by lazy { MutableLiveData() }

        /**
         * Steps must run in this order. If the certificate fails to load, it returns before
         * fetching the regime or building SSL_CONTEXT. Constructing a client then fails in init,
         * which needs the context. The regime fetch is a blocking HTTPS request on the calling
         * thread.
         */
        fun initialize(certificateInputStream: InputStream) {

            try {
                InLiteTrustManager.loadLocalCertificate(certificateInputStream)
            } catch (e: CertificateException) {

                e.printStackTrace()
                Log.e(TAG, "Unable to load local certificate file (invalid).")
                return
            } catch (e: IOException) {

                e.printStackTrace()
                Log.e(TAG, "Unable to load local certificate file (I/O exception).")
                return
            }

            cacheUpdateRegime()
            SSL_CONTEXT = createSSLContext()

            if (SSL_CONTEXT == null) {
                Log.e(TAG, "Unable to initialize SSL context.")
            }
        }


        /**
         * Returns false, creating no client, when no update is needed, including when the regime
         * never loaded. Otherwise it builds the url from the base plus the regime's endpoint for
         * this device.
         */
        fun prepareProductionConnection(device: Updatable) : Boolean {

            if (!needUpdate(device)) {
                return false
            }

            CONNECTED_BEFORE = false
            val endpointRegime = UPDATE_REGIME?.findRegime(device)
            // A system property, when set, replaces the production base url.
            val url = System.getProperty("inlite.update.ws.url", PRODUCTION_BASE_URL) + endpointRegime?.endpoint
            INSTANCE = RemoteUpdateWebSocketClient(url)
            return true
        }


        /**
         * Same as prepareProductionConnection, except the default base is the development server.
         */
        fun prepareDevelopmentConnection(device: Updatable) : Boolean {

            if (!needUpdate(device)) {
                return false
            }

            CONNECTED_BEFORE = false
            val endpointRegime = UPDATE_REGIME?.findRegime(device)
            val url = System.getProperty("inlite.update.ws.url", DEV_BASE_URL) + endpointRegime?.endpoint
            INSTANCE = RemoteUpdateWebSocketClient(url)
            return true
        }


        /**
         * Checks run in order and each failure returns its own UpdateState. The socket connect
         * blocks the calling thread. UPDATING is returned as soon as the info operation has been
         * handed to a background thread. Results then arrive through onMessage and onClose.
         */
        fun startUpdate(device: Updatable, reboot: Boolean, listener: RemoteUpdateListener): UpdateState {

            if (isUpdating) {
                Log.e(TAG, "Remote update is already in progress.")
                return UpdateState.UPDATE_ALREADY_IN_PROGRESS
            }

            // Set before the remaining checks so that notifyUpdateFailed() can put this device's id on a
            // connection failure.
            currentDeviceUpdating = device
            lastDeviceUpdating = device
            // Cleared so that finishUpdate reports completion unless this attempt fails.
            updateFailed = false

            // The early returns from here to the connect leave isUpdating false, so startUpdate
            // can be called again.
            if (INSTANCE == null) {
                Log.e(TAG, "Remote update connection not initialized.")
                return UpdateState.REMOTE_UPDATE_NOT_INITIALIZED
            }

            if (veDataModelApi == null) {
                Log.e(TAG, "Vitsch data model api not initialized.")
                return UpdateState.VITSCH_API_NOT_INITIALIZED
            }

            if (!needUpdate(device)) {
                Log.e(TAG, "No update needed.")
                return UpdateState.NO_UPDATE_NEEDED
            }

            try {
                // A Java-WebSocket client that has connected once must use reconnect. A new client
                // from a prepare call uses connect the first time.
                if (CONNECTED_BEFORE) {
                    if (!INSTANCE!!.reconnectBlocking()) {
                        notifyUpdateFailed()
                        return UpdateState.UNABLE_TO_CONNECT_TO_SOCKET
                    }
                } else {
                    if (!INSTANCE!!.connectBlocking()) {
                        notifyUpdateFailed()
                        return UpdateState.UNABLE_TO_CONNECT_TO_SOCKET
                    }
                    CONNECTED_BEFORE = true
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
                closeConnection()
                return UpdateState.UNABLE_TO_CONNECT_TO_SOCKET
            }
            
            // isUpdating and LISTENER are set only once the socket is open, so a failed connect
            // never reports to this listener.
            isUpdating = true
            LISTENER = listener
            
            // The device type picks the snackbar state. An Updatable that is none of these three
            // types posts no updating state here.
            if (device is SmartHub) {
                val myUpdate = update.value ?: Update()
                myUpdate.deviceId = currentDeviceUpdating?.updateDeviceId
                myUpdate.state = HomeUpdateSnackbarState.UPDATING_SMART_HUB

                update.postValue(myUpdate)
                snackBarUpdateState.postValue(HomeUpdateSnackbarState.UPDATING_SMART_HUB)
            } 
            
            else if (device is SmartLamp) {
                val myUpdate = update.value ?: Update()
                myUpdate.deviceId = currentDeviceUpdating?.updateDeviceId
                myUpdate.state = HomeUpdateSnackbarState.UPDATING_SMART_LAMP

                update.postValue(myUpdate)
                snackBarUpdateState.postValue(HomeUpdateSnackbarState.UPDATING_SMART_LAMP)
            }
            
            else if (device is SmartExtender) {
                val myUpdate = update.value ?: Update()
                myUpdate.deviceId = currentDeviceUpdating?.updateDeviceId
                myUpdate.state = HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER

                update.postValue(myUpdate)
                snackBarUpdateState.postValue(HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER)
            }

            isCurrentlyUpdating.postValue(true)

            // Sending runs off the calling thread and locks INSTANCE, so it cannot overlap other
            // code that locks the same client. The controller address comes from the companion's
            // injected api.
            object : Thread() {
                override fun run() {

                    synchronized(INSTANCE!!) {
                        try {
                            INSTANCE!!.sendUpdateOperation(
                                InfoUpdateOperation(
                                    veDataModelApi.controllerAddress,
                                    device,
                                    reboot
                                )
                            )
                        } catch (e: Exception) {
                            // Any failure while sending ends the update and closes with the error
                            // code.
                            closeConnection()
                            e.printStackTrace()
                        }
                    }
                }
            }.start()

            return UpdateState.UPDATING
        }


        /**
         * Returns false whenever the regime has not been loaded, so no device is updated without a
         * regime.
         */
        fun needUpdate(device: Updatable): Boolean {
            return UPDATE_REGIME != null && UPDATE_REGIME?.needUpdate(device) == true
        }


        /**
         * Any failure, whether a non-200 response, a network error or a parse error, is printed
         * and swallowed. UPDATE_REGIME keeps its previous value, which is null on a first failure.
         */
        private fun cacheUpdateRegime() {

            var connection: HttpsURLConnection? = null
            try {
                // Get the json regime file.
                val url = URL(System.getProperty("inlite.update.regime.url", PRODUCTION_UPDATE_REGIME))
                connection = url.openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"

                // Thrown on purpose so the catch below handles a bad status like any other
                // failure.
                if (connection.responseCode != HttpsURLConnection.HTTP_OK) {
                    throw IllegalStateException("Failed to get the update regime.")
                }
                
                // Read all lines from the buffered reader.
                val inputStream = connection.content as InputStream
                val bufferedReader = InputStreamReader(inputStream).buffered()
                val builder = StringBuilder()
                
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    // Lines are joined without newlines, which is harmless for JSON because
                    // newlines are only whitespace there.
                    builder.append(line)
                }
                bufferedReader.close()
                
                // Read the json into the update regime object.
                val json = GSON.fromJson(builder.toString(), JsonObject::class.java)
                UPDATE_REGIME = GSON.fromJson(json, UpdateRegime::class.java)
                Log.d(TAG, "Successfully retrieved update regimes.")
                
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
        }


        /**
         * Resets the per-update state and posts the final UPDATE_FAILED or UPDATE_COMPLETED result
         * for lastDeviceUpdating. It can run twice for one update, from closeConnection and then
         * onClose.
         */
        fun finishUpdate() {
            
            currentDeviceUpdating = null
            currentUpdateProgress.postValue(null)
            currentFirmwareVersionUpdating.postValue(null)
            isUpdating = false
            isCurrentlyUpdating.postValue(false)
            
            val myUpdate = update.value ?: Update()
            myUpdate.deviceId = lastDeviceUpdating?.updateDeviceId
            myUpdate.state = if (updateFailed) HomeUpdateSnackbarState.UPDATE_FAILED else HomeUpdateSnackbarState.UPDATE_COMPLETED
            myUpdate.progress = null
            // postValue applies on the main thread later, so value here may still hold the version
            // posted during the update rather than the null posted above.
            myUpdate.updateVersion = currentFirmwareVersionUpdating.value

            update.postValue(myUpdate)

            // Each call starts a new Timer that clears the snackbar 1500 ms later, so the final
            // state stays visible briefly.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    snackBarUpdateState.postValue(HomeUpdateSnackbarState.NONE)
                }
            }, 1500)
        }


        /**
         * JvmStatic and JvmOverloads let Java callers use closeConnection() with no argument,
         * which closes with the error code. finishUpdate runs first, then close() triggers
         * onClose.
         */
        @JvmStatic
        @JvmOverloads
        fun closeConnection(withError: Boolean = true) {
            finishUpdate()
            INSTANCE?.close(if (withError) SOCKET_CLOSED_WITH_ERROR else SOCKET_CLOSED_NORMALLY)
        }
        
        
        /**
         * Marks the attempt failed, so the later finishUpdate keeps UPDATE_FAILED. The version
         * reported is the one lastDeviceUpdating exposes as its update firmware version.
         */
        private fun notifyUpdateFailed() {
            isCurrentlyUpdating.postValue(false)
            updateFailed = true
            val myUpdate = update.value ?: Update()
            myUpdate.deviceId = lastDeviceUpdating?.updateDeviceId
            myUpdate.state = HomeUpdateSnackbarState.UPDATE_FAILED
            myUpdate.updateVersion = lastDeviceUpdating?.updateFirmwareVersion

            update.postValue(myUpdate)
            snackBarUpdateState.postValue(HomeUpdateSnackbarState.UPDATE_FAILED)
        }
        
        
        /**
         * Builds a TLS context whose only trust manager is InLiteTrustManager, with default key
         * managers and random source. Any setup failure returns null.
         */
        private fun createSSLContext() : SSLContext? {
            return try {

                val pinnedTrustManagers = arrayOf<TrustManager>(InLiteTrustManager())
                SSLContext.getInstance("TLS").apply {
                    init(null, pinnedTrustManagers, null)
                }
            } catch (e: KeyManagementException) {

                e.printStackTrace()
                null
            } catch (e: NoSuchAlgorithmException) {

                e.printStackTrace()
                null
            }
        }
        
        // Returns an lazy instance of the koin mesh api.
        private val veDataModelApi: VeDataModelApi by inject()

        /**
         * WebSocket close codes. onClose treats any code other than SOCKET_CLOSED_NORMALLY as a
         * failed update.
         */
        private const val SOCKET_CLOSED_NORMALLY = 1000
        private const val SOCKET_CLOSED_WITH_ERROR = 1001
    }

    /**
     * This client's own injected api, used by onMessage. startUpdate uses the companion's one.
     */
    private val veDataModelApi: VeDataModelApi by inject()
    
    
    /**
     * Nothing is sent here, because startUpdate sends the info operation after connectBlocking
     * returns.
     */
    override fun onOpen(handshakedata: ServerHandshake) {
        // Do nothing.
    }


    /**
     * Every message is parsed twice. It is first read as a JsonObject to find "op", then read
     * straight into the class chosen for that op. A missing or unknown op is logged and the
     * message dropped. The three handle* calls pass callbacks, and each operation class decides
     * which, if any, it invokes.
     */
    override fun onMessage(message: String) {

        val json = GSON.fromJson(message, JsonObject::class.java)
        val operation = json.get("op")
        
        if (operation == null) {
            Log.e(TAG, "Received operation-less json message: $message")
            return
        }

        val incomingOperation = when (operation.asString) {
            RemoteUpdateWebSocketClient.GATT_SVC_PKT -> IncomingGattOperation::class.java
            RemoteUpdateWebSocketClient.UPDATE_PROGRESS -> IncomingUpdateProgressOperation::class.java
            RemoteUpdateWebSocketClient.UPDATE_RESULT -> IncomingUpdateResultOperation::class.java
            RemoteUpdateWebSocketClient.UPDATE_STATUS -> IncomingUpdateStatusOperation::class.java
            RemoteUpdateWebSocketClient.INCOMING_UPDATE_INFO -> IncomingUpdateInfoOperation::class.java
            RemoteUpdateWebSocketClient.MESH_PKT -> IncomingMeshPacketOperation::class.java
            RemoteUpdateWebSocketClient.MESH_STREAM -> IncomingMeshStreamOperation::class.java
            RemoteUpdateWebSocketClient.RAW_PKT -> IncomingRawPacketOperation::class.java
            else -> {

                Log.w(TAG, "Unknown operation: ${operation.asString}, json: $json.")
                return
            }
        }

        Log.d(TAG, "Handling incoming operation: ${operation.asString}, json: $json")

        // Gson fills the concrete class chosen above. The cast holds only because every class in
        // the dispatch table is an IncomingUpdateOperation.
        val incomingUpdateOperation = GSON.fromJson(message, incomingOperation) as IncomingUpdateOperation

        // Handle the update when it has finished.
        incomingUpdateOperation.handle(veDataModelApi) { result ->
            LISTENER?.onUpdateSuccess(result, currentDeviceUpdating)
            isCurrentlyUpdating.postValue(false)
            snackBarUpdateState.postValue(HomeUpdateSnackbarState.UPDATE_COMPLETED)

            val myUpdate = update.value ?: Update()
            myUpdate.deviceId = currentDeviceUpdating?.updateDeviceId
            myUpdate.state = HomeUpdateSnackbarState.UPDATE_COMPLETED

            update.postValue(myUpdate)
        }

        // Update the update progress live data.
        incomingUpdateOperation.handleProgress { updateProgress ->
            LISTENER?.onUpdateProgress(updateProgress.toInt(), currentDeviceUpdating)
            currentUpdateProgress.postValue(updateProgress)

            val myUpdate = update.value ?: Update()
            myUpdate.deviceId = currentDeviceUpdating?.updateDeviceId
            myUpdate.progress = updateProgress.toInt()

            update.postValue(myUpdate)
        }

        // Update the current update's firmware version.
        incomingUpdateOperation.handleFirmwareVersion(veDataModelApi) { firmwareVersion ->
            currentFirmwareVersionUpdating.postValue(firmwareVersion)

            val myUpdate = update.value ?: Update()
            myUpdate.deviceId = currentDeviceUpdating?.updateDeviceId
            myUpdate.updateVersion = firmwareVersion

            update.postValue(myUpdate)
        }
    }

    /**
     * For an abnormal code, the failure is reported only while a listener is set, and the listener
     * receives lastDeviceUpdating because the current device may already be cleared. LISTENER is
     * then cleared, so a repeated close reports nothing more.
     */
    override fun onClose(code: Int, reason: String, remote: Boolean) {
        if (code != SOCKET_CLOSED_NORMALLY) {
            Log.e(TAG, "Error: $code, reason: $reason")
            LISTENER?.let {
                notifyUpdateFailed()
                it.onUpdateFailed(code, reason, lastDeviceUpdating)
            }
        }
        LISTENER = null
        finishUpdate()
    }

    /**
     * Clears the current device and progress data but leaves isUpdating and LISTENER unchanged. An
     * SSL handshake failure gets its own log message.
     */
    override fun onError(ex: Exception) {
        currentDeviceUpdating = null
        currentUpdateProgress.postValue(null)
        currentFirmwareVersionUpdating.postValue(null)

        if (ex is SSLHandshakeException) {
            ex.printStackTrace()
            Log.e(TAG, "SSL handshake failed.")
            return
        }

        ex.printStackTrace()
    }
    
    
    /**
     * If the socket is not open, it ends the update through closeConnection, but only when a
     * listener is set. Otherwise it just logs. Operations are sent as pretty-printed Gson JSON.
     */
    fun sendUpdateOperation(operation: UpdateOperation) {
        
        if (!isOpen) {
            Log.e(TAG, "Unable to send operation ${operation.name}. No connection with the remote update server.")
            LISTENER?.let { closeConnection() }
            return
        }

        val json = RemoteUpdateWebSocketClient.GSON.toJson(operation)

        Log.d(TAG, "Sending update operation: $json")
        send(json)
    }

    init {
        // Needs initialize() to have built SSL_CONTEXT first. If it is null, constructing a client
        // throws here.
        setSocketFactory(SSL_CONTEXT!!.socketFactory)
    }
}
