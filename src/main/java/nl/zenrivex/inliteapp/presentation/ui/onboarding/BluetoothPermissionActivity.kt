/*
 * Lets the user start Bluetooth setup with one button, using checkBluetooth and connectHardware
 * from BaseHardwareActivity. The class implements AbleToDetectBridgeListener. When its
 * canDetectBridge callback arrives, this screen closes and GardenAddActivity opens.
 */
package nl.zenrivex.inliteapp.presentation.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import butterknife.ButterKnife
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity

class BluetoothPermissionActivity : BaseHardwareActivity(), BaseHardwareActivity.AbleToDetectBridgeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bluetooth_permission)

        ButterKnife.bind(this)

        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<Button>(R.id.request_permission).setOnClickListener {
            checkBluetooth(this)
            connectHardware()
        }
    }

    override fun canDetectBridge() {
        // finish only marks the activity to close, so startActivity below still runs. The result
        // is that this screen is not left on the back stack.
        finish()

        val intent = Intent(this, GardenAddActivity::class.java)
        startActivity(intent)
    }
}
