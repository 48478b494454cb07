/*
 * Shows a garden's devices together with their firmware update status. onCreate binds the layout
 * and hands the optional garden id extra to the view model. It then observes three view model
 * streams: the update state sets the subtitle, the device list feeds the adapter, and the smart
 * bridge fills or hides the bridge section. The adapter reports update button clicks back through
 * UpdateButtonClickListener. Extender updates run through the view model, while move updates open
 * UpdateMotionDetectorActivity.
 */
package nl.zenrivex.inliteapp.presentation.ui.devices

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityDevicesOverviewBinding
import nl.zenrivex.inliteapp.domain.model.DeviceOverview
import nl.zenrivex.inliteapp.presentation.adapters.DevicesOverviewAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.update.UpdateMotionDetectorActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DevicesOverviewActivity : BaseHardwareActivity(),
    DevicesOverviewAdapter.UpdateButtonClickListener {

    private val viewModel: DevicesOverviewViewModel by viewModel()

    private lateinit var binding: ActivityDevicesOverviewBinding

    /**
     * Created when the activity is constructed, with the activity as its listener, so update
     * button clicks in the rows come back to the two overrides at the bottom.
     */
    private val adapter = DevicesOverviewAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before any observer below refers to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_devices_overview)

        binding.appVersion = "2.0.1"
        binding.updatesSubtitle = getString(R.string.updates_subtitle_everything_up_to_date)

        // Without this extra the view model never gets a garden id, so its per-garden device info
        // source stays unset.
        intent.getStringExtra("garden_id")?.let { gardenId ->
            viewModel.setGardenId(gardenId)
        }

        // Maps the shared update state to the subtitle. For example, UPDATE_FAILED shows the
        // has-updates text, and UPDATING_SMART_LAMP shows the updating text.
        viewModel.updateState.observe(this) { updateState ->
            when (updateState) {
                HomeUpdateSnackbarState.UPDATE_COMPLETED -> {
                    binding.updatesSubtitle =
                        getString(R.string.updates_subtitle_everything_up_to_date)
                }
                HomeUpdateSnackbarState.UPDATE_FAILED -> {
                    binding.updatesSubtitle = getString(R.string.updates_subtitle_has_updates)
                }
                // All three device kinds that can be updating share the same subtitle.
                HomeUpdateSnackbarState.UPDATING_SMART_HUB,
                HomeUpdateSnackbarState.UPDATING_SMART_LAMP,
                HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER -> {
                    binding.updatesSubtitle = getString(R.string.updates_updating)
                }
                else -> {
                    // Every other state, including a null value, shows the up-to-date subtitle.
                    binding.updatesSubtitle =
                        getString(R.string.updates_subtitle_everything_up_to_date)
                }
            }
        }

        viewModel.devicesList.observe(this) { devices ->
            adapter.submitList(devices)
        }

        // A null bridge hides the layout again, so no stale bridge data stays on screen.
        viewModel.smartBridge.observe(this) { bridge ->
            bridge?.let { b ->
                binding.smartBridgeLayout.root.visibility = View.VISIBLE

                // The labels live in the included bridge layout, so they are looked up from its
                // root. The device id is formatted into the default name.
                binding.smartBridgeLayout.root.findViewById<AppCompatTextView>(R.id.label_name).text =
                    getString(R.string.smart_bridge_default_name, b.deviceId.toString())
                binding.smartBridgeLayout.root.findViewById<AppCompatTextView>(R.id.label_firmware_version).text =
                    getString(
                        R.string.updates_version_installed,
                        b.firmwareVersion.toString()
                    )
            } ?: run {
                binding.smartBridgeLayout.root.visibility = View.GONE
            }
        }

        with(binding) {
            actionBack.setOnClickListener {
                this@DevicesOverviewActivity.finish()
            }

            // Lets the binding observe LiveData for as long as this activity's lifecycle allows.
            lifecycleOwner = this@DevicesOverviewActivity

            listDevices.adapter = adapter
        }
    }

    /**
     * Extender updates start in place through the view model, and progress returns through the
     * observed update state.
     */
    override fun onUpdateSmartExtenderButtonClick(item: DeviceOverview) {
        viewModel.doManualUpdate(item)
    }

    override fun onUpdateSmartMoveButtonClick(item: DeviceOverview) {
        // Moves are updated on a separate screen, which receives the item's firmware version, name
        // and device id as extras.
        Intent(this, UpdateMotionDetectorActivity::class.java).apply {
            putExtra("motion_sensor_firmware_version", item.firmwareVersion)
            putExtra("motion_sensor_name", item.deviceName)
            putExtra("device_id", item.deviceId)
            startActivity(this)
        }
    }
}
