/*
 * Shows the smart lamps of one garden as a list and lets the user act on a tapped lamp. onCreate
 * hands the "garden_id" extra to the view model, observes its lamp list to feed the adapter and
 * the empty flag, and wires the back and add buttons. Tapping a reachable lamp opens a bottom
 * sheet whose entries rename the lamp, open the delete dialog or switch the lamp type through the
 * view model, while an unreachable lamp only gets a toast.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import nl.zenrivex.inliteapp.BuildConfig
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartLampOverviewBinding
import nl.zenrivex.inliteapp.databinding.DialogSmartLampBinding
import nl.zenrivex.inliteapp.presentation.adapters.SmartLampAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.DeleteLampDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.EditNameDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddActivity
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartLampOverviewActivity : BaseHardwareActivity(), SmartLampAdapter.SmartLampClickListener {

    private lateinit var binding: ActivitySmartLampOverviewBinding
    private val viewModel: SmartLampOverviewViewModel by viewModel()
    /**
     * Built at construction with this activity as click listener, so taps on rows arrive in
     * onItemClick.
     */
    private val adapter = SmartLampAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_lamp_overview)

        // Without the extra no garden id is set, so the view model's lamp LiveData never emits and
        // the observer below is never called.
        intent.getStringExtra("garden_id")?.let { gardenId ->
            viewModel.setGardenId(gardenId)
        }

        val smartLampsObserver = Observer<List<SmartLampUiModel>> { options ->
            binding.isEmpty = options.isEmpty()
            adapter.submitList(options)
        }
        viewModel.getSmartLamps().observe(this, smartLampsObserver)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnAdd.setOnClickListener { onTeachInStart() }

        // Data binding needs a lifecycle owner to keep LiveData expressions in the layout updated.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.rvSmartLamps.adapter = adapter
    }

    private fun onTeachInStart() {
        startActivity(Intent(this, SmartLampAddActivity::class.java))
    }

    private fun openSmartLampDialog(smartLamp: SmartLampUiModel) {
        val dialog = Dialog(this, R.style.MaterialDialogSheet)
        // Inflated with no parent, so the sheet's size comes from the window layout set further
        // down.
        val binding: DialogSmartLampBinding = DataBindingUtil
            .inflate(LayoutInflater.from(this), R.layout.dialog_smart_lamp, null, false)
        binding.firmwareVersion = smartLamp.firmwareVersion
        dialog.setContentView(binding.root)

        dialog.findViewById<View>(R.id.label_edit_name).setOnClickListener {
            // The sheet is dismissed first so only the name dialog stays on screen.
            dialog.dismiss()
            showEditNameDialog(smartLamp.smartLampId, smartLamp.name)
        }

        dialog.findViewById<View>(R.id.label_remove_lamp).setOnClickListener {
            dialog.dismiss()
            showDeleteLampDialog()
        }

        // Lamp type switching is only offered in debug builds
        if (BuildConfig.BUILD_TYPE.contentEquals("debug")) {
            dialog.findViewById<View>(R.id.label_change_to_white_only).visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.label_change_to_rgb).visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.label_change_to_rgbwi).visibility = View.VISIBLE
        }

        // These listeners are attached in every build type; whether the user can reach them
        // depends on the visibility set above.
        dialog.findViewById<View>(R.id.label_change_to_white_only).setOnClickListener {
            // The view model sends the type change to the lamp and then stores the new capability.
            viewModel.changeToWhiteOnly(smartLamp.smartLampId)
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.label_change_to_rgb).setOnClickListener {
            viewModel.changeToRgb(smartLamp.smartLampId)
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.label_change_to_rgbwi).setOnClickListener {
            viewModel.changeToRgbwi(smartLamp.smartLampId)
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        // Called after setContentView so the window is full width and anchored to the bottom,
        // giving a sheet.
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    override fun onItemClick(smartLamp: SmartLampUiModel) {
        if (!smartLamp.isReachable) {
            // Toast.show returns Unit, so this returns early and the sheet is not opened for
            // unreachable lamps.
            return Toast.makeText(
                this,
                getString(R.string.toast_smart_lamp_unreachable),
                Toast.LENGTH_SHORT
            ).show()
        }
        openSmartLampDialog(smartLamp)
    }

    private fun showEditNameDialog(deviceId: Int, deviceName: String) {
        // The fragment's callback passes back the id and new name, and the view model writes them
        // on an IO coroutine.
        EditNameDialogFragment.createInstance(deviceId, deviceName) { id, name ->
            viewModel.updateSmartLampName(id, name)
        }.show(supportFragmentManager, EditNameDialogFragment.TAG)
    }

    private fun showDeleteLampDialog() {
        // Confirming in the delete dialog starts the add screen; this activity does not call the
        // view model here.
        DeleteLampDialogFragment.createInstance {
            onTeachInStart()
        }.show(supportFragmentManager, DeleteLampDialogFragment.TAG)
    }

}
