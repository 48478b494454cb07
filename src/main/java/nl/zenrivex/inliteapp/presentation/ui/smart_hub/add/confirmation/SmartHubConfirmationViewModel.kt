/*
 * Holds the hub type the confirmation screen shows and passes identify-LED requests straight to
 * DataModelSender.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SmartHubConfirmationViewModel(
        schedulerProvider: AndroidSchedulerProvider,
        private val dataModelSender: DataModelSender
) : RxViewModel(schedulerProvider) {

    /**
     * SMART_HUB_150 is the starting value, so an observer gets a type before setSmartHubType has
     * run.
     */
    private val _smartHubType = MutableLiveData(SmartHubType.SMART_HUB_150)
    val smartHubType: LiveData<SmartHubType>
        get() = _smartHubType

    fun setSmartHubType(smartHubType: SmartHubType) {
        // postValue delivers later on the main thread, so observers may first see the default and
        // then the posted type. The blink setup then runs twice.
        _smartHubType.postValue(smartHubType)
    }

    fun sendIdentifierLed(deviceId: Int) = dataModelSender.sendIdentifyLed(deviceId)
}
