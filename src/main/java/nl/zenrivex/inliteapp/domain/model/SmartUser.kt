/*
 * Holds a user account record that Gson reads from or writes to JSON. Each property is bound to
 * the JSON key named in its SerializedName annotation.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import nl.zenrivex.inliteapp.domain.model.api.APIGarden

/**
 * Only id, token, language and country default to null. Email and newEmail are the only properties
 * that can be reassigned after construction.
 */
data class SmartUser(
	@Expose
	@SerializedName("_id")
    val id: String? = null,

	@Expose
	@SerializedName("hasVerifiedEmail")
    val hasVerifiedEmail: Boolean,

	@Expose
	@SerializedName("needsVerifiedEmail")
    val needsVerifiedEmail: Boolean,

	@Expose
	@SerializedName("email")
    var email: String,

	@Expose
	@SerializedName("newEmail")
    var newEmail: String?,

	@Expose
	@SerializedName("token")
    val token: Token? = null,

	@Expose
	@SerializedName("receiveNewsLetter")
    val receiveNewsLetter: Boolean,

	@Expose
	@SerializedName("language")
    val language: String? = null,

	@Expose
	@SerializedName("country")
    val country: String? = null,

	@Expose
	@SerializedName("gardens")
    val gardens: List<APIGarden>
)
