/*
 * Carries an update progress value and passes it to the progress callback; the other two hooks do
 * nothing.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.IncomingUpdateOperation
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

class IncomingUpdateProgressOperation : IncomingUpdateOperation("update_progress") {

    @SerializedName("progress")
    private var progress: Double? = null

    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
    }

    override fun handleFirmwareVersion(
        veDataModelApi: VeDataModelApi,
        onFirmwareVersion: (firmwareVersion: Int) -> Unit
    ) {

    }

    override fun handleProgress(onProgress: (progress: Double) -> Unit) {
        // No callback is made when the progress field was absent; otherwise the value is passed on
        // as received, with no scaling or range check.
        progress?.let { onProgress(it) }
    }
}
