package nl.zenrivex.appversioning

import nl.zenrivex.appversioning.model.AppVersionStatus
import nl.zenrivex.appversioning.repository.AppVersionStatusRepository
import nl.zenrivex.appversioning.repository.Task
import nl.zenrivex.appversioning.repository.network.RestClient

/**
 * Entry point of the version check. The application initializes it once with the endpoint URL,
 * its platform and its version name; afterwards getInstance() gives the shared instance.
 */
class AppVersionManager private constructor(
    private val appVersionStatusRepository: AppVersionStatusRepository
) {

    /**
     * A new Task on each access; nothing is requested until it is executed.
     */
    val appVersionStatus: Task<AppVersionStatus>
        get() = appVersionStatusRepository.appVersionStatus

    companion object {
        private lateinit var instance: AppVersionManager

        @JvmStatic
        fun initialize(endpoint: String, platform: String, version: String) {
            instance = AppVersionManager(AppVersionStatusRepository(RestClient(endpoint, platform, version)))
        }

        @JvmStatic
        fun getInstance(): AppVersionManager = instance
    }
}
