/*
 * Forwards a hex payload to a mesh address through sendData, and acts as the base for the stream
 * and raw variants, which reuse meshId and data. The abstract handle delegates to an open overload
 * that takes a log label and an acknowledgement flag, so subclasses change delivery by passing
 * different arguments.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import android.util.Log

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.IncomingUpdateOperation
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

import org.spongycastle.util.encoders.Hex

open class IncomingMeshPacketOperation: IncomingUpdateOperation {
    @SerializedName("mesh_id")
    protected var meshId = 0

    @SerializedName("data")
    protected var data:String?=null

    /**
     * Lets subclasses supply their own operation name; the no-argument form uses mesh_pkt.
     */
    constructor(name: String): super(name) {

    }

    constructor() : super("mesh_pkt") {

    }

    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
        // Plain packets are sent unacknowledged, and onSuccess is not called.
        handle(veDataModelApi, "packet", false)
    }

    /**
     * A null API only logs an error and sends nothing; type is used only in the log text.
     */
    open fun handle(veDataModelApi: VeDataModelApi?, type: String, acknowledged: Boolean) {
        if (veDataModelApi == null) {
            Log.e("RemoteUpdate", "Unable to handle mesh $type operation. Vitsch api not initialized.")
            return
        }

        veDataModelApi.sendData(meshId, Hex.decode(data), acknowledged)
        Log.d(
            "RemoteUpdate",
            "Sent mesh $type operation to Vitsch API[mesh_id=$meshId, data=$data]."
        )
    }

    override fun handleFirmwareVersion(
        veDataModelApi: VeDataModelApi,
        onFirmwareVersion: (firmwareVersion: Int) -> Unit
    ) {

    }

    override fun handleProgress(onProgress: (progress: Double) -> Unit) {

    }
}
