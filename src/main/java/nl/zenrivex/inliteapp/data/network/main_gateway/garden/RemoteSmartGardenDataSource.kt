/*
 * Wraps each SmartGardenService call in the inherited getResult, so callers get whatever getResult
 * builds from the Retrofit response rather than the raw Response. Path ids are read from the
 * objects passed in, and join puts its key into a request body.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.garden

import nl.zenrivex.inliteapp.data.network.main_gateway.request.JoinGardenRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.ReplaceAccessoriesRequest
import nl.zenrivex.inliteapp.data.network.main_gateway.request.RtcTimerRequest
import nl.zenrivex.inliteapp.data.remote.BaseDataSource
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.api.APIGarden

class RemoteSmartGardenDataSource(
    private val smartGardenService: SmartGardenService,
) : BaseDataSource(){

    suspend fun create(
        garden: APIGarden
    ) = getResult {
        smartGardenService.create(garden)
    }

    /**
     * The path id comes from garden.id, and the same object is also sent as the body.
     */
    suspend fun update(
        garden: APIGarden
    ) = getResult {
        smartGardenService.update(garden.id, garden)
    }

    /**
     * Only the garden's id is sent, and the DELETE returns no body.
     */
    suspend fun destroy(
        garden: SmartGarden
    ) = getResult {
        smartGardenService.destroy(garden.id)
    }

    suspend fun join(
        key: String
    ) = getResult { smartGardenService.join(JoinGardenRequest(key)) }

    /**
     * The whole list goes out as one PUT body for hub deviceId within garden id.
     */
    suspend fun sendAccessories(
        id: String,
        deviceId: String,
        request: List<ReplaceAccessoriesRequest>
    ) = getResult { smartGardenService.sendAccessories(id, deviceId, request) }

    suspend fun sendRtcTimers(
        id: String,
        deviceId: String,
        request: List<RtcTimerRequest>
    ) = getResult { smartGardenService.sendRtcTimers(id, deviceId, request) }
}
