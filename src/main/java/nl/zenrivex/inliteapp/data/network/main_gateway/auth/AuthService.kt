/*
 * Declares the gateway's token refresh request in two forms: a suspending call, and a Retrofit
 * Call that the caller runs itself.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.auth

import nl.zenrivex.inliteapp.domain.model.Token
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("/auth/refresh")
    suspend fun refreshToken(@Body token: Token): Response<Token>

    @POST("/auth/refresh")
    fun refreshTokenWithout(@Body token: Token): Call<Token>
}
