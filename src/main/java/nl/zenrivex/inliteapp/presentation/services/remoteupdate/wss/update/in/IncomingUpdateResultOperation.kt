/*
 * Ends a remote update by reading a result code and closing the socket connection, reporting
 * success first for codes 200 to 299. Status and reason are mapped but not read here.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.IncomingUpdateOperation
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

open class IncomingUpdateResultOperation: IncomingUpdateOperation {
    @SerializedName("code")
    protected var code = 0

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("reason")
    private var reason: String? = null

    /**
     * The named constructor lets the status variant reuse this handling; the no-argument form uses
     * update_result.
     */
    constructor(name: String): super(name) {
        
    }

    constructor() : super("update_result") {

    }

    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
        // For code 204 the calls run as onSuccess(204), then closeConnection(false), then
        // closeConnection(); for 500 only the last call runs. The code itself is the value passed
        // to the updateVersion parameter.
        if(code in 200..299) {
            onSuccess(code)
            RemoteUpdateWebSocketClient.closeConnection(false)
        }
        RemoteUpdateWebSocketClient.closeConnection()
    }

    override fun handleFirmwareVersion(
        veDataModelApi: VeDataModelApi,
        onFirmwareVersion: (firmwareVersion: Int) -> Unit
    ) {
    }

    override fun handleProgress(onProgress: (progress: Double) -> Unit) {

    }
}
