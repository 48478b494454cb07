/*
 * Maps a SmartUser to a UserProfile field by field, and a null id becomes an empty string.
 */
package nl.zenrivex.inliteapp.utils.ext

import nl.zenrivex.inliteapp.domain.model.SmartUser
import nl.zenrivex.inliteapp.domain.model.UserProfile

fun SmartUser.toUserProfile() = UserProfile(
    id = id ?: "",
    email = email,
    receiveNewsLetter = receiveNewsLetter,
    hasVerifiedEmail = hasVerifiedEmail,
    needsVerifiedEmail = needsVerifiedEmail
)
