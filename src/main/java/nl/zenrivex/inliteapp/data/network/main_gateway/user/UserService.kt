/*
 * Declares the Retrofit suspend endpoints for user accounts: registering, sending or confirming a
 * code, logging in, and fetching, updating or deleting the user. Each call returns the raw
 * Response, so a caller can check the HTTP status before reading the body. Request objects are
 * serialized as JSON-style bodies.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.user

import nl.zenrivex.inliteapp.data.network.main_gateway.request.AuthorizeUserRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.LoginUserRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.RegisterUserRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.UpdateUserRequest
import nl.zenrivex.inliteapp.domain.model.SmartUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserService {

    @POST("/user/authorize-register")
    suspend fun register(@Body registerUserRequest: RegisterUserRequest): Response<SmartUser>

    @POST("/user/send-code")
    suspend fun resendCode(@Body authorizeUserRequest: AuthorizeUserRequest): Response<Unit>

    /**
     * Uses the same request type as resendCode and returns only a status, with no user body.
     */
    @POST("/users/authorize")
    suspend fun authorize(@Body authorizeUserRequest: AuthorizeUserRequest): Response<Unit>

    @POST("/user/login")
    suspend fun login(@Body loginUserRequest: LoginUserRequest): Response<SmartUser>

    /**
     * Neither delete nor getUser takes an identifier, so the parameters do not choose which
     * account is affected.
     */
    @DELETE("/users/delete")
    suspend fun delete(): Response<Unit>

    @GET("/users")
    suspend fun getUser(): Response<SmartUser>

    @PUT("/user/me")
    suspend fun update(@Body updateUserRequest: UpdateUserRequest): Response<Unit>
}
