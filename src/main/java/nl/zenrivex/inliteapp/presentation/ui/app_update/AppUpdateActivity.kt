/*
 * Shows an app update prompt whose title and mandatory flag come from an AppUpdateType name passed
 * in the intent extra. Starting the update opens the app's store listing. Postponing checks login
 * through an Rx chain held in compositeDisposable, which onDestroy clears. A logged-in user then
 * has the active garden refreshed in a coroutine and goes to home or the no-gardens screen, and
 * anyone else goes to the start screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.app_update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityAppUpdateBinding
import nl.zenrivex.inliteapp.domain.model.AppUpdateType
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.NoGardensActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import org.koin.android.ext.android.inject

class AppUpdateActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivityAppUpdateBinding

    /**
     * Holds the postpone subscription so onDestroy can dispose it; a login result that arrives
     * after destroy is then never delivered.
     */
    private val compositeDisposable = CompositeDisposable()
    private val schedulerProvider: AndroidSchedulerProvider by inject()
    private val userRepository: DefaultUserRepository by inject()
    private val gardenRepository: SmartGardenRepository by inject()

    companion object {
        // The value must be the exact name of an AppUpdateType constant, because onCreate passes
        // it to valueOf, which throws IllegalArgumentException for any other string.
        const val EXTRA_APP_UPDATE_TYPE = "extra_app_update_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_update)
        binding.setLifecycleOwner(this)

        val toolbar = binding.toolbarHeader.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        binding.toolbarHeader.findViewById<ImageView>(R.id.back).visibility = View.INVISIBLE

        binding.btnStartUpdate.setOnClickListener { startUpdate() }
        binding.btnPostponeUpdate.setOnClickListener { postponeUpdate() }

        // Without this extra, setupToolbar never runs, so the title and the mandatory binding
        // variable keep whatever the layout gives them.
        intent.getStringExtra(EXTRA_APP_UPDATE_TYPE)?.let {
            val appUpdateType = AppUpdateType.valueOf(it)
            setupToolbar(appUpdateType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    private fun setupToolbar(appUpdateType: AppUpdateType) {
        // MANDATORY sets the binding flag to true and OPTIONAL to false; any other type changes
        // neither the title nor the flag.
        when (appUpdateType) {
            AppUpdateType.MANDATORY -> {
                binding.toolbarHeader.findViewById<TextView>(R.id.toolbar_title).setText(R.string.mandatory_update_title)
                binding.setMandatoryUpdate(true)
            }
            AppUpdateType.OPTIONAL -> {
                binding.toolbarHeader.findViewById<TextView>(R.id.toolbar_title).setText(R.string.optional_update_title)
                binding.setMandatoryUpdate(false)
            }
            else -> Unit
        }

        // Hides the back arrow again after the title is set, whichever branch ran.
        binding.toolbarHeader.findViewById<ImageView>(R.id.back).visibility = View.INVISIBLE
    }

    private fun startUpdate() {
        try {
            // A market: URI needs an installed store app to handle it. If none exists,
            // startActivity throws ActivityNotFoundException, and the catch opens the same listing
            // over https instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationContext.packageName)))
        } catch (exception: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)))
        }
    }

    private fun postponeUpdate() {
        // isLoggedIn() runs on the calling thread when the Single is built. subscribeOn only moves
        // the emission. Logged in goes on through syncGardens, not logged in to the start screen.
        Single.just(userRepository.isLoggedIn())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { showStartScreen() },
                onSuccess = {
                    if (it) syncGardens() else showStartScreen()
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Each show method starts its target and then finishes this activity, so pressing Back there
     * does not return to the update prompt.
     */
    private fun showHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun showStartScreen() {
        startActivity(Intent(this, StartActivity::class.java))
        finish()
    }

    private fun showNoGardensScreen() {
        startActivity(Intent(this, NoGardensActivity::class.java))
        finish()
    }

    private fun syncGardens() {
        // The coroutine is cancelled with the activity's lifecycle. Home follows when a garden is
        // active, else the no-gardens screen.
        lifecycleScope.launch {
            // updateActiveGarden is awaited before the check below, so the null test reads the
            // refreshed active garden, not the old one.
            gardenRepository.updateActiveGarden()
            if (gardenRepository.getActiveGardenSuspend() != null) showHomeScreen() else showNoGardensScreen()
        }
    }
}
