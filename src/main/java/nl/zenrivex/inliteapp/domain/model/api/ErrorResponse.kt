/*
 * Holds an error's numeric code and an optional message.
 */
package nl.zenrivex.inliteapp.domain.model.api

data class ErrorResponse(
    val code: Int,
    val message: String?
)
