package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The token pair of a logged-in user, as sent in SmartUser.token and to and from /auth/refresh.
 */
data class Token(
    @Expose
    @SerializedName("authorization")
    val accessToken: String,

    @Expose
    @SerializedName("refresh")
    val refreshToken: String
)
