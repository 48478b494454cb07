/*
 * Holds a garden and device id with separate mutable last-sent latitude and longitude timestamps,
 * both defaulting to zero.
 */
package nl.zenrivex.inliteapp.domain.model.local

data class TransformerLatLongTimestamp(
    val gardenId: Int,
    val deviceId: Int,
    var lastSentLatTimestamp: Long = 0,
    var lastSentLongTimestamp: Long = 0,
)
