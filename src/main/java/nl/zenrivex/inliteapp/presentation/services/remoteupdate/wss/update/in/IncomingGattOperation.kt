/*
 * Wraps a hex-encoded GATT service packet received from the update socket, forwards its decoded
 * bytes to sendServicePkt, and then logs the hex string.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import android.util.Log

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.IncomingUpdateOperation
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

import org.spongycastle.util.encoders.Hex

class IncomingGattOperation(@SerializedName("data") private val data: String): IncomingUpdateOperation("gatt_svc_pkt") {
    /**
     * The success callback is never invoked here; the packet is only forwarded.
     */
    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
        veDataModelApi.sendServicePkt(Hex.decode(data))
        Log.d("RemoteUpdate", "Sent GATT operation to Vitsch API[data=$data]")
    }

    /**
     * This operation carries no firmware version or progress, so both of these hooks are empty.
     */
    override fun handleFirmwareVersion(
        veDataModelApi: VeDataModelApi,
        onFirmwareVersion: (firmwareVersion: Int) -> Unit
    ) {

    }

    override fun handleProgress(onProgress: (progress: Double) -> Unit) {

    }
}
