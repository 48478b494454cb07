package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName

/**
 * Data class for authorize user request.
 * */
data class AuthorizeUserRequest(
   @SerializedName("email") val email: String,
   @SerializedName("language") val language: String
)
