/*
 * Hosts the email validation flow in one container and picks its first screen from the type and
 * email in the start intent. Account creation or completion starts at the email entry fragment,
 * which calls onNext after a code is sent to swap in the PIN fragment. An email change goes
 * straight to the PIN fragment.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityValidateEmailBinding
import nl.zenrivex.inliteapp.presentation.ui.account.validate.email.EnterEmailFragment
import nl.zenrivex.inliteapp.presentation.ui.account.validate.pin.ValidateEmailPinFragment
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity

private const val VALIDATE_EMAIL = "validate_email"
private const val VALIDATE_TYPE = "validate_type"

class ValidateEmailActivity : BaseHardwareActivity() {
    private lateinit var binding: ActivityValidateEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val validateEmail = intent.getStringExtra(VALIDATE_EMAIL)
        val validateType = intent.getIntExtra(VALIDATE_TYPE, 0)
        // The type travels as its ordinal, and any number with no matching entry falls back to
        // CREATE_ACCOUNT; for example, 7 finds nothing and gives CREATE_ACCOUNT.
        val type = ValidateViewType.values().find { it.ordinal == validateType }
            ?: ValidateViewType.CREATE_ACCOUNT

        binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_email)

        val fragment: Fragment = when (type) {
            ValidateViewType.CREATE_ACCOUNT -> EnterEmailFragment.newInstance(type, validateEmail)
            ValidateViewType.COMPLETE_ACCOUNT -> EnterEmailFragment.newInstance(type, validateEmail)
            // This flow has no entry step, so a missing email reaches the PIN fragment as an empty
            // string.
            ValidateViewType.CHANGE_EMAIL -> ValidateEmailPinFragment.newInstance(
                type, validateEmail ?: ""
            )
        }

        // After recreation the fragment manager restores its own fragments, so replacing only on
        // first creation keeps the restored screen and back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.holder_validate_email, fragment)
                .commit()
        }
    }

    fun onNext(email: String, state: ValidateViewType) {
        val fragment = ValidateEmailPinFragment.newInstance(state, email)

        // Adding to the back stack lets Back return to the email entry screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.holder_validate_email, fragment)
            .addToBackStack(ValidateEmailActivity::class.simpleName)
            .commit()
    }

    companion object {
        fun startActivity(context: Context, type: ValidateViewType, email: String? = null) {
            val intent = Intent(context, ValidateEmailActivity::class.java).apply {
                putExtra(VALIDATE_TYPE, type.ordinal)
                putExtra(VALIDATE_EMAIL, email)
            }
            context.startActivity(intent)
        }
    }
}
