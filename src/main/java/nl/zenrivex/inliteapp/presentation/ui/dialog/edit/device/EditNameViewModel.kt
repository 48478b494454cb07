/*
 * Holds the rename dialog's state. This covers the device id set by the fragment, the name that
 * seeds the text field, and a validity event for each check. Validity is a byte-length check
 * against an integer resource, used for live feedback and as the gate before sendNameDevice.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mvvm.Event
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import nl.zenrivex.inliteapp.utils.ui.ValidationUtils

class EditNameViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    application: MyApplication,
    private val dataModelSender: DataModelSender
) : RxViewModel(schedulerProvider) {

    /**
     * Read once when the view model is built; the limit counts bytes, not characters.
     */
    private val nameLengthLimit = application.resources.getInteger(R.integer.motion_detector_name_bytes_limit)

    private val _nameValid: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val nameValid: LiveData<Event<Boolean>>
        get() = _nameValid

    private val _name: MutableLiveData<String> = MutableLiveData()
    val name: LiveData<String>
        get() = _name

    private var deviceId: Int? = null

    fun validateName(name: CharSequence) {
        _nameValid.value = Event(isNameValid(name))
    }

    fun updateDeviceName(newName: CharSequence) {
        if (isNameValid(newName)) {
            // Nothing is sent if the name fails the check or setDeviceId was never called.
            deviceId?.let { id -> dataModelSender.sendNameDevice(id, newName.toString()) }
        }
    }

    fun setDeviceId(deviceId: Int) {
        this.deviceId = deviceId
    }

    fun setInitialName(initialName: String) {
        // postValue delivers the value to observers on the main thread later, not at once.
        _name.postValue(initialName)
    }

    private fun isNameValid(newValue: CharSequence): Boolean {
        return ValidationUtils.validBytesLength(newValue, nameLengthLimit)
    }
}
