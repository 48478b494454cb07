/*
 * Fetches the app's version status through the REST client and reads it from the X-Version-Status
 * response header.
 */
package nl.zenrivex.appversioning.repository

import java.util.Locale
import nl.zenrivex.appversioning.model.AppVersionStatus
import nl.zenrivex.appversioning.repository.network.RestClient

class AppVersionStatusRepository(private val restClient: RestClient) {
    /**
     * Each access builds a new Task that has not started; the caller decides whether to run it
     * async or blocking.
     */
    val appVersionStatus get() = Task {
        // A header of "deprecated" is uppercased with Locale.ROOT to DEPRECATED; a missing header
        // yields VALID, and an unknown value makes valueOf throw IllegalArgumentException.
        restClient.getAppVersionStatus().headers()["X-Version-Status"]?.run { AppVersionStatus.valueOf(this.toUpperCase(Locale.ROOT)) } ?: AppVersionStatus.VALID
    }
}
