package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName

/**
 * Data class for equipment request(Replace Accessories).
 * */
data class ReplaceAccessoriesRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("deviceId") val deviceId: Int? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("capabilityMask") val capabilityMask: Int? = null,
    @SerializedName("firmwareVersion") val firmwareVersion: Int? = null,
    @SerializedName("age") val age: Int? = null,
    @SerializedName("motionDetectPeriod") val motionDetectPeriod: Int? = null,
    @SerializedName("motionDetectOutletMask") val motionDetectOutletMask: Int? = null
)
