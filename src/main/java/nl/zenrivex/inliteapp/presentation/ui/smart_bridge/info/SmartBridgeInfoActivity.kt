/*
 * Shows the smart bridge info screen, whose image, icon and texts come from the view model's
 * state. The next button first moves the state from the power step to the internet step. Only a
 * later press opens the discover screen and closes this one.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeInfoBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.SmartBridgeDiscoverActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartBridgeInfoActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivitySmartBridgeInfoBinding
    private val viewModel by viewModel<SmartBridgeInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_bridge_info)
        // Lets the layout observe the view model's LiveData fields and refresh when the state
        // changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.actionBack.setOnClickListener { finish() }

        binding.actionNext.setOnClickListener {
            if (viewModel.state.value == SmartBridgeInfoState.InternetConnected) {
                startActivity(Intent(this, SmartBridgeDiscoverActivity::class.java))
                finish()
            } else {
                viewModel.showInternetConnected()
            }
        }
    }

}
