package nl.zenrivex.inliteapp.data.network

import nl.zenrivex.inliteapp.data.network.main_gateway.auth.AuthService
import nl.zenrivex.inliteapp.data.repository.DefaultTokenRepository
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * OkHttp calls this after a 401 response. Returning a request retries with it; returning null
 * gives up and hands the 401 back to the caller.
 */
class TokenAuthenticator : Authenticator, KoinComponent {
    override fun authenticate(route: Route?, response: Response): Request? {
        val tokenRepository: DefaultTokenRepository by inject()
        val authService: AuthService by inject()
        val okHttpClient: OkHttpClient by inject(named("coffee_it_main_ok_http_instance"))

        // Read outside the lock, so the value inside the lock can show whether another thread
        // already refreshed.
        val token = tokenRepository.getToken()
        // 1. check if the request made was with the access token
        if (isRequestWithAccessToken(response) && token?.accessToken != null) {

            // 1.1 if the request contains the login route, we don't need to try to refresh
            // because the user is not authenticated (if the response is 401 that means password/username are wrong)
            val isLoginRequest = response.request.url.pathSegments.joinToString("/") == "user/login"
            if (isLoginRequest) {
                return null
            }

            // Concurrent 401s queue here, so only one refresh call runs. Threads that wait find a
            // changed token and retry without refreshing again.
            synchronized(this) {
                val accessToken = tokenRepository.getToken()?.accessToken

                // the token was already refreshed meanwhile, let's try the same request but with the new accessToken
                if (token.accessToken != accessToken && accessToken != null) {
                    return newRequestWithAccessToken(response.request, accessToken)
                }

                // refresh the token synchronously
                val refreshTokenResponse = authService.refreshTokenWithout(token).execute()
                if (refreshTokenResponse.isSuccessful) {
                    val refreshTokenDto = refreshTokenResponse.body()
                    if (refreshTokenDto != null) {
                        tokenRepository.save(refreshTokenDto)
                        // 2. return the same request but with a valid accessToken
                        return newRequestWithAccessToken(
                            response.request,
                            refreshTokenDto.accessToken,
                        )
                    }
                }

                // refresh endpoint returns 401 because it cannot refresh the token for some reason
                if (refreshTokenResponse.code() == 401) {
                    // 3. logout here
                    okHttpClient.dispatcher.cancelAll()
                    tokenRepository.save(null)
                }
            }
            // 4. return null response to stop the execution of the request
            return null
        }

        return null
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request.header("Authorization")
        return header != null
    }

    /**
     * header() replaces any existing Authorization value. The raw token is the whole header value,
     * as in TokenInterceptor.
     */
    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header("Authorization", accessToken)
            .build()
    }
}
