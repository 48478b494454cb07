package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName

/**
 * Data class for join garden request.
 * */
data class JoinGardenRequest(
    @SerializedName("key") val key: String
)
