/*
 * Result of authorizing a smart bridge: key, user id and garden id.
 */
package nl.zenrivex.inliteapp.domain.model

data class SmartBridgeAuthorizeResponse(
    val key: String,
    val userId: String,
    val gardenId: String,
)
