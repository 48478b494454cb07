/*
 * Tells whether an available app update is mandatory or optional.
 */
package nl.zenrivex.inliteapp.domain.model

enum class AppUpdateType {
    MANDATORY,
    OPTIONAL
 }
