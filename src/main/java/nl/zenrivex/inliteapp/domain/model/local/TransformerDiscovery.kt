/*
 * Holds a garden and device id with a mutable failed-connection count starting at zero.
 */
package nl.zenrivex.inliteapp.domain.model.local

data class TransformerDiscovery(
    val gardenId: Int,
    val deviceId: Int,
    var timesNotAbleToConnect: Int = 0
)
