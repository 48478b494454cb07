/*
 * Shows an introductory screen that offers to start teach-in for a smart lamp or to leave. The
 * companion launcher opens it only for contexts where isRgbCompatible() holds. On the screen, the
 * teach-in button hands off to SmartLampAddActivity, and back and skip just close it.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivitySmartLampStartBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddActivity
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible

class SmartLampStartActivity : BaseHardwareActivity() {

    private val viewModel: SmartLampStartViewModel by inject()
    private lateinit var binding: ActivitySmartLampStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_lamp_start)

        binding.actionBack.setOnClickListener { finish() }
        // Finishing right after starting the add screen drops this intro from the back stack, so
        // leaving the add screen does not return here.
        binding.actionStartTeachIn.setOnClickListener {
            startTeachIn()
            finish()
        }
        binding.actionSkip.setOnClickListener { finish() }
    }

    private fun startTeachIn() = startActivity(Intent(this, SmartLampAddActivity::class.java))

    companion object {

        fun startActivity(context: Context) {
            // If the check is false, the call does nothing, so callers can invoke it
            // unconditionally.
            if (context.isRgbCompatible()) {
                context.startActivity(
                    Intent(
                        context,
                        SmartLampStartActivity::class.java
                    )
                )
            }
        }
    }
}
