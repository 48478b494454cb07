/*
 * Shows one smart hub and its light zones. Ids from the intent go to the view model, and its
 * smartHub and lightZones LiveData fill the binding and the list adapter. Renaming goes through an
 * edit dialog whose result returns to the view model. Tapping a zone opens its detail screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubDetailBinding
import nl.zenrivex.inliteapp.presentation.adapters.LightZoneOverviewAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.EditNameDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.light_zone.detail.LightZoneDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartHubDetailActivity : BaseHardwareActivity(), LightZoneOverviewAdapter.LightZoneOverviewItemListener {

    private lateinit var binding: ActivitySmartHubDetailBinding

    private val viewModel: SmartHubDetailViewModel by viewModel()
    private val adapter = LightZoneOverviewAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_hub_detail)

        // Ids are set only when garden_id is present. A missing smart_hub_id defaults to 0.
        intent.getStringExtra("garden_id")?.also { gardenId ->
            val smartHubId = intent.getIntExtra("smart_hub_id", 0)
            viewModel.setIds(gardenId, smartHubId)
        }

        viewModel.smartHub.observe(this) { smartHub ->
            smartHub?.also {
                binding.smartHub = it
                // The listener is set again on each emission, so the dialog always opens with the
                // latest id and name.
                binding.actionChangeName.setOnClickListener {
                    showEditNameDialog(smartHub.deviceId, smartHub.name)
                }
            }
        }

        viewModel.lightZones.observe(this) { lightZones ->
            adapter.submitList(lightZones)
        }

        binding.actionBack.setOnClickListener { finish() }
        // Binding expressions that read LiveData refresh only once a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.rvLightZones.adapter = adapter
    }

    private fun showEditNameDialog(deviceId: Int, deviceName: String) {
        EditNameDialogFragment.createInstance(deviceId, deviceName) { id, name ->
            viewModel.updateTransformerName(id, name)
        }.show(supportFragmentManager, EditNameDialogFragment.TAG)
    }

    override fun onItemClick(lightZone: LightZoneOverviewUiModel) {
        val intent = Intent(this, LightZoneDetailActivity::class.java).also {
            // The garden id is read again from this activity's intent and may be null if the extra
            // was absent.
            it.putExtra("garden_id", this@SmartHubDetailActivity.intent.getStringExtra("garden_id"))
            it.putExtra("smart_hub_id", lightZone.smartHubId)
            it.putExtra("output_id", lightZone.outputId)
        }
        startActivity(intent)
    }
}
