/*
 * Holds a user update body for Gson. Every field is nullable, and language and country default to
 * null when callers leave them out.
 */
package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("receiveNewsLetter")
    val receiveNewsletter: Boolean?,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("country")
    val country: String? = null
)
