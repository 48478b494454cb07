/*
 * Name of the response header holding the app version status.
 */
package nl.zenrivex.appversioning.repository.network

internal object ResponseHeaders {
    const val VERSION_STATUS = "X-Version-Status"
}
