/*
 * Thin view model for the confirmation step. It forwards a device id to DataModelSender's
 * identify-LED call and keeps no state of its own.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.confirmation

import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SmartExtenderConfirmationViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val dataModelSender: DataModelSender
) : RxViewModel(schedulerProvider) {
    fun sendIdentifierLed(deviceId: Int) {
        dataModelSender.sendIdentifyLed(deviceId)
    }
}
