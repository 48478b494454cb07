/*
 * Hosts the smart bridge add flow by building a confirmation fragment for the device id taken from
 * the launching intent. It places that fragment in the container only on first creation, and the
 * back control finishes the activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeAddBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.confirmation.SmartBridgeConfirmationFragment

class SmartBridgeAddActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivitySmartBridgeAddBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_bridge_add)

        // A missing extra reads as 0, and that value is passed to the confirmation fragment
        // unchanged.
        val id = intent.getIntExtra("device_id", 0)

        val smartBridgeConfirmationFragment =
            SmartBridgeConfirmationFragment.newInstance(smartHubId =id)
        binding.actionBack.setOnClickListener {
            finish()
        }

        // On recreation the fragment manager restores the fragment already present, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(
                    R.id.smart_bridge_add_container_view,
                    smartBridgeConfirmationFragment
                )
                .commit()
        }
    }
}
