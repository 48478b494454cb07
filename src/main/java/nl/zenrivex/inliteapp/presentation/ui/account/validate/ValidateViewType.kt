/*
 * Lists the three validation flows, each carrying the string resource shown as its label.
 */
package nl.zenrivex.inliteapp.presentation.ui.account.validate

import nl.zenrivex.inliteapp.R

enum class ValidateViewType(val label: Int) {
    CREATE_ACCOUNT(R.string.onboarding_create_account),
    COMPLETE_ACCOUNT(R.string.validate_email_code_complete),
    CHANGE_EMAIL(R.string.validate_email_code_change)
}
