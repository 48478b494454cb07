/*
 * Shows the light zones of one garden in a list and opens a detail screen for the zone that is
 * tapped. The garden id arrives as an intent extra and is handed to the view model, whose
 * lightZones LiveData fills the adapter. The activity is also the adapter's click listener, so a
 * tap forwards the garden id, hub id and output id to LightZoneDetailActivity.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.overview

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityLightZoneOverviewBinding
import nl.zenrivex.inliteapp.presentation.adapters.LightZoneOverviewAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.light_zone.detail.LightZoneDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel

class LightZoneOverviewActivity : BaseHardwareActivity(), LightZoneOverviewAdapter.LightZoneOverviewItemListener {
    private lateinit var binding: ActivityLightZoneOverviewBinding
    private val viewModel: LightZoneOverviewViewModel by viewModel()
    private val adapter = LightZoneOverviewAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_light_zone_overview)

        // Without this extra the view model never receives a garden id, so its chain of LiveData
        // never starts and the list stays empty.
        intent.getStringExtra("garden_id")?.let { gardenId ->
            viewModel.setGardenId(gardenId)
        }

        viewModel.lightZones.observe(this) { lightZones ->
            lightZones?.let { adapter.submitList(it) }
        }

        with(binding) {
            actionBack.setOnClickListener { finish() }
            // Setting the lifecycle owner lets data-bound expressions in the layout follow
            // LiveData updates.
            lifecycleOwner = this@LightZoneOverviewActivity
            rvLightZones.adapter = adapter
        }
    }

    override fun onItemClick(lightZone: LightZoneOverviewUiModel) {
        startActivity(
                Intent(this, LightZoneDetailActivity::class.java)
                        .apply {
                            // The garden id is read again from this screen's own intent rather
                            // than from the view model, so it is null here if the extra was
                            // missing.
                            putExtra(
                                    "garden_id",
                                    intent.getStringExtra("garden_id")
                            )
                            putExtra("smart_hub_id", lightZone.smartHubId)
                            putExtra("output_id", lightZone.outputId)
                        }
        )
    }
}
