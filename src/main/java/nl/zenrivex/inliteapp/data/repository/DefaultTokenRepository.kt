/*
 * Stores the access and refresh tokens in settings and rebuilds a Token only when both are
 * present.
 */
package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.domain.model.Token

class DefaultTokenRepository(private val settingsDataSource: LocalSettingsDataSource) {

    /**
     * A null token passes null for both values.
     */
    fun save(token: Token?) {
        settingsDataSource.setRefreshToken(token?.refreshToken)
        settingsDataSource.setAuthorizationToken(token?.accessToken)
    }

    fun getToken(): Token? {
        val authorizationToken = settingsDataSource.getAuthorizationToken()
        val refreshToken = settingsDataSource.getRefreshToken()
        // If either value is null or blank, null is returned, so a half-stored pair counts as no
        // token.
        return if (authorizationToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            null
        } else {
            Token(authorizationToken, refreshToken)
        }
    }
}
