/*
 * Shows the smart extenders saved for a garden and lets the user start adding one. The garden id
 * comes from the launching intent, and the screen layout reacts to the view model's LiveData. The
 * add button shows only while the connection is via Bluetooth. The title's top anchor moves
 * depending on whether the list is empty.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartExtenderOverviewBinding
import nl.zenrivex.inliteapp.presentation.adapters.SmartExtenderSavedAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.SmartExtenderAddActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartExtenderOverviewActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivitySmartExtenderOverviewBinding
    private val viewModel: SmartExtenderOverviewViewModel by viewModel()

    /**
     * The adapter's items come only from smartExtenders via submitList; nothing else changes them.
     */
    private val smartExtenderSavedAdapter =
        SmartExtenderSavedAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_smart_extender_overview)
        binding.viewModel = viewModel
        // Needed so LiveData used in the bound layout updates with this activity's lifecycle.
        binding.lifecycleOwner = this

        binding.btnClose.setOnClickListener {
            this@SmartExtenderOverviewActivity.finish()
        }

        binding.add.setOnClickListener {
            openSmartExtenderAddActivity()
        }

        binding.list.adapter = smartExtenderSavedAdapter
        viewModel.smartExtenders.observe(this) {
            smartExtenderSavedAdapter.submitList(it)
        }

        // With no garden_id extra, setGardenId is never called and the view model keeps whatever
        // it starts with.
        intent?.getStringExtra("garden_id")?.let {
            viewModel.setGardenId(it)
        }

        viewModel.connectionState.observe(this){
            // A null connection state counts as not connected, so the add button is hidden.
            binding.add.visibility = if (it?.isConnectedViaBluetooth() == true) View.VISIBLE else View.GONE
        }

        viewModel.smartExtenders.observe(this){
            // With an empty list, the title sits below the icon. Otherwise it sits below the close
            // button. requestLayout applies the new constraint.
            val params = binding.title.layoutParams as ConstraintLayout.LayoutParams
            if (it.isEmpty()) {
                params.topToBottom = binding.icon.id
            } else {
                params.topToBottom = binding.btnClose.id
            }
            binding.title.requestLayout()
        }
    }


    private fun openSmartExtenderAddActivity() {
        startActivity(Intent(this, SmartExtenderAddActivity::class.java))
    }
}
