/*
 * Holds a bridge record and packs it into a seven-byte array whose positions 3 to 5 match the
 * extender layout.
 */
package nl.zenrivex.inliteapp.domain.model

data class SmartBridgeResponse(
    val _id: String,
    val gardenId: String,
    val hardwareId: String,
    val firmwareVersion: Int,
    val protocolVersion: Double,
    val vendorId: Int,
    val productId: Int,
    val deviceId: Int,
    val hardwareState: Int?
){
    fun toByteArray(): ByteArray {
        val headerArray = byteArrayOf(0x0c, productId.toByte())
        // Builds [0,0,0,0x0c,productId,firmware,state]; toByte keeps only the low eight bits, so a
        // firmware of 300 becomes 44, and a null hardwareState is written as 0.
        val responseArray = byteArrayOf(0) + byteArrayOf(0,0) + headerArray + firmwareVersion.toByte()
        return responseArray+(hardwareState?: 0).toByte()
    }
}
