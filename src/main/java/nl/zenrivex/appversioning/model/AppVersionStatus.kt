/*
 * The three version states a build can be in, looked up by uppercased name.
 */
package nl.zenrivex.appversioning.model

enum class AppVersionStatus { VALID, DEPRECATED, INVALID }
