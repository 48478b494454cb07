/*
 * Shares and joins gardens through the remote garden service, returning the raw Retrofit
 * responses.
 */
package nl.zenrivex.inliteapp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import nl.zenrivex.inliteapp.data.network.main_gateway.garden.SmartGardenService
import nl.zenrivex.inliteapp.data.network.main_gateway.request.JoinGardenRequest
import nl.zenrivex.inliteapp.domain.model.ShareGarden
import nl.zenrivex.inliteapp.domain.model.api.APIGarden
import retrofit2.Response

class DefaultShareAndJoinGardenRepository(private val remoteGardenDataSource: SmartGardenService) {

    /**
     * The LiveData builder starts the request when the LiveData becomes active. Non-success HTTP
     * responses are emitted as they are.
     */
    fun share(garden: APIGarden): LiveData<Response<ShareGarden>> =
        liveData {
            emit(remoteGardenDataSource.share(garden))
        }

    /**
     * Wraps the key in a JoinGardenRequest; it must be called from a coroutine.
     */
    suspend fun join(key: String): Response<APIGarden> =
        remoteGardenDataSource.join(JoinGardenRequest(key))

}
