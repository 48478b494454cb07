/*
 * Hosts the Smart Extender add flow: it inflates the data-bound layout and wires the close button
 * to finish the activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartExtenderAddBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity

class SmartExtenderAddActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivitySmartExtenderAddBinding
    private val viewModel: SmartExtenderAddViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit, so it must be assigned here before any view access, such as the
        // listener below.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_smart_extender_add
        )

        binding.btnClose.setOnClickListener { finish() }
    }
}
