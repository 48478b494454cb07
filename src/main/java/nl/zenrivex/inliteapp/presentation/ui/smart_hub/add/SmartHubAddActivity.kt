/*
 * Screen for adding a smart hub, which hosts SmartHubConfirmationFragment built from the device id
 * and hub type. Callers launch it through startActivity, which writes both values as int extras
 * under the keys in SmartHubAddActivityKt. onCreate reads them back and adds the fragment to the
 * container.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubAddBinding
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.confirmation.SmartHubConfirmationFragment

class SmartHubAddActivity : BaseHardwareActivity() {

    private lateinit var binding: ActivitySmartHubAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_hub_add)
        // A missing extra reads as 0 for both the device id and the type value.
        val deviceId = intent.getIntExtra(BUNDLE_DEVICE_ID, 0)
        val smartHubTypeValue = intent.getIntExtra(BUNDLE_SMART_HUB_TYPE, 0)
        // findWithDefault is passed the ordinal written by startActivity, so reordering
        // SmartHubType's constants changes which type an int maps to.
        val smartHubType = SmartHubType.findWithDefault(smartHubTypeValue)
        val fragment = SmartHubConfirmationFragment.newInstance(
            smartHubId = deviceId,
            type = smartHubType
        )
        binding.actionBack.setOnClickListener { finish() }
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.smart_hub_add_container_view, fragment)
        }
    }

    companion object {

        fun startActivity(context: Context, deviceId: Int, smartHubType: SmartHubType) {
            context.startActivity(Intent(context, SmartHubAddActivity::class.java).apply {
                putExtra(BUNDLE_DEVICE_ID, deviceId)
                // Stored as an ordinal int, not the enum itself; onCreate turns it back into a
                // SmartHubType.
                putExtra(BUNDLE_SMART_HUB_TYPE, smartHubType.ordinal)
            })
        }
    }

}
