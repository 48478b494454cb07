package nl.zenrivex.inliteapp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.local.LocalSmartGardenDataSource
import nl.zenrivex.inliteapp.data.local.database.dao.UserProfileDao
import nl.zenrivex.inliteapp.data.network.main_gateway.user.RemoteUserDataSource
import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.domain.model.UserProfile
import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateViewType
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.Resource.Status.SUCCESS
import nl.zenrivex.inliteapp.utils.ext.toUserProfile
import java.util.Locale
import java.util.Locale.getDefault

class DefaultUserRepository(
    private val userDataSource: RemoteUserDataSource,
    private val settingsDataSource: LocalSettingsDataSource,
    val smartGardenDataSource: LocalSmartGardenDataSource,
    private val tokenRepository: DefaultTokenRepository,
    private val gardenRepository: SmartGardenRepository,
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository,
    private val userProfileDao: UserProfileDao
) {

    /**
     * Both tokens must be present. One without the other counts as logged out.
     */
    fun isLoggedIn() =
        settingsDataSource.getAuthorizationToken() != null &&
                settingsDataSource.getRefreshToken() != null

    /**
     * Logs in a user using the provided email and code.
     *
     * @param email The email of the user.
     * @param code The verification code.
     * @return A LiveData object containing a smart user. This includes the following properties:
     *      * - [id]: The id of the User.
     *      * - [email]: The email of the User.
     *      * - [newEmail]: The new email of the User. Is null when it has already been validated.
     *      * - [token]: The acquired token after logging in. (Null when just authorized). Contains the following properties:
     *                  - [authorization]: Authorization token
     *                  - [refresh]: Refresh token
     */
    fun login(email: String, code: String): LiveData<Resource<SmartUser>> = liveData(Dispatchers.IO) {
        val result = userDataSource.login(email, code)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val remoteSmartGardens = result.data?.gardens.orEmpty()
                val smartGardens = remoteSmartGardens.map { it.toSmartGarden() }
                // The first garden returned by the server becomes the active one. With no gardens,
                // the active garden id is left unchanged.
                val defaultSmartGarden = smartGardens.firstOrNull()

                defaultSmartGarden?.let {
                    settingsDataSource.setActiveGardenId(it.id)
                }

                result.data?.let { saveUser(it) }
            }
            else -> {}
        }
        // The result is emitted after saving, so observers of a successful login already find the
        // user and tokens stored. Failures are emitted without touching local state.
        emit(result)
    }

    /**
     * Check verification code for the user using the provided email and code.
     *
     * @param email The email of the user.
     * @param code The verification code.
     * @return A LiveData object containing a smart user. This includes the following properties:
     *      * - [id]: The id of the User.
     *      * - [email]: The email of the User.
     *      * - [newEmail]: The new email of the User. Is null when it has already been validated.
     *      * - [token]: The acquired token after logging in. (Null when just authorized). Contains the following properties:
     *              - [authorization]: Authorization token
     *              - [refresh]: Refresh token
     */
    fun checkCode(email: String, code: String): LiveData<Resource<SmartUser>> = liveData(Dispatchers.IO) {
        val result = userDataSource.login(email, code)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Unlike login, this keeps the current active garden.
                result.data?.let { saveUser(it) }
            }
            else -> {}
        }
        emit(result)
    }

    /**
     * Registers a new user using the provided email, garden, and newsletter preference.
     *
     * @param email The email of the user.
     * @param garden The garden details of the user.
     * @param receiveNewsletter The user's preference to receive the newsletter.
     * @return A resource containing a smart user. This includes the following properties:
     *      * - [id]: The id of the User.
     *      * - [email]: The email of the User.
     *      * - [newEmail]: The new email of the User. Is null when it has already been validated.
     *      * - [token]: The acquired token after logging in. (Null when just authorized). Contains the following properties:
     *              - [authorization]: Authorization token
     *              - [refresh]: Refresh token
     */
    suspend fun register(
        email: String,
        garden: APIGarden,
        receiveNewsletter: Boolean,
    ): Resource<SmartUser> {
        val result = userDataSource.register(email, garden, receiveNewsletter)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                runBlocking {
                    // On success the onboarding entry for the registered garden is removed before
                    // the user is saved.
                    smartGardenDataSource.removeOnboarding(garden.id)
                    result.data?.let { saveUser(it) }
                }
            }
            else -> {}
        }
        return result
    }

    /**
     * Authorizes a user using the provided email and language.
     *
     * @param email The email of the user.
     * @param language The preferred language of the user.
     * @return A LiveData object containing a resource indicating the result of the authorization.
     */
    fun authorize(email: String, language: String) = liveData(Dispatchers.IO) {
        val result = userDataSource.authorize(email, language)
        emit(result)
    }

    /**
     * Deletes the current user account.
     *
     * @return A LiveData object containing a resource indicating the result of the deletion.
     */
    fun delete(): LiveData<Resource<Unit>> = liveData(Dispatchers.IO) {
        val result = userDataSource.delete()
        emit(result)
    }

    /**
     * Updates the email address of the current user.
     *
     * @param emailAddress The new email address.
     * @return A LiveData object containing a resource indicating the result of the update.
     */
    fun updateEmailAddress(emailAddress: String) = liveData(Dispatchers.IO) {
        val result = userDataSource.updateEmailAddress(emailAddress)
        emit(result)
    }

    private suspend fun updateEmailAndNewsletter(email: String, shouldReceiveNewsLetter: Boolean? = null) =
        withContext(Dispatchers.IO) {
            userDataSource.updateEmailAndNewsLetter(email, shouldReceiveNewsLetter)
        }

    /**
     * Validates the email of the user.
     *
     * @param email The email of the user.
     * @param shouldReceiveNewsLetter The user's preference to receive the newsletter.
     * @param type The type of validation view.
     * @return A resource indicating the result of the validation.
     */
    suspend fun validateEmail(
        email: String,
        shouldReceiveNewsLetter: Boolean? = null,
        type: ValidateViewType
    ) = withContext(Dispatchers.IO) {
        // Without a token the account does not exist yet, so the user is registered together with
        // the active garden. With a token only the email and newsletter choice are updated. If
        // there is no active garden, the result is null.
        return@withContext if (tokenRepository.getToken() == null) {
            // Without a token, register the user together with the active garden
            val garden = gardenRepository.getActiveGardenSuspend()
            // The stored active garden id is written onto the loaded garden, so registration sends
            // that id even if the loaded object carried another.
            garden?.id = gardenRepository.activeGardenId
            gardenRepository.switchGarden(gardenRepository.activeGardenId)
            if (garden != null) {
                // Each device in the garden contributes its concrete value to the API model sent
                // with the registration.
                val concrete = deviceInfoEventRepository.getAllInGardenSuspended(garden.id).map { it.concrete }
                val apiGarden = garden.toApiModel(concrete)
                register(email, apiGarden, shouldReceiveNewsLetter ?: false)
            } else {
                null
            }
        }
        else {
            updateEmailAndNewsletter(email, shouldReceiveNewsLetter).also { resource ->
                if (resource.errorResponse?.code == 409 && type == ValidateViewType.CREATE_ACCOUNT) userDataSource.delete().also {
                    if (it.status == SUCCESS) {
                        settingsDataSource.clear()
                    }
                }
            }
        }
    }


    /**
     * Resends the verification code to the provided email.
     *
     * @param email The email to which the verification code should be resent.
     * @return A resource indicating the result of the resend operation.
     */
    suspend fun resend(email: String) = withContext(Dispatchers.IO) {
        // The code is requested in the device's current language, not a stored preference.
        val language = Locale.getDefault().language
        userDataSource.resendCode(email, language)
    }

    /**
     * Updates the user's preference to receive the newsletter.
     *
     * @param receiveNewsletter The user's preference to receive the newsletter.
     * @return A LiveData object containing a resource indicating the result of the update.
     */
    fun updateReceiveNewsletter(receiveNewsletter: Boolean) = liveData(Dispatchers.IO) {
        val result = userDataSource.updateReceiveNewsletter(receiveNewsletter)
        // Local copies are updated only after the server accepts the change, so they never show a
        // preference the server rejected.
        if (result.status == SUCCESS) {
            settingsDataSource.setReceiveNewsletter(receiveNewsletter)
            userProfileDao.updateReceiveNewsLetter(receiveNewsletter)
        }
        emit(result)
    }

    /**
     * Updates the locale (language and country) for the user.
     *
     * This function checks if the locale has been sent previously. If not, it fetches the current device locale,
     * sends the locale information through the remote user data source, and marks the locale as sent.
     */
    suspend fun updateLocale() {
        // The locale is sent at most once. The flag is set after the call returns, whatever its
        // result. If the call throws, the flag stays unset and the next call retries.
        if (!settingsDataSource.getLocaleSent()) {
            val currentLocale = getDefault()
            val language = currentLocale.language
            val country = currentLocale.country

            userDataSource.updateLocale(language, country)
            settingsDataSource.setLocaleSent()
        }
    }

    /**
     * Saves the user details locally.
     *
     * @param user The user whose details need to be saved.
     */
    fun saveUser(user: SmartUser) {
        // The pending new email takes precedence over the current one, so the locally stored
        // address is the one being validated.
        val email = user.newEmail ?: user.email
        settingsDataSource.setEmailAddress(email)
        settingsDataSource.setReceiveNewsletter(user.receiveNewsLetter)
        // Without a token in the response, any tokens already stored are kept.
        user.token?.let {
            tokenRepository.save(it)
        }
        settingsDataSource.setUserId(user.id)
        userProfileDao.save(user.toUserProfile())
    }

    /**
     * Returns the locally stored profile of the current user.
     */
    fun getActiveUser(): LiveData<UserProfile?> = userProfileDao.findById(settingsDataSource.getUserId())
}
