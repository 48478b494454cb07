/*
 * Base type for operations received from the update socket. Each subclass acts through one or more
 * of its three hooks: sending to the mesh API, reporting a firmware version, or reporting
 * progress.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update

import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

abstract class IncomingUpdateOperation(name: String): UpdateOperation(name) {
    abstract fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit)
    abstract fun handleFirmwareVersion(veDataModelApi: VeDataModelApi, onFirmwareVersion: (firmwareVersion: Int) -> Unit)
    abstract fun handleProgress(onProgress: (progress: Double) -> Unit)
}
