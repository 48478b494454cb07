package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName

/**
 * Data class for login user request.
 * */
data class LoginUserRequest(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String
)
