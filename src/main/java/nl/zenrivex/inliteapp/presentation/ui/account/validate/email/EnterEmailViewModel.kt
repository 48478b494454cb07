/*
 * Backs an email-entry screen. A validation type set through setType drives the title, subtitle
 * and button text, and each is rebuilt by switchMap when the type changes. Two methods pass the
 * entered email to the user repository. Nothing is emitted until setType has posted a value.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate.email

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import java.util.Locale
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType
import nl.zenrivex.inliteapp.utils.Resource

class EnterEmailViewModel(
    private val application: Application,
    private val userRepository: DefaultUserRepository
) : ViewModel() {

    private val _type = MutableLiveData<ValidateViewType>()

    /**
     * Both branches and the null fallback emit the same string resource, so a type change only
     * triggers a re-emit of identical text.
     */
    val title: LiveData<String> = _type.switchMap { type ->
        type?.let {
            when (it) {
                ValidateViewType.COMPLETE_ACCOUNT -> {
                    liveData { emit(application.getString(R.string.onboarding_save_settings_title)) }
                }
                else -> {
                    liveData { emit(application.getString(R.string.onboarding_save_settings_title)) }
                }
            }
        } ?: run { liveData { emit(application.getString(R.string.onboarding_save_settings_title)) } }
    }

    val subtitle: LiveData<String> = _type.switchMap { type ->
        type?.let {
            when (it) {
                ValidateViewType.COMPLETE_ACCOUNT -> {
                    liveData { emit(application.getString(R.string.onboarding_save_settings_subtitle)) }
                }
                else -> {
                    liveData { emit(application.getString(R.string.onboarding_save_settings_subtitle)) }
                }
            }
        } ?: run { liveData { emit(application.getString(R.string.onboarding_save_settings_subtitle)) } }
    }

    val actionText: LiveData<String> = _type.switchMap { type ->
        liveData {
            // Only COMPLETE_ACCOUNT gets the send-code label; any other type gets the generic save
            // label.
            val resId = when (type) {
                ValidateViewType.COMPLETE_ACCOUNT -> R.string.validate_email_send_code
                else -> R.string.general_save
            }
            emit(application.getString(resId))
        }
    }

    /**
     * Each call returns a fresh LiveData whose block runs validateEmail once observed and emits
     * its single result; the newsletter flag defaults to null.
     */
    fun sendCodeOrRegister(
        email: String,
        shouldReceiveNewsLetter: Boolean? = null,
        type: ValidateViewType
    ): LiveData<Resource<out Any>?> = liveData {
        emit(userRepository.validateEmail(email, shouldReceiveNewsLetter, type))
    }

    /**
     * Sends the device's default language code, for example "nl" on a Dutch-configured device,
     * along with the email.
     */
    fun sendCode(email: String) = userRepository.authorize(email, Locale.getDefault().language)

    fun setType(type: ValidateViewType) {
        // postValue delivers on the main thread later, and several posts made before delivery keep
        // only the last one.
        _type.postValue(type)
    }
}
