/*
 * Runs the motion detector firmware update screen. It reads the device id, firmware version and
 * name from the launching intent, hands them to the view model, and then binds the layout to that
 * view model. Buttons on the nested step layouts either call the view model or close the screen.
 * The one observer fills in the firmware version text.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.update

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityMotionDetectorUpdateBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateMotionDetectorActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivityMotionDetectorUpdateBinding
    private val viewModel: UpdateMotionDetectorViewModel by viewModel()

    companion object {
        const val DEVICE_ID = "device_id"
        const val MOTION_SENSOR_FIRMWARE_VERSION = "motion_sensor_firmware_version"
        const val MOTION_SENSOR_NAME = "motion_sensor_name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to 0 for the id and version and to an empty name, so setup
        // always receives values.
        viewModel.setup(
            intent.getIntExtra(DEVICE_ID, 0),
            intent.getIntExtra(MOTION_SENSOR_FIRMWARE_VERSION, 0),
            intent.getStringExtra(MOTION_SENSOR_NAME) ?: ""
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motion_detector_update)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupClickListeners()
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.firmwareVersion.observe(this) {
            // The version string is placed into the title resource's format argument, so a version
            // of 12 shows inside that sentence.
            binding.layoutMotionDetectorUpdateInfo.firmwareVersion.text =
                getString(R.string.motion_detector_update_info_title, it)
        }
    }

    private fun setupClickListeners() {
        binding.layoutMotionDetectorUpdateInfo.btnStartUpdate.setOnClickListener { viewModel.onUpdate() }
        binding.layoutMotionDetectorUpdateInstructions.btnHelp.setOnClickListener { viewModel.onHelp() }
        binding.layoutMotionDetectorUpdateInstructions.btnUpdate.setOnClickListener { viewModel.onStartUpdate() }
        binding.layoutMotionDetectorUpdated.btnPrimary.setOnClickListener { finish() }
        binding.layoutMotionDetectorUpdateFailed.btnSecondary.setOnClickListener { finish() }
        binding.layoutMotionDetectorUpdateTimeout.btnSecondary.setOnClickListener { finish() }
        // Retry from either the failed or the timeout step restarts discovery from scratch.
        binding.layoutMotionDetectorUpdateFailed.btnPrimary.setOnClickListener { viewModel.onRetry() }
        binding.layoutMotionDetectorUpdateTimeout.btnPrimary.setOnClickListener { viewModel.onRetry() }

        binding.btnCancel.setOnClickListener { finish() }
    }
}
