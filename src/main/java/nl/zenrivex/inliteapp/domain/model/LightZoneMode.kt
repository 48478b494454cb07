/*
 * Holds one light zone's output settings as raw bytes.
 */
package nl.zenrivex.inliteapp.domain.model

class LightZoneMode constructor(
    var outputId: Byte,
    val outputMode: Byte,
    val outputState: Byte,
    val outputRtcTimer: Byte
) {
    /**
     * Two modes are equal when their id, mode and state match, and outputRtcTimer is ignored.
     */
    override fun equals(other: Any?): Boolean {

        if(other !is LightZoneMode) return false

        return outputId == other.outputId && outputMode == other.outputMode && outputState == other.outputState
    }
}
