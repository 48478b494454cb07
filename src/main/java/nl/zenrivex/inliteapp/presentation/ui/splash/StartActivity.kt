/*
 * Landing screen with register, login, manual and share-code actions. onCreate binds the layout,
 * calls connectHardware, shows a snackbar when the activity was started with
 * EXTRA_ACCOUNT_DELETED, wires the click listeners and reveals the text and button once they are
 * laid out. Register resets the tutorial to SHOW_ALL, then either runs the Bluetooth and hardware
 * calls or opens BluetoothPermissionActivity. When the base class reports a bridge through
 * canDetectBridge, the add-garden screen opens. onPause always calls stopHardwareActivity, while
 * connectHardware is called only from onCreate and the register button.
 */
package nl.zenrivex.inliteapp.presentation.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.login.LoginActivity
import nl.zenrivex.inliteapp.presentation.ui.login.LoginShareCodeActivity
import nl.zenrivex.inliteapp.presentation.ui.onboarding.BluetoothPermissionActivity
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialState
import nl.zenrivex.inliteapp.utils.PermissionsHelper
import nl.zenrivex.inliteapp.utils.ShareUtils
import org.koin.android.ext.android.inject

class StartActivity : BaseHardwareActivity(), BaseHardwareActivity.AbleToDetectBridgeListener {

    private val settingsRepository: DefaultSettingsRepository by inject()
    private val smartGardenRepository: SmartGardenRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding_start)
        ButterKnife.bind(this)
        connectHardware()
        maybeShowAccountDeleted()

        setOnClickListeners()

        // Once laid out, shift the text holder and the button up by half the button's height and show them.
        val button = findViewById<AppCompatButton>(R.id.action_register)
        // The listener stays registered, so it runs on every layout pass; because translationY is
        // assigned rather than added, the offset does not build up. For a button measured at 96
        // px, both views end up 48 px higher.
        button.viewTreeObserver.addOnGlobalLayoutListener {
            findViewById<LinearLayoutCompat>(R.id.holder_text).translationY =
                -(button.measuredHeight.toFloat() / 2f)
            findViewById<LinearLayoutCompat>(R.id.holder_text).visibility = View.VISIBLE
            button.translationY = -(button.measuredHeight / 2f)
            button.visibility = View.VISIBLE
        }
    }

    private fun setOnClickListeners() {
        findViewById<AppCompatButton>(R.id.action_register)
            .setOnClickListener {
                // This is set before the permission check, so both branches leave the full
                // tutorial queued.
                settingsRepository.setTutorialState(TutorialState.SHOW_ALL)

                // Without location permission, the Bluetooth and hardware calls are skipped and
                // the permission screen opens instead.
                if (PermissionsHelper.hasLocationPermission(this)) {
                    checkBluetooth(this)
                    connectHardware()
                } else {
                    startActivity(Intent(this, BluetoothPermissionActivity::class.java))
                }
            }
        findViewById<TextView>(R.id.action_login)
            .setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
            }

        findViewById<TextView>(R.id.action_manual).setOnClickListener {
            ShareUtils.openUrl(this, getString(R.string.in_lite_manuals))
        }
        findViewById<TextView>(R.id.action_use_share_code).setOnClickListener {
            // putExtras copies every extra this activity was started with, EXTRA_ACCOUNT_DELETED
            // included, onto the share-code intent.
            startActivity(Intent(this, LoginShareCodeActivity::class.java).putExtras(intent))
        }
    }

    override fun onPause() {
        stopHardwareActivity()
        super.onPause()
    }

    /**
     * This is the AbleToDetectBridgeListener callback, and each call starts a new
     * GardenAddActivity.
     */
    override fun canDetectBridge() {
        startActivity(Intent(this, GardenAddActivity::class.java))
    }

    private fun maybeShowAccountDeleted() {
        // Only the key's presence matters; its value is never read.
        if (intent.hasExtra(EXTRA_ACCOUNT_DELETED)) {
            Snackbar.make(
                findViewById<View>(android.R.id.content),
                getString(R.string.account_is_deleted),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        const val EXTRA_ACCOUNT_DELETED = "extra_account_deleted"
    }
}
