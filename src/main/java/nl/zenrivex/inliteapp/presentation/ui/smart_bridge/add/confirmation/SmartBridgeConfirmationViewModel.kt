/*
 * Passes the identify request for a hub straight to the DataModelSender; the scheduler goes only
 * to the RxViewModel base and is not used here.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.confirmation

import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SmartBridgeConfirmationViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val dataModelSender: DataModelSender
) : RxViewModel(schedulerProvider) {

    fun sendIdentifierLed(smartHubId: Int) {
        dataModelSender.sendIdentifyLed(smartHubId)
    }

}
