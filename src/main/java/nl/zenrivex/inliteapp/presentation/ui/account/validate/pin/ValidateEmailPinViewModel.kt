/*
 * Exposes the two PIN actions as LiveData. authorize hands back the repository's LiveData
 * unchanged, while resend wraps the repository call in a liveData builder that emits its single
 * result once observed.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.utils.Resource

class ValidateEmailPinViewModel(val userRepository: DefaultUserRepository) : ViewModel() {

    fun authorize(email: String, pin: String): LiveData<Resource<SmartUser>> = userRepository.checkCode(email, pin)
    fun resend(email: String): LiveData<Resource<Unit>> = liveData {
        emit(userRepository.resend(email))
    }
}
