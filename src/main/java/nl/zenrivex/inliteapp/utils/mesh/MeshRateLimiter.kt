package nl.zenrivex.inliteapp.utils.mesh

/**
 * Filters out messages whose data did not change since the last message
 * for the same command and device.
 */
class MeshRateLimiter {

    /**
     * Last data received per command and device, used to detect if there is a new value.
     */
    private val messages = mutableMapOf<String, ByteArray>()

    /**
     * Determines if the state changes, and stores the new data when it does.
     */
    fun didStateChange(command: Int, deviceId: Int, data: ByteArray): Boolean {
        val key = "$command-$deviceId"

        // With no earlier entry the comparison is against an empty array, so first non-empty data
        // counts as a change and empty data does not.
        val existingData = messages[key] ?: byteArrayOf()

        return if (!existingData.contentEquals(data)) {
            messages[key] = data
            true
        } else
            false
    }
}
