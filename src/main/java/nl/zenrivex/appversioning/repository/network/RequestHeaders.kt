/*
 * Names of the HTTP request headers for platform and version.
 */
package nl.zenrivex.appversioning.repository.network

internal object RequestHeaders {
    const val PLATFORM = "X-Platform"
    const val VERSION = "X-Version"
}
