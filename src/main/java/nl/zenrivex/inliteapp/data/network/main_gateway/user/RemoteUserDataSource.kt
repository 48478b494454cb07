/*
 * Maps user account operations onto userService calls. Each call runs inside a getResult block
 * inherited from BaseDataSource, so callers receive a Resource rather than the raw service
 * response. getUser, login and register yield a SmartUser, and the rest yield Unit. The four
 * update methods all send UpdateUserRequest to userService.update, each setting only the fields it
 * changes and leaving the others null. The only state is the injected service.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.user

import java.util.Locale

import nl.zenrivex.inliteapp.data.network.main_gateway.request.AuthorizeUserRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.LoginUserRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.RegisterUserRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.UpdateUserRequest
import nl.zenrivex.inliteapp.data.remote.BaseDataSource
import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import nl.zenrivex.inliteapp.utils.Resource

class RemoteUserDataSource(
    private val userService: UserService
) : BaseDataSource() {

    suspend fun getUser(): Resource<SmartUser> {
        return getResult { userService.getUser() }
    }

    suspend fun login(
        email: String,
        code: String
    ): Resource<SmartUser> {
        return getResult {
            val loginRequest = LoginUserRequest(
                email = email,
                code = code
            )
            userService.login(loginRequest)
        }
    }

    suspend fun register(
        email: String,
        garden: APIGarden,
        receiveNewsletter: Boolean
    ): Resource<SmartUser> {
        return getResult {
            // Language and country come from the device's default locale at call time, not from a
            // parameter. For example, a device set to Dutch in the Netherlands sends language "nl"
            // and country "NL".
            val locale: Locale = Locale.getDefault()
            val newUserRequest = RegisterUserRequest(
                email = email,
                gardens = listOf(garden),
                receiveNewsletter = receiveNewsletter,
                language = locale.language,
                country = locale.country
            )
            userService.register(newUserRequest)
        }
    }

    suspend fun delete(): Resource<Unit> {
        return getResult { userService.delete() }
    }

    suspend fun authorize(email: String, language: String): Resource<Unit> {
        return getResult {
            val authorizeRequest = AuthorizeUserRequest(email = email, language = language)
            userService.authorize(authorizeRequest)
        }
    }

    suspend fun updateEmailAddress(emailAddress: String): Resource<Unit> {
        return getResult {
            // receiveNewsletter is null and the data class defaults leave language and country
            // null, so only the email is set.
            val updateUserRequest = UpdateUserRequest(
                email = emailAddress,
                receiveNewsletter = null
            )
            userService.update(updateUserRequest)
        }
    }

    suspend fun updateReceiveNewsletter(
        receiveNewsletter: Boolean
    ): Resource<Unit> {
        return getResult {
            // This is the mirror of updateEmailAddress: email is null and only the newsletter flag
            // is set.
            val updateUserRequest = UpdateUserRequest(
                email = null,
                receiveNewsletter = receiveNewsletter
            )
            userService.update(updateUserRequest)
        }
    }

    /**
     * Because receiveNewsletter defaults to null, this sends the same body as updateEmailAddress
     * when the flag is omitted.
     */
    suspend fun updateEmailAndNewsLetter(
        email: String,
        receiveNewsletter: Boolean? = null,
    ): Resource<Unit> {
        return getResult {
            val updateUserRequest = UpdateUserRequest(
                email = email,
                receiveNewsletter = receiveNewsletter
            )
            userService.update(updateUserRequest)
        }
    }

    suspend fun updateLocale(
        language: String?,
        country: String?
    ): Resource<Unit> {
        return getResult {
            // Both values may be null, so calling with two nulls sends a body in which every field
            // is null.
            val updateUserRequest = UpdateUserRequest(
                email = null,
                receiveNewsletter = null,
                language = language,
                country = country
            )
            userService.update(updateUserRequest)
        }
    }

    suspend fun resendCode(
        email: String,
        language: String
    ): Resource<Unit> {
        return getResult {
            // This builds the same request as authorize; only the service method differs.
            val resendRequest = AuthorizeUserRequest(email = email, language = language)
            userService.resendCode(resendRequest)
        }
    }
}
