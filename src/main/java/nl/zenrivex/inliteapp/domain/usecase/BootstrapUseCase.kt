/*
 * Chooses the app's starting route. The app version check runs first, and the login state is used
 * only when that check yields no update route.
 */
package nl.zenrivex.inliteapp.domain.usecase

import io.reactivex.Maybe
import io.reactivex.Single
import nl.zenrivex.appversioning.model.AppVersionStatus
import nl.zenrivex.inliteapp.data.repository.DefaultAppVersionRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.domain.model.AppRouter
import nl.zenrivex.inliteapp.domain.model.AppUpdateType
import nl.zenrivex.inliteapp.utils.rx.SingleUseCase
import nl.zenrivex.inliteapp.utils.rx.UseCase

class BootstrapUseCase(
    private val appVersionRepository: DefaultAppVersionRepository,
    private val userRepository: DefaultUserRepository
) : SingleUseCase<BootstrapUseCase.RequestValues, AppRouter>() {

    class RequestValues(val versionName: String) : UseCase.RequestValues

    override fun get(requestValues: RequestValues): Single<AppRouter> {
        return checkAppVersionStatus(requestValues.versionName)
            .switchIfEmpty(
                Single.defer {
                    if (userRepository.isLoggedIn()) {
                        Single.just(AppRouter.Authorized)
                    } else {
                        Single.just(AppRouter.Unauthorized)
                    }
                }
            )
    }

    /**
     * Maps the version status to an update route. DEPRECATED gives an optional update only if
     * isNewAppVersion reports true for this version name. INVALID always gives a mandatory update.
     * Any other status completes empty.
     */
    private fun checkAppVersionStatus(versionName: String) =
        appVersionRepository.getAppVersionStatus().flatMapMaybe {
            when (it) {
                AppVersionStatus.DEPRECATED -> {
                    appVersionRepository.isNewAppVersion(versionName).flatMapMaybe { newUpdate ->
                        if (newUpdate) {
                            Maybe.just<AppRouter>(AppRouter.UpdateAvailable(AppUpdateType.OPTIONAL))
                        } else {
                            Maybe.empty()
                        }
                    }
                }
                AppVersionStatus.INVALID -> {
                    Maybe.just(AppRouter.UpdateAvailable(AppUpdateType.MANDATORY))
                }
                else -> {
                    Maybe.empty()
                }
            }
        }.onErrorComplete()
}
