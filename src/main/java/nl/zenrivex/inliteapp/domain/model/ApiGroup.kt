/*
 * Gson model pairing meshId and subId under those exact JSON keys.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.SerializedName

data class ApiGroup(
    @SerializedName("meshId")
    val meshId: Int,
    @SerializedName("subId")
    val subId: Int
)
