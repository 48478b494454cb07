/*
 * Shows one garden's detail screen: data-binding adapters turn a GardenDetailViewState into title,
 * subtitle, status animation and button dimming, and the activity wires navigation around them.
 * The garden id comes from the "garden_id" intent extra. It is handed to GardenDetailViewModel,
 * and the same extra is passed on to every screen opened from here. The view model's viewState
 * drives binding.state, and the device shortcuts get click handlers only once that state reaches
 * CONNECTED. A bottom menu offers renaming, done through an edit dialog and repository calls on
 * IO, and removal, whose OK result closes this screen with OK too.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.detail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityGardenDetailBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.devices.DevicesOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.light_zone.overview.LightZoneOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.MotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.RemoveGardenActivity
import nl.zenrivex.inliteapp.presentation.ui.settings.ShareGardenActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview.SmartHubOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview.SmartLampOverviewActivity
import nl.zenrivex.inliteapp.presentation.views.LimitByBytesEditText
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ext.showKeyboard
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils
import nl.zenrivex.inliteapp.utils.ui.ButtonUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sets the status title for the three unconnected states; for CONNECTED or null the text is left
 * as it was.
 */
@BindingAdapter("gardenDetailConnectionTitle")
fun AppCompatTextView.gardenDetailConnectionTitle(state: GardenDetailViewState?) {
    val textResId = when (state) {
        GardenDetailViewState.GARDEN_NOT_ACTIVE -> R.string.garden_not_active_title
        GardenDetailViewState.CONNECTING -> R.string.garden_connecting_title
        GardenDetailViewState.GARDEN_NOT_CONNECTED -> R.string.not_connected_to_garden
        else -> null
    }
    if (textResId != null) setText(textResId)
}

/**
 * Uses the same mapping as the title but picks the matching description; CONNECTED or null leaves
 * the text untouched.
 */
@BindingAdapter("gardenDetailConnectionSubTitle")
fun AppCompatTextView.gardenDetailConnectionSubTitle(state: GardenDetailViewState?) {
    val textResId = when (state) {
        GardenDetailViewState.GARDEN_NOT_ACTIVE -> R.string.garden_not_active_description
        GardenDetailViewState.CONNECTING -> R.string.garden_connecting_description
        GardenDetailViewState.GARDEN_NOT_CONNECTED -> R.string.garden_settings_stand_in_reach_of_transformer
        else -> null
    }

    if (textResId != null) setText(textResId)
}

/**
 * Error states show a static error background with the animation stopped on frame 0; CONNECTING
 * clears the background and plays the spinner; CONNECTED and null change nothing.
 */
@BindingAdapter("gardenDetailConnectionStateIcon")
fun LottieAnimationView.gardenDetailConnectionStateIcon(state: GardenDetailViewState?) {
    when (state) {
        GardenDetailViewState.GARDEN_NOT_ACTIVE -> {
            setBackgroundResource(R.drawable.ic_error)
            cancelAnimation()
            setFrame(0)
        }
        GardenDetailViewState.CONNECTING -> {
            setAnimation(R.raw.loading_spinner)
            setBackgroundResource(0)
            playAnimation()
        }
        GardenDetailViewState.GARDEN_NOT_CONNECTED -> {
            setBackgroundResource(R.drawable.ic_error)
            setFrame(0)
            cancelAnimation()
        }
        else -> {
        }
    }
}

/**
 * Visibility depends only on whether the context is RGB compatible; the bound value is ignored, so
 * the binding merely triggers the check.
 */
