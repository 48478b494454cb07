/*
 * Forwards token refresh to the suspending AuthService call and returns its Retrofit Response
 * without getResult wrapping.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.auth

import nl.zenrivex.inliteapp.domain.model.Token

class RemoteAuthDataSource(
    private val authService: AuthService
) {
    suspend fun refreshToken(
        token: Token
    ) = authService.refreshToken(token)
}
