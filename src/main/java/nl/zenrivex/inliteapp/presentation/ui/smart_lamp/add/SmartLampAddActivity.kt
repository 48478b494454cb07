/*
 * Hosts the smart lamp add flow: it inflates the data-bound layout and places the discovery
 * fragment in the container view as the first screen of that flow.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.add
import androidx.fragment.app.commit
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartLampAddBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery.SmartLampDiscoveryFragment

class SmartLampAddActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivitySmartLampAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_lamp_add)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment already present and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<SmartLampDiscoveryFragment>(R.id.smart_lamp_add_container_view)
            }
        }
    }

}
