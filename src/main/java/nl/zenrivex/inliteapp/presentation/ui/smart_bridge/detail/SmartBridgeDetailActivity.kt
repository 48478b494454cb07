/*
 * Runs the smart bridge detail screen by binding its layout to SmartBridgeDetailViewModel and
 * reacting to two LiveData streams from it. The state stream sets the services subtitle and
 * decides which URLs the Apple, Amazon and Google items open: setup guides when Connected, feature
 * pages otherwise. The smartBridge stream fills in the firmware version and wires the delete
 * action to a dialog for that bridge's deviceId. A garden id from the intent is passed to the view
 * model before the observers are attached.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeDetailBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.delete.SmartBridgeDeleteDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info.SmartBridgeInfoActivity

class SmartBridgeDetailActivity : BaseHardwareActivity() {

    private val viewModel by viewModel<SmartBridgeDetailViewModel>()

    private lateinit var binding: ActivitySmartBridgeDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_bridge_detail)

        // setGardenId is only called when the intent carries a "garden_id" string extra.
        intent.getStringExtra("garden_id")?.apply { viewModel.setGardenId(this) }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Each emission replaces all three click listeners, so the items open the URLs for the
        // latest state. Any state other than Connected, Empty included, takes the else branch.
        viewModel.state.observe(this) {
            if (it == SmartBridgeDetailState.Connected) {
                binding.servicesSubtitle = getString(R.string.smart_service_how_to_connect)
                binding.itemApple.rootView.setOnClickListener {
                    openUrl(R.string.smart_service_how_to_connect_apple_url)
                }
                binding.itemAmazon.rootView.setOnClickListener {
                    openUrl(R.string.smart_service_how_to_connect_amazon_url)
                }
                binding.itemGoogle.rootView.setOnClickListener {
                    openUrl(R.string.smart_service_how_to_connect_google_url)
                }
            } else {
                binding.servicesSubtitle = getString(R.string.smart_service_see_functionalities)
                binding.itemApple.rootView.setOnClickListener {
                    openUrl(R.string.smart_service_see_functionalities_apple_url)
                }
                binding.itemAmazon.rootView.setOnClickListener {
                    openUrl(R.string.smart_service_see_functionalities_amazon_url)
                }
                binding.itemGoogle.rootView.setOnClickListener {
                    openUrl(R.string.smart_service_see_functionalities_google_url)
                }
            }
        }

        // A null bridge or a null firmware version shows the unknown string, and the delete
        // listener is only set while a bridge is present.
        viewModel.smartBridge.observe(this) {
            binding.firmwareVersion = it?.firmwareVersion?.toString() ?: getString(R.string.unknown)
            it?.apply {
                // Copying deviceId into a local makes the click lambda keep the value from this
                // emission.
                val deviceId = deviceId
                binding.layoutSmartBridgeInfo.actionDelete.setOnClickListener {
                    openDeleteDialog(deviceId)
                }
            }
        }

        binding.actionBack.setOnClickListener {
            finish()
        }

        binding.actionAddSmartBridge.setOnClickListener {
            startActivity(Intent(this, SmartBridgeInfoActivity::class.java))
        }

        binding.lifecycleOwner = this
    }

    /**
     * The string resource holds the URL, and an ACTION_VIEW intent opens it. startActivity throws
     * ActivityNotFoundException if no app can handle the intent.
     */
    private fun openUrl(@StringRes resource: Int) {
        val url = getString(resource)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * The TAG names the dialog in the fragment manager, and createInstance receives the deviceId
     * of the bridge last observed.
     */
    private fun openDeleteDialog(deviceId: Int) {
        SmartBridgeDeleteDialogFragment.createInstance(deviceId)
            .show(supportFragmentManager, SmartBridgeDeleteDialogFragment.TAG)
    }
}
