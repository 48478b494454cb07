/*
 * Declares the Retrofit endpoints for gardens. Every function suspends and returns a Response, so
 * an HTTP error status does not throw and the caller must check it. Single-garden routes use
 * /garden, while hub routes use /gardens, with the device id nested under the garden id.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.garden

import nl.zenrivex.inliteapp.data.network.main_gateway.request.JoinGardenRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.ReplaceAccessoriesRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.RtcTimerRequest
import nl.zenrivex.inliteapp.domain.model.Accessory
import nl.zenrivex.inliteapp.domain.model.ShareGarden
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SmartGardenService {
    @POST("/garden")
    suspend fun create(
        @Body garden: APIGarden
    ): Response<SmartGarden>

    /**
     * id is nullable here, but Retrofit throws on a null path value before any request is sent.
     */
    @PUT("/garden/{id}")
    suspend fun update(
        @Path("id") id: String?,
        @Body garden: APIGarden
    ): Response<SmartGarden>

    /**
     * Sends the full APIGarden but answers with a ShareGarden instead of a garden.
     */
    @POST("/garden/share")
    suspend fun share(
        @Body garden: APIGarden
    ): Response<ShareGarden>

    @DELETE("/garden/{gardenId}")
    suspend fun destroy(
        @Path("gardenId") id: String
    ): Response<Unit>

    /**
     * Answers with an APIGarden, not the SmartGarden that create and update return.
     */
    @POST("/garden/join")
    suspend fun join(
        @Body request: JoinGardenRequest
    ): Response<APIGarden>

    /**
     * The whole list is sent for one hub, and a single Accessory is expected back.
     */
    @PUT("/gardens/{id}/smart-hubs/{deviceId}/accessories")
    suspend fun sendAccessories(
        @Path("id") id: String,
        @Path("deviceId") deviceId: String,
        @Body request: List<ReplaceAccessoriesRequest>
        ): Response<Accessory>

    /**
     * With Response<Unit>, any response body is not turned into a value.
     */
    @PUT("/gardens/{id}/smart-hubs/{deviceId}/rtc-timers")
    suspend fun sendRtcTimers(
        @Path("id") id: String,
        @Path("deviceId") deviceId: String,
        @Body request: List<RtcTimerRequest>
    ): Response<Unit>
}
