/*
 * Screen for finding a new Smart Hub. Each resume checks Bluetooth, passing the activity itself as
 * the listener, then connects hardware. When canDetectBridge is called back, it starts the
 * application's Bluetooth listener and switches to the default network. Destroying the screen
 * switches back to the active garden.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubDiscoveryBinding
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity.AbleToDetectBridgeListener
import org.koin.android.ext.android.inject

/**
 * Discover new Smart Hub activity
 */
class SmartHubDiscoverActivity : BaseHardwareActivity(), AbleToDetectBridgeListener {

	private val switchToActiveGardenUseCase: SwitchToActiveGardenUseCase by inject()
	private val switchToDefaultNetworkUseCase: SwitchToDefaultNetworkUseCase by inject()

	private lateinit var binding: ActivitySmartHubDiscoveryBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_hub_discovery)
		// Finishing here leads to onDestroy, which restores the active garden.
		binding.actionBack.setOnClickListener {
			finish()
		}
	}

	override fun onResume() {
		super.onResume()

		checkBluetooth(this)
		connectHardware()
	}

	override fun onDestroy() {
		super.onDestroy()

		// Switch back to active garden
		switchToActiveGardenUseCase.get(SwitchToActiveGardenUseCase.RequestValues()).subscribe()
	}

	/**
	 * Both use case calls here and in onDestroy are subscribed without handlers, so their results
	 * and errors are not observed.
	 */
	override fun canDetectBridge() {
		(application as MyApplication).meshServiceHelper.startBluetoothListener()

		// Switch to the default network
		switchToDefaultNetworkUseCase.get(SwitchToDefaultNetworkUseCase.RequestValues()).subscribe()
	}
}
