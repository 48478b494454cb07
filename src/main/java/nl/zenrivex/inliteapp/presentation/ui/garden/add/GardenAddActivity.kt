/*
 * Hosts the add-garden flow. On a fresh start it places GardenNameFragment in the activity's
 * fragment container, and later steps replace it in that same container. When the activity is
 * destroyed, it asks the view model to make sure a garden is active.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityGardenAddBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.garden.add.name.GardenNameFragment

class GardenAddActivity : BaseHardwareActivity() {

    private val viewModel by viewModel<GardenAddViewModel>()
    private lateinit var binding: ActivityGardenAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_garden_add)

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment_container_garden_add, GardenNameFragment.createInstance())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is recreated, so this check can run more than once
        // during one flow.
        viewModel.ensureActiveGarden()
    }
}
