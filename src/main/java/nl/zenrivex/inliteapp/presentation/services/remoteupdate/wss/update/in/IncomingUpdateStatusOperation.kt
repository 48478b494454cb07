/*
 * Treats update_status exactly like update_result: handle defers to the parent, so codes 200 to
 * 299 report success and every code closes the connection.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.`in`

import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi

class IncomingUpdateStatusOperation: IncomingUpdateResultOperation("update_status") {
    override fun handle(veDataModelApi: VeDataModelApi, onSuccess: (updateVersion: Int) -> Unit) {
        super.handle(veDataModelApi, onSuccess)
    }
}
