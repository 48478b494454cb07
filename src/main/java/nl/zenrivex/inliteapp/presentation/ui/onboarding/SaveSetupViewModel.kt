/*
 * Registers a new user for the active garden during onboarding, then lets the user ask for a
 * confirmation email. register() reads the active garden and its device info events on the IO
 * dispatcher and posts an email, garden and newsletter request. The register LiveData turns each
 * request into a repository call and stores the user on success. sendConfirmationEmail reads the
 * email saved by the last register call, so it should run after register.
 */
package nl.zenrivex.inliteapp.presentation.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel
import java.util.Locale

class SaveSetupViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    private val userRepository: DefaultUserRepository,
    private val gardenRepository: SmartGardenRepository
) : RxViewModel(schedulerProvider) {

    /**
     * Each posted triple holds the email, the API garden and the newsletter flag; switchMap points
     * the register LiveData at the newest request's result.
     */
    private val _registerRequest = MutableLiveData<Triple<String, APIGarden, Boolean>>()
    val register: LiveData<Resource<SmartUser>> = Transformations.switchMap(_registerRequest) { values ->
        liveData(Dispatchers.IO) {
            val resource = values.second?.let {
                userRepository.register(values.first, it, values.third)
            } ?: Resource.error(null, null)

            emit(
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        resource.data?.let { userRepository.saveUser(it) }
                        Resource.success(resource.data)
                    }
                    Resource.Status.ERROR -> Resource.error(resource.errorResponse, null)
                    Resource.Status.LOADING -> Resource.loading(null)
                }
            )
        }
    }

    /**
     * Set by register and later read by sendConfirmationEmail.
     */
    var email: String = ""

    private val _emailConfirmationRequest = MutableLiveData<Pair<String, String>>()
    val emailConfirmationRequest: LiveData<Resource<Unit>> = Transformations.switchMap(_emailConfirmationRequest) {
        userRepository.authorize(
            email = it.first,
            language = it.second
        )
    }

    fun register(email: String, receiveNewsletter: Boolean) {
        this.email = email

        viewModelScope.launch(Dispatchers.IO) {
            // With no active garden nothing is posted, so observers of register receive no value.
            val garden = gardenRepository.getActiveGardenSuspend()
                ?: return@launch
            val deviceInfoEvents = deviceInfoEventRepository
                .getAllInGardenSuspended(gardenId = garden.id)
                .map { it.concrete }

            _registerRequest.postValue(
                Triple(
                    email,
                    garden.toApiModel(deviceInfoEvents),
                    receiveNewsletter
                )
            )
        }
    }

    fun sendConfirmationEmail() {
        // The language is the default locale's language code, so a Dutch default locale sends
        // "nl".
        _emailConfirmationRequest.postValue(email to Locale.getDefault().language)
    }
}
