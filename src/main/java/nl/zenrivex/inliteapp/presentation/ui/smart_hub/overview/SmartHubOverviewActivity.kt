/*
 * Lists a garden's smart hubs, taking the garden id from the launching intent and handing it to
 * the view model, which then feeds the list and the connection state. The add button shows only
 * while that state reports a Bluetooth connection. Tapping a hub opens its detail screen with the
 * same garden id and the hub's device id.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubOverviewBinding
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.adapters.SmartHubOverviewAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail.SmartHubDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.SmartHubDiscoverActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartHubOverviewActivity : BaseHardwareActivity(),
    SmartHubOverviewAdapter.SmartHubOverviewItemListener {
    private val viewModel: SmartHubOverviewViewModel by viewModel()
    private val adapter = SmartHubOverviewAdapter(this)
    private lateinit var binding: ActivitySmartHubOverviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_hub_overview)

        // Without a garden_id extra the view model never gets an id, so the list stays empty and
        // the add button gets no click listener.
        intent.getStringExtra("garden_id")?.let { gardenId ->
            viewModel.setGardenId(gardenId)

            binding.actionAdd.setOnClickListener {
                startActivity(Intent(this, SmartHubDiscoverActivity::class.java))
            }
        }

        viewModel.connectionState.observe(this) { connectionState ->
            binding.actionAdd.visibility = if (connectionState?.isConnectedViaBluetooth() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewModel.smartHubs
            .observe(this) {
                adapter.submitList(it)
            }

        binding.actionBack.setOnClickListener { finish() }

        // Lets binding expressions in the layout observe LiveData for this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.rvSmartLamps.adapter = adapter
    }

    override fun onItemClick(smartHub: SmartHub) {
        startActivity(
            Intent(
                this,
                SmartHubDetailActivity::class.java
            ).apply {
                // Copies this screen's garden_id extra, which is passed on as is even if null.
                putExtra(
                    "garden_id",
                    intent.getStringExtra("garden_id")
                )
                putExtra(
                    "smart_hub_id",
                    smartHub.deviceId
                )
            }
        )
    }
}
