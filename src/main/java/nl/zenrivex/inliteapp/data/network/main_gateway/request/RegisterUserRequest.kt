package nl.zenrivex.inliteapp.data.network.main_gateway.request

import com.google.gson.annotations.SerializedName
import nl.zenrivex.inliteapp.domain.model.api.APIGarden

/**
 * Data class for register user request.
 * */
data class RegisterUserRequest(
    @SerializedName("email") val email: String,
    @SerializedName("gardens") val gardens: List<APIGarden>,
    @SerializedName("receiveNewsLetter") val receiveNewsletter: Boolean,
    @SerializedName("language") val language: String,
    @SerializedName("country") val country: String
)
