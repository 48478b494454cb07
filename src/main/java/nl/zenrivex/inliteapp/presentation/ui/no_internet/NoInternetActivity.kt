/*
 * Shown while there is no network connection. Each time the screen resumes, it asks
 * ConnectivityManager whether a connection exists and reports the answer to NoInternetViewModel.
 * The view model's LiveData then emits true or false. On false, the observer opens HomeActivity in
 * a new, cleared task and finishes this screen. The secondary button opens the system settings so
 * the user can connect.
 */
package nl.zenrivex.inliteapp.presentation.ui.no_internet

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityNoInternetBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.utils.ext.isConnectedOrConnecting
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoInternetActivity : BaseHardwareActivity() {

    lateinit var binding: ActivityNoInternetBinding
    private val viewModel by viewModel<NoInternetViewModel>()

    private var connectivityManager: ConnectivityManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_internet)
        // If this lookup returns null, onResume takes the fallback branch every time and reports
        // the network as unavailable.
        connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)

        // Fires only after onResume has posted a value. A true value does nothing, so the screen
        // stays open until a later resume finds a connection.
        viewModel.gardenNotConnected.observe(this) { gardenNotConnected ->
            if (!gardenNotConnected) {
                val intent = Intent(this, HomeActivity::class.java)
                // The clear-task flags drop this screen and anything under it, so Back from home
                // does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        }

        binding.actionSecondary.setOnClickListener {
            // This action opens the top-level system settings page.
            val wifiSettingsIntent = Intent(Settings.ACTION_SETTINGS)
            startActivity(wifiSettingsIntent)
        }
    }

    override fun onResume() {
        super.onResume()

        // Report to the view model whether the device currently has a network connection.
        connectivityManager?.takeIf { it.isConnectedOrConnecting() }
            ?.let { viewModel.setNetworkAvailable() } ?: run { viewModel.setNetworkUnAvailable() }
    }

}
