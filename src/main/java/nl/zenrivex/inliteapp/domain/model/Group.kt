package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields are serialized under their own names.
 */
data class Group(
    /*
    * Parent mesh group address
    * */
    @SerializedName("meshId")
    val meshId: Int,

    /*
    * Sub-Group address
    * */
    @SerializedName("subId")
    val subId: Int,
)
