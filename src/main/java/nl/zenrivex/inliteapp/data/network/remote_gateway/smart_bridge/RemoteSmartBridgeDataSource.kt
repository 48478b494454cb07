/*
 * Passes each SmartBridgeService call through BaseDataSource.getResult, which turns its Response
 * or thrown exception into a Resource. The lambda is what lets the call run inside getResult's try
 * block.
 */
package nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge

import nl.zenrivex.inliteapp.data.network.remote_gateway.request.SmartBridgeAuthorizeRequest
import nl.zenrivex.inliteapp.data.remote.BaseDataSource
import nl.zenrivex.inliteapp.domain.model.SmartBridgeAuthorizeResponse
import nl.zenrivex.inliteapp.domain.model.SmartBridgeResponse
import nl.zenrivex.inliteapp.utils.Resource

class RemoteSmartBridgeDataSource(private val service: SmartBridgeService) : BaseDataSource() {

    suspend fun authorize(authorizeRequest: SmartBridgeAuthorizeRequest):
        Resource<SmartBridgeAuthorizeResponse> {
        return getResult { service.authorize(authorizeRequest) }
    }

    suspend fun getAll(): Resource<List<SmartBridgeResponse>> {
        return getResult { service.getAll() }
    }

    /**
     * When the server replies 204, the result is a success whose data is null.
     */
    suspend fun delete(id: String): Resource<Unit> {
        return getResult { service.delete(id) }
    }
}
