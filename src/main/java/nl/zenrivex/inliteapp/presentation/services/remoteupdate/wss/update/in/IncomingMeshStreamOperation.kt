/*
 * Performs the same mesh send as the packet operation, but under the name mesh_stream, labelled
 * stream in the log, and with acknowledged set to true.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

class IncomingMeshStreamOperation: IncomingMeshPacketOperation("mesh_stream") {
    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
        handle(veDataModelApi, "stream", true)
    }
}
