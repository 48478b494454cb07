/*
 * Carries a firmware version from the update socket and hands it to the caller's callback; its
 * handle and progress hooks do nothing.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.IncomingUpdateOperation
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

class IncomingUpdateInfoOperation: IncomingUpdateOperation("update_info") {

    @SerializedName("firmware_version")
    private var firmwareVersion: Int? = null

    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {

    }

    override fun handleFirmwareVersion(
        veDataModelApi: VeDataModelApi,
        onFirmwareVersion: (firmwareVersion: Int) -> Unit
    ) {
        // Calls back only when firmware_version was present; if the field is missing it stays null
        // and nothing is reported.
        firmwareVersion?.let { onFirmwareVersion(it) }
    }

    override fun handleProgress(onProgress: (progress: Double) -> Unit) {

    }
}
