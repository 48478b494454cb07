/*
 * Retrofit endpoints for authorizing, listing and deleting smart bridges. Each returns the raw
 * Response so that RemoteSmartBridgeDataSource can map status codes to a Resource.
 */
package nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge

import nl.zenrivex.inliteapp.data.network.remote_gateway.request.SmartBridgeAuthorizeRequest
import nl.zenrivex.inliteapp.domain.model.SmartBridgeAuthorizeResponse
import nl.zenrivex.inliteapp.domain.model.SmartBridgeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SmartBridgeService {

    @POST("/smart-bridge/authorize")
    suspend fun authorize(@Body authorizeRequest: SmartBridgeAuthorizeRequest):
        Response<SmartBridgeAuthorizeResponse>

    @GET("/smart-bridges")
    suspend fun getAll(): Response<List<SmartBridgeResponse>>

    /**
     * The id fills the {id} path segment, and Retrofit URL-encodes it by default.
     */
    @DELETE("/smart-bridges/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>
}
