/*
 * Turns the app version manager's callback result into a Single, and finds out whether the running
 * app version differs from the stored one.
 */
package nl.zenrivex.inliteapp.data.repository

import io.reactivex.Single
import nl.zenrivex.appversioning.AppVersionManager
import nl.zenrivex.appversioning.model.AppVersionStatus
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource

class DefaultAppVersionRepository(private val settingsDataSource: LocalSettingsDataSource) {

    fun getAppVersionStatus(): Single<AppVersionStatus> =
        Single.create { emitter ->
            AppVersionManager.getInstance().appVersionStatus.executeAsync({
                emitter.onSuccess(it)
            }, {
                emitter.onError(it)
            })
        }

    fun isNewAppVersion(currentAppVersion: String): Single<Boolean> =
        if (settingsDataSource.getAppVersion() != currentAppVersion) {
            settingsDataSource.setAppVersion(currentAppVersion)
            Single.just(true)
        } else {
            Single.just(false)
        }
}
