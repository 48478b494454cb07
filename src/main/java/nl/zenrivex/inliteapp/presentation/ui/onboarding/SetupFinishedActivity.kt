/*
 * Shows the setup-complete screen, with the toolbar title and a description that names the active
 * garden. The next button opens ValidateEmailActivity with an animation, passing on every extra
 * this screen was started with.
 */
package nl.zenrivex.inliteapp.presentation.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import butterknife.ButterKnife
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.utils.ui.ActivityUtils
import org.koin.android.ext.android.inject

class SetupFinishedActivity : BaseHardwareActivity() {

    val gardenRepository: SmartGardenRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setup_finished)

        ButterKnife.bind(this)

        setToolbarTitle(getString(R.string.done_exclamation))
        setDescription()
        setOnClickListener()
    }

    private fun setDescription() {
        // runBlocking waits on the main thread for the suspend call, so the description is filled
        // in before onCreate returns.
        val garden = runBlocking { gardenRepository.getActiveGardenSuspend() }

        // If there is no active garden, garden is null and null is passed as the format argument.
        findViewById<TextView>(R.id.description).text = getString(R.string.setup_finished_description, garden?.name)
    }

    private fun setOnClickListener() {
        findViewById<Button>(R.id.next).setOnClickListener {

            val intent = Intent(this, ValidateEmailActivity::class.java)
            // Copies all extras from the intent that started this screen, so data given to
            // onboarding reaches the email validation screen.
            intent.putExtras(this@SetupFinishedActivity.intent)
            startActivity(intent, ActivityUtils.getAnimationBundle(this))
        }
    }
}
