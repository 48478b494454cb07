/*
 * Lists the app routes; only UpdateAvailable carries data, its AppUpdateType.
 */
package nl.zenrivex.inliteapp.domain.model

sealed class AppRouter {
    object Unauthorized : AppRouter()
    object Authorized : AppRouter()
    class UpdateAvailable(val appUpdateType: AppUpdateType) : AppRouter()
    object AccountDeleted : AppRouter()
}
