/*
 * Holds the single gardenId sent as the smart bridge authorize body.
 */
package nl.zenrivex.inliteapp.data.network.remote_gateway.request

data class SmartBridgeAuthorizeRequest(
    val gardenId: String
)
