/*
 * Holds a device's mesh reply, and getData narrows each Int to a byte, so 255 becomes -1.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.SerializedName

data class MeshMessageResponse(
    @SerializedName("data")
    private val data: List<Int>,
    
    @SerializedName("deviceId")
    val deviceId: Int
) {
    fun getData(): ByteArray = data
        .map(Int::toByte)
        .toByteArray()
}
