/*
 * Plain user profile with a non-null id, where only email can be reassigned.
 */
package nl.zenrivex.inliteapp.domain.model

data class UserProfile(
    val id: String,
    val hasVerifiedEmail: Boolean,
    val needsVerifiedEmail: Boolean,
    var email: String,
    val receiveNewsLetter: Boolean
)
