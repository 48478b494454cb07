/*
 * Holds the account screen's state as LiveData. The email address and newsletter flag come from
 * local settings through refreshState, and the newsletter switch reaches the user repository
 * through a trigger LiveData. Logout and deletion both end in clearAll. It empties the Bluetooth
 * command queue, stops the mesh listener and destroys garden data on the IO dispatcher. Logout,
 * error and email-match outcomes are wrapped in Event or EmptyEvent.
 */
package nl.zenrivex.inliteapp.presentation.ui.account

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.UserProfile
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.mvvm.EmptyEvent
import nl.zenrivex.inliteapp.utils.mvvm.Event
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class AccountViewModel(
    schedulerProvider: AndroidSchedulerProvider,
    private val context: Context,
    private val application: MyApplication,
    private val userRepository: DefaultUserRepository,
    private val localSettingsRepository: DefaultSettingsRepository,
    private val gardenRepository: SmartGardenRepository
) : RxViewModel(schedulerProvider) {

    private val _inputEnabled = MutableLiveData<Boolean>()
    private val _receiveNewsletter = MutableLiveData<Boolean>()
    private val _emailAddress = MutableLiveData<String>()
    private val _emailAddressMatches = MutableLiveData<Event<Boolean>>()
    private val _errorMessage = MutableLiveData<Event<String>>()

    private val _shouldReceiveNewsLetter = MutableLiveData<Boolean>()
    private val _showLoggedOut = MutableLiveData<EmptyEvent>()

    /**
     * Each value posted to _shouldReceiveNewsLetter swaps in a new repository LiveData and drops
     * the previous one; the mapping runs only while this LiveData has an active observer.
     */
    val receiveNewsletterRequests: LiveData<Resource<Unit>> =
        Transformations.switchMap(_shouldReceiveNewsLetter) {
            userRepository.updateReceiveNewsletter(it)
        }

    /**
     * Both repository calls are invoked once, when the view model is constructed, not on demand.
     */
    val deleteRequest: LiveData<Resource<Unit>> = userRepository.delete()

    val activeUser: LiveData<UserProfile?> = userRepository.getActiveUser()

    val inputEnabled: LiveData<Boolean>
        get() = _inputEnabled

    val receiveNewsletter: LiveData<Boolean>
        get() = _receiveNewsletter

    val emailAddress: LiveData<String>
        get() = _emailAddress

    val emailAddressMatches: LiveData<Event<Boolean>>
        get() = _emailAddressMatches

    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    val showLoggedOut: LiveData<EmptyEvent>
        get() = _showLoggedOut

    fun refreshState() {
        // postValue allows calls off the main thread; values arrive on a later main-loop pass, and
        // if several are posted before then only the last is delivered.
        _emailAddress.postValue(localSettingsRepository.getEmailAddress())
        _receiveNewsletter.postValue(localSettingsRepository.receiveNewsletter())
    }

    fun updateReceiveNewsletter(receiveNewsletter: Boolean) {
        _shouldReceiveNewsLetter.postValue(receiveNewsletter)
    }

    fun logout() {
        // Because postValue defers delivery, clearAll below still runs before the activity reacts
        // and navigates away.
        _showLoggedOut.postValue(EmptyEvent())
        clearAll()
    }

    private fun clearAll() {
        val commandStateMachine = application.meshServiceHelper.mBluetoothCommandStateMachine
        commandStateMachine.clearQueuedCommandList()
        application.meshServiceHelper.stopBluetoothListener()

        // The launch is tied to viewModelScope, so its lifetime follows this view model.
        viewModelScope.launch(Dispatchers.IO) {
            gardenRepository.destroyAll()
        }
    }

    fun validateEmailAddress(emailAddress: String) {
        // setValue must be called on the main thread. Before refreshState has delivered,
        // _emailAddress.value is null and every comparison yields false; e.g. "a@b" against a
        // stored "a@b" gives true.
        _emailAddressMatches.setValue(Event(emailAddress == _emailAddress.value))
    }

    fun save(newEmail: String) {
        // This only changes the displayed address; updateEmail is the call that reaches
        // userRepository.
        _emailAddress.postValue(newEmail)
    }

    fun deleted() {
        clearAll()
    }

    fun notDeleted() {
        // The message is read from context at call time and wrapped in an Event for the activity's
        // snackbar.
        _errorMessage.postValue(Event(context.getString(R.string.error_unable_to_delete_account)))
    }

    /**
     * Returns the repository LiveData directly; the caller must observe it to get the result.
     */
    fun updateEmail(email: String): LiveData<Resource<Unit>> =
        userRepository.updateEmailAddress(email)
}
