/*
 * Hosts the smart bridge discovery screen. On each resume it checks Bluetooth, with this activity
 * as the listener, and connects hardware. When canDetectBridge is called back, it starts the mesh
 * Bluetooth listener, switches to the default network and adds the discovery fragment. On every
 * stop it switches back to the active garden.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeDiscoveryBinding
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoveryFragment
import org.koin.android.ext.android.inject

class SmartBridgeDiscoverActivity : BaseHardwareActivity(), BaseHardwareActivity.AbleToDetectBridgeListener {

    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    private lateinit var binding: ActivitySmartBridgeDiscoveryBinding
    private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase by inject()
    private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_bridge_discovery)
        // Finishing leads to onStop, which switches back to the active garden.
        binding.actionBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()

        // Passing this makes canDetectBridge the callback. Because onResume runs again on each
        // return to the screen, the check repeats too.
        checkBluetooth(this)
        connectHardware()
    }

    override fun onStop() {
        super.onStop()
        switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
    }

    /**
     * The transaction uses add rather than replace, so each call puts one more discovery fragment
     * into the container instead of swapping out the existing one.
     */
    override fun canDetectBridge() {
        // Start bluetooth listener
        (application as MyApplication).meshServiceHelper.startBluetoothListener()
        // Subscribed without handlers, and the fragment transaction below is not chained to its
        // result.
        switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues())
            .subscribe()

        // Add the discovery fragment
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.smart_bridge_add_container_view,
                SmartBridgeDiscoveryFragment::class.java,
                null
            )
            .commit()
    }
}