@BindingAdapter("gardenDetailRgbCompatibility")
fun View.gardenDetailRgbCompatibility(notUsed: Boolean) {
    if (context.isRgbCompatible()) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Only the alpha changes, so buttons look dimmed in every state but CONNECTED, for example 0.4
 * while CONNECTING; enabling and clicks are not touched here.
 */
@BindingAdapter("gardenDetailButtonEnabled")
fun View.gardenDetailButtonEnabled(state: GardenDetailViewState?) {
    alpha = if (state == GardenDetailViewState.CONNECTED) {
        1f
    } else {
        0.4f
    }
}

class GardenDetailActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivityGardenDetailBinding
    private val viewModel: GardenDetailViewModel by viewModel()
    private val gardenRepository: SmartGardenRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_garden_detail)
        val gardenId = intent.getStringExtra("garden_id")
        // Without a garden_id nothing is loaded, and the switch, share and menu actions get no
        // handlers.
        if (gardenId != null) {
            viewModel.setGardenId(gardenId)
            // The click starts switchGarden in a coroutine and then calls switchToActive, which
            // itself switches the garden, posts the switch event and points device info at this
            // garden.
            binding.actionSwitchGarden.setOnClickListener {
                lifecycleScope.launch {
                    gardenRepository.switchGarden(gardenId)
                }
                viewModel.switchToActive(gardenId)
            }
            binding.actionShareGarden.setOnClickListener {
                shareGarden(gardenId)
            }
            binding.actionOpenMenu.setOnClickListener {
                openDialog(gardenId)
            }
        }

        viewModel.gardenName.observe(this) {
            binding.gardenName = it
        }

        // viewState is read once here, so this observer holds the one combined LiveData built by
        // its getter.
        viewModel.viewState.observe(this) {
            binding.state = it

            // The shortcut handlers are attached only when a CONNECTED state arrives, so until
            // then these buttons have no listener from this code; each CONNECTED emission sets
            // them again.
            val id = intent.getStringExtra("garden_id")
            if (id != null && it == GardenDetailViewState.CONNECTED) {
                binding.actionOpenLightZones.setOnClickListener {
                    openActivity(id, LightZoneOverviewActivity::class.java)
                }

                binding.actionOpenSmartHubs.setOnClickListener {
                    openActivity(id, SmartHubOverviewActivity::class.java)
                }

                binding.actionOpenSmartLamps.setOnClickListener {
                    openActivity(id, SmartLampOverviewActivity::class.java)
                }

                binding.actionOpenSmartMoves.setOnClickListener {
                    openActivity(id, MotionDetectorActivity::class.java)
                }

                binding.actionOpenSmartExtenders.setOnClickListener {
                    openActivity(id, SmartExtenderOverviewActivity::class.java)
                }

                binding.actionOpenSmartBridge.setOnClickListener {
                    openActivity(id, SmartBridgeDetailActivity::class.java)
                }

                binding.actionOpenUpdates.setOnClickListener {
                    openActivity(id, DevicesOverviewActivity::class.java)
                }
            }
        }

        binding.actionBack.setOnClickListener {
            finish()
        }
        // Gives the binding a lifecycle owner so LiveData bound in the layout follows this
        // activity.
        binding.lifecycleOwner = this
    }

    /**
     * A successful removal means this garden is gone, so the screen returns OK to its own caller
     * and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RemoveGardenActivity.REMOVE_GARDEN && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every sub-screen gets the same "garden_id" extra key that onCreate reads.
     */
    private fun <T> openActivity(gardenId: String, classToOpen: Class<T>) {
        val intent = Intent(this, classToOpen)
        intent.putExtra("garden_id", gardenId)
        startActivity(intent)
    }

    /**
     * Builds a full-width bottom sheet; each action starts its flow and then cancels the sheet.
     */
    private fun openDialog(gardenId: String) {
        val dialog = Dialog(this, R.style.MaterialDialogSheet)
        dialog.setContentView(R.layout.dialog_garden_detail)
        dialog.findViewById<View>(R.id.action_edit_garden_name)
            .setOnClickListener {
                showEditGardenNameDialog(gardenId)
                dialog.cancel()
            }

        dialog.findViewById<View>(R.id.action_delete_garden)
            .setOnClickListener {
                removeGarden(gardenId)
                dialog.cancel()
            }
        dialog.setCancelable(true)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    private fun showEditGardenNameDialog(gardenId: String) {
        lifecycleScope.launch {
            // Waits in a coroutine until the garden on screen is loaded; the field is prefilled
            // with its name.
            val garden = gardenRepository.findByIdSuspend(gardenId)
            val builder = AlertDialog.Builder(this@GardenDetailActivity)
            val inflater = layoutInflater
            // Inflated against the root for layout params but not attached; the AlertDialog owns
            // the view.
            val dialogView = inflater.inflate(R.layout.dialog_edit_garden_name, binding.root as? ViewGroup, false)
            val editButton = dialogView.findViewById<Button>(R.id.edit)
            val nameInput = dialogView.findViewById<LimitByBytesEditText>(R.id.garden_name)
            // Starts empty when the garden is not found.
            nameInput.setText(garden?.name ?: "")
            // The edit button follows the byte-limited field's validity and is enabled only while
            // the input is valid.
            nameInput.setListener(object : LimitByBytesEditText.Listener {
                override fun onInputValid() {
                    ButtonUtils.showEnabled(editButton)
                }

                override fun onInputInvalid() {
                    ButtonUtils.showDisabled(editButton)
                }
            })

            builder.setView(dialogView)
            val alertDialog = builder.create()

            editButton.setOnClickListener {
                val name = nameInput.text.toString()
                // The header shows the new name at once, before the repository calls in
                // updateGardenName run.
                binding.gardenName = name
                updateGardenName(name, alertDialog, gardenId)
            }
            alertDialog.show()

            // Posted so keyboard and cursor placement run after the dialog view is attached,
            // putting the cursor after the prefilled name.
            dialogView.post {
                showKeyboard(nameInput)
                val text = nameInput.text
                if (text != null) {
                    nameInput.setSelection(text.length)
                }
            }
        }
    }

    /**
     * Runs on IO: saves the name, then refreshes the active garden and uses that result to decide
     * on closing. Dismissal goes through runOnUiThread since dialogs must be touched on the main
     * thread; both SUCCESS and ERROR close it, and any other status leaves it open.
     */
    private fun updateGardenName(name: String, alertDialog: AlertDialog, gardenId: String) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            gardenRepository.updateGardenName(gardenId, name)
            val resource = gardenRepository.updateActiveGarden(gardenId)

            when (resource.status) {
                Resource.Status.SUCCESS -> runOnUiThread {
                    alertDialog.dismiss()
                }
                Resource.Status.ERROR -> runOnUiThread {
                    alertDialog.dismiss()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Started for result with REMOVE_GARDEN so onActivityResult can close this screen after
     * removal.
     */
    private fun removeGarden(gardenId: String) {
        val intent = Intent(this, RemoveGardenActivity::class.java)
        intent.putExtra("garden_id", gardenId)
        startActivityForResult(intent, RemoveGardenActivity.REMOVE_GARDEN, ActivityUtils.getAnimationBundle(this))
    }

    /**
     * The share screen is opened without expecting a result.
     */
    private fun shareGarden(gardenId: String) {
        val intent = Intent(this, ShareGardenActivity::class.java)
        intent.putExtra("garden_id", gardenId)
        startActivity(intent, ActivityUtils.getAnimationBundle(this))
    }
}
