/*
 * Sends the inherited meshId and hex data as a raw packet with an extra type byte, bypassing the
 * parent's null-API check and log.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

import org.spongycastle.util.encoders.Hex

class IncomingRawPacketOperation: IncomingMeshPacketOperation("raw_pkt") {
    @SerializedName("type")
    private var type: Byte = 0

    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
        // Byte.toInt sign-extends, so a type of -1 arrives as -1.
        veDataModelApi.sendRawPacket(meshId, type.toInt(), Hex.decode(data))
    }
}
