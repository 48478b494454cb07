package nl.zenrivex.inliteapp.presentation.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.login.LoginShareCodeActivity

/**
 * Shown to a logged-in user whose account holds no garden. The user creates a garden (after the
 * Bluetooth and location check) or joins one with a share code; a joined garden opens Home.
 */
class NoGardensActivity : BaseHardwareActivity(), BaseHardwareActivity.AbleToDetectBridgeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_gardens)
        ButterKnife.bind(this)

        findViewById<View>(R.id.action_create_garden).setOnClickListener {
            checkBluetooth(this)
            connectHardware()
        }
        findViewById<View>(R.id.action_use_share_code).setOnClickListener {
            // LoginShareCodeActivity answers RESULT_OK once the garden is joined.
            startActivityForResult(Intent(this, LoginShareCodeActivity::class.java), REQUEST_JOIN_GARDEN)
        }
    }

    override fun onPause() {
        stopHardwareActivity()
        super.onPause()
    }

    override fun canDetectBridge() {
        startActivity(Intent(this, GardenAddActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_JOIN_GARDEN && resultCode == RESULT_OK) {
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    companion object {
        private const val REQUEST_JOIN_GARDEN = 20
    }
}
