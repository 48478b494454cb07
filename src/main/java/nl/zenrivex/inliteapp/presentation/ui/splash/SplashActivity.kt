/*
 * Picks the first screen after launch from the routing result that SplashViewModel publishes.
 * Update, unauthorized and deleted-account results open their screens at once. An authorized
 * result fetches remote gardens in lifecycleScope and then chooses between no-internet, no-gardens
 * and home. Every route starts its target screen (home may add the tutorial on top) and then
 * finishes the splash, so the splash never stays on the back stack.
 */
package nl.zenrivex.inliteapp.presentation.ui.splash

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.AppRouter
import nl.zenrivex.inliteapp.domain.model.AppUpdateType
import nl.zenrivex.inliteapp.presentation.ui.app_update.AppUpdateActivity
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.no_internet.NoInternetActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.NoGardensActivity
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialActivity
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialState
import nl.zenrivex.inliteapp.utils.ext.isConnectedOrConnecting
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible

class SplashActivity : BaseHardwareActivity() {
    private val viewModel: SplashViewModel by viewModel()
    private val settingsRepository: DefaultSettingsRepository by inject()

    internal val gardenRepository: SmartGardenRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_splash)

        // The observer is bound to this activity's lifecycle, so a value posted before the
        // activity starts is delivered once it is active; when no value is ever posted, the splash
        // screen simply remains.
        viewModel.appRouter.observe(this) { appRouter: AppRouter ->
            when (appRouter) {
                is AppRouter.UpdateAvailable -> showAppUpdateActivity(appRouter.appUpdateType)
                is AppRouter.Unauthorized -> showStartActivity(false)
                is AppRouter.AccountDeleted -> showStartActivity(true)
                is AppRouter.Authorized -> lifecycleScope.launch {
                    // The remote garden fetch suspends without holding the observer's thread,
                    // and routing continues once it returns.
                    val allRemoteObject = gardenRepository.getAllRemote()
                    val localData = allRemoteObject.data?.gardens

                    // No garden data means the remote call failed
                    if (localData == null) {
                        showNoInternetActivity()
                    } else if (localData.isNullOrEmpty()) {
                        showNoGardensActivity()
                    } else if (noInternetAndDestructiveMigration()) {
                        showNoInternetActivity()
                    } else {
                        showHomeActivity()
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both conditions hold. Example: migration true and manager reports
     * connected gives !true, which is false, so the result is false. If the system service is
     * null, the elvis yields false, so a missing manager never routes to no-internet.
     */
    private fun noInternetAndDestructiveMigration(): Boolean =
        run {
            val connectivityManager = ContextCompat.getSystemService(
                this,
                ConnectivityManager::class.java
            )

            settingsRepository.didDestructiveMigrationsHappen() && connectivityManager
                ?.let { !it.isConnectedOrConnecting() } ?: false
        }

    /**
     * The three flags clear the whole task, so the no-gardens screen becomes the new root.
     */
    private fun showNoGardensActivity() {
        startActivity(
            Intent(this, NoGardensActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    private fun showNoInternetActivity() {
        // Unlike the other routes, this one adds no task flags, so the screen is pushed onto the
        // current task and finish() then removes the splash under it.
        startActivity(Intent(this, NoInternetActivity::class.java))
        finish()
    }

    private fun showHomeActivity() {
        startActivity(
            Intent(this, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )

        // Home is started first with a cleared task and the tutorial on top of it, so closing the
        // tutorial lands on home; any state other than ALL_SHOWN shows it.
        if (settingsRepository.getTutorialState(isRgbCompatible()) != TutorialState.ALL_SHOWN) {
            startActivity(Intent(this, TutorialActivity::class.java))
        }

        finish()
    }

    private fun showStartActivity(deleted: Boolean) {
        startActivity(Intent(this, StartActivity::class.java).apply {
            if (deleted) {
                // The extra is added only for a deleted account; otherwise receivers find it
                // absent.
                putExtra("extra_account_deleted", true)
            }
        })
        finish()
    }

    private fun showAppUpdateActivity(appUpdateType: AppUpdateType) {
        startActivity(Intent(this, AppUpdateActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .apply{
                // The update type travels as its toString() text, so the receiving screen must
                // read that same string form.
                putExtra("extra_app_update_type", appUpdateType.toString())
            })

        finish()
    }

}
