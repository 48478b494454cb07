/*
 * Shows one light zone of a garden: its name, its icon and the smart lamps on it, with actions to
 * rename the zone or change its icon. Ids from the launching intent go to
 * LightZoneDetailViewModel. Its smartLamps and lightZone LiveData drive the lamp adapter and the
 * data-bound layout. Each time the zone changes, its device is looked up in the device-info
 * repository, and the edit buttons are wired only for a smart hub. Both edit buttons open
 * ConfigureLightZoneDialogFragment, and icon choices from the icon adapter are passed back to the
 * view model.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone.detail

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.databinding.ActivityLightZoneDetailBinding
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.adapters.LightZoneIconAdapter
import nl.zenrivex.inliteapp.presentation.adapters.SmartLampAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone.ConfigureLightZoneState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LightZoneDetailActivity : BaseHardwareActivity(), SmartLampAdapter.SmartLampClickListener,
    LightZoneIconAdapter.LightZoneIconListener {

    private lateinit var binding: ActivityLightZoneDetailBinding
    private var iconDialog: AlertDialog? = null

    private val viewModel: LightZoneDetailViewModel by viewModel()
    internal val deviceInfoRepository by inject<DefaultDeviceInfoEventRepository>()

    private val adapter = SmartLampAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_light_zone_detail)

        // Without a garden id, setIds is never called, so the view model gets none of the ids.
        val gardenId = intent.getStringExtra("garden_id")

        gardenId?.let {
            // Missing extras fall back to 0, which is still a usable output index.
            val outputId = intent.getIntExtra("output_id", 0)
            val smartHubId = intent.getIntExtra("smart_hub_id", 0)
            viewModel.setIds(gardenId, outputId, smartHubId)
        }

        // When isRgbCompatible is false, the list is never submitted and the lamp list stays
        // empty.
        viewModel.smartLamps.observe(this) { smartLamps ->
            if (isRgbCompatible()) {
                adapter.submitList(smartLamps)
            }
        }

        viewModel.lightZone.observe(this) { lightZone ->
            binding.lightZone = lightZone
            lightZone?.let {
                // An unnamed zone gets a label from its 1-based output, so outputId 0 is shown
                // through line_x with 1.
                binding.lightZoneName =
                    if (it.name.isEmpty()) getString(R.string.line_x, lightZone.outputId + 1)
                    else lightZone.name

                intent.getStringExtra("garden_id")?.let {

                    // Name and icon can only be edited when the zone belongs to a smart hub
                    runBlocking {
                        // runBlocking holds the calling thread until the lookup returns. A missing
                        // device or one that is not a SmartHub leaves both buttons without
                        // listeners.
                        deviceInfoRepository.findByIdSuspended(it, lightZone.deviceId)
                    }?.run { concrete as? SmartHub }?.run {
                        // Inside run, this is the SmartHub, so the dialog gets the hub's deviceId
                        // rather than the zone's.
                        binding.actionChangeName.setOnClickListener { openEditName(lightZone, this) }
                        binding.actionChangeIcon.setOnClickListener { openIcon(lightZone, this) }
                    }

                }
            }
        }

        binding.actionBack.setOnClickListener { finish() }
        binding.lifecycleOwner = this
        binding.rvLightZones.adapter = adapter
    }

    override fun onItemClick(smartLamp: SmartLampUiModel) {
        // Only unreachable lamps react to a click; a click on a reachable lamp does nothing.
        if (!smartLamp.isReachable) {
            Toast.makeText(
                this,
                getString(R.string.toast_smart_lamp_unreachable),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun openEditName(lightZone: LightZone, smartHub: SmartHub) {
        // The dialog opens in the SET_NAME state only, with the zone's outputId converted to Int.
        ConfigureLightZoneDialogFragment.createInstance(
            smartHub.deviceId,
            lightZone.outputId.toInt(),
            listOf(ConfigureLightZoneState.SET_NAME)
        ).show(supportFragmentManager, ConfigureLightZoneDialogFragment.TAG)
    }

    private fun openIcon(lightZone: LightZone, smartHub: SmartHub) {
        ConfigureLightZoneDialogFragment.createInstance(
            smartHub.deviceId,
            lightZone.outputId.toInt(),
            listOf(ConfigureLightZoneState.SET_ICON)
        ).show(supportFragmentManager, ConfigureLightZoneDialogFragment.TAG)
    }

    /**
     * deviceId and outputId are ignored; the view model applies the icon to the ids it got from
     * setIds.
     */
    override fun chooseIcon(deviceId: Int, outputId: Int, iconId: Int) {
        iconDialog?.cancel()
        viewModel.setOutputIcon(iconId)
    }
}
