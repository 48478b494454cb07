/*
 * Pairs a garden and device id with a mutable out-of-reach counter.
 */
package nl.zenrivex.inliteapp.domain.model.local

data class OutOfReach(
    val gardenId: String,
    val deviceId: Int,
    var outOfReachCount: Int
)
