/*
 * Fills an update-status snackbar layout with the title and progress of a device firmware update.
 * The fragment observes the view model's update state, and each state it receives sets the title
 * and subtitle of the snackbar. Which device is updating, and how far along it is, comes from
 * static fields of RemoteUpdateWebSocketClient, not from the view model. The updating states
 * attach a progress observer, and each new state removes the observers attached before it. One
 * local runnable is shared by every callback and tracks the running hub title alternation, so
 * later states can cancel it.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.acknowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.SnackbarDeviceUpdateBinding
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState
import nl.zenrivex.inliteapp.utils.PROGRESS_VALUE_FROM_WHICH_WE_SHOW_PILL_ALTERNATION_TEXT
import nl.zenrivex.inliteapp.utils.ext.alternateBetweenTwoTexts
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceUpdateDialog : Fragment() {
    private lateinit var binding: SnackbarDeviceUpdateBinding
    /**
     * Koin supplies this view model. The layout also reads it through the binding.
     */
    private val viewModel: NewAcknowledgedViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        super.onCreate(savedInstanceState)

        binding = SnackbarDeviceUpdateBinding.inflate(layoutInflater, container, false)
        // Setting the view lifecycle as owner lets LiveData expressions in the layout refresh, and
        // stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Declared outside the observer so that it persists across every state emission, letting a
        // completed or failed hub update cancel the alternation started during an earlier updating
        // state.
        var runnable: Runnable? = null

        viewModel.updateState.observe(viewLifecycleOwner) { state ->
            val currentDeviceUpdating = RemoteUpdateWebSocketClient.currentDeviceUpdating
            val lastDeviceUpdating = RemoteUpdateWebSocketClient.lastDeviceUpdating
            // Without this, progress observers from earlier states would pile up, and stale
            // observers could overwrite the subtitle or restart the hub title alternation.
            RemoteUpdateWebSocketClient.currentUpdateProgress.removeObservers(viewLifecycleOwner)

            when (state) {
                HomeUpdateSnackbarState.UPDATE_COMPLETED -> {
                    // If the last device is none of the three types, the title keeps whatever an
                    // earlier state set, and only the subtitle changes.
                    if (lastDeviceUpdating is SmartLamp) {
                        binding.snackbarText.setText(getString(R.string.notification_firmware_smart_lamp_update_title))
                    } else if (lastDeviceUpdating is SmartExtender) {
                        binding.snackbarText.setText(getString(R.string.notification_firmware_smart_extender_update_title))
                    } else if (lastDeviceUpdating is SmartHub) {
                        // The alternation is cancelled before the fixed title is set, otherwise a
                        // pending callback could replace the completed title.
                        runnable?.let { binding.snackbarText.removeCallbacks(it) }
                        binding.snackbarText.setText(getString(R.string.notification_firmware_smart_hub_update_title))
                    }
                    binding.snackbarSubtitle.setText(getString(R.string.notification_firmware_update_completed))
                }
                HomeUpdateSnackbarState.UPDATE_FAILED -> {
                    if (lastDeviceUpdating is SmartLamp) {
                        binding.snackbarText.setText(getString(R.string.notification_firmware_smart_lamp_update_title))
                    } else if (lastDeviceUpdating is SmartExtender) {
                        binding.snackbarText.setText(getString(R.string.notification_firmware_smart_extender_update_title))
                    } else if (lastDeviceUpdating is SmartHub) {
                        // Same cancellation as in the completed branch, so the failed title stays
                        // in place.
                        runnable?.let { binding.snackbarText.removeCallbacks(it) }
                        binding.snackbarText.setText(getString(R.string.notification_firmware_smart_hub_update_title))
                    }
                    binding.snackbarSubtitle.setText(getString(R.string.notification_firmware_update_failed))
                }
                HomeUpdateSnackbarState.UPDATING_SMART_HUB -> {
                    val alternationArray = intArrayOf(
                        R.string.notification_firmware_smart_hub_update_title,
                        R.string.notification_firmware_smart_hub_update_title_alternate
                    )
                    RemoteUpdateWebSocketClient.currentUpdateProgress.observe(
                        viewLifecycleOwner
                    ) { progress ->
                        // Near the end of a hub update the title alternates between two texts
                        if ((progress ?: 0.0) >= PROGRESS_VALUE_FROM_WHICH_WE_SHOW_PILL_ALTERNATION_TEXT) {
                            // A null progress counts as 0. For example, 94.0 starts the
                            // alternation and 93.9 keeps the fixed title. The previous
                            // alternation is stopped first, so only one runs.
                            runnable?.let { binding.snackbarText.removeCallbacks(it) }
                            // Keeps the new handle so that the next progress value or a final
                            // state can remove it.
                            runnable =
                                binding.snackbarText.alternateBetweenTwoTexts(
                                    3000,
                                    alternationArray
                                )
                        } else {
                            binding.snackbarText.setText(getString(R.string.notification_firmware_smart_hub_update_title))
                        }
                        // The value is truncated, not rounded, so 42.7 shows as "(42%)". If no
                        // device is set, the template prints "null" as the name.
                        binding.snackbarSubtitle.setText(
                            "${currentDeviceUpdating?.updateDeviceName} (${(progress ?: 0.0).toInt()}%)"
                        )

                    }
                }
                HomeUpdateSnackbarState.UPDATING_SMART_LAMP -> {
                    binding.snackbarText.setText(getString(R.string.notification_firmware_smart_lamp_update_title))
                    RemoteUpdateWebSocketClient.currentUpdateProgress.observe(
                        viewLifecycleOwner
                    ) { progress ->
                        binding.snackbarSubtitle.setText("${currentDeviceUpdating?.updateDeviceName} (${(progress ?: 0.0).toInt()}%)")

                    }
                }
                HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER -> {
                    binding.snackbarText.setText(getString(R.string.notification_firmware_smart_extender_update_title))
                    RemoteUpdateWebSocketClient.currentUpdateProgress.observe(
                        viewLifecycleOwner
                    ) { progress ->
                        binding.snackbarSubtitle.setText("${currentDeviceUpdating?.updateDeviceName} (${(progress ?: 0.0).toInt()}%)")
                    }
                }
                else -> {}
            }

        }

        return binding.root
    }
}
