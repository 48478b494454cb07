/*
 * Gson model of a shared garden: an access key, the garden itself and an expiration date string,
 * each bound to the named JSON field.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.domain.model.api.APIGarden

data class ShareGarden(
    @SerializedName("key")
    @Expose
    val key: String,
    @SerializedName("garden")
    @Expose
    private val garden: APIGarden,
    @SerializedName("expiration_date")
    @Expose
    private var expirationDate: String
)
