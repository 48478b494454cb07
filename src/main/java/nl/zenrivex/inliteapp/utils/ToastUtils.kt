/*
 * Shows long toasts for failed email calls and short toasts for failed API calls; the API path
 * checks connectivity first, so a missing network overrides the caller's text.
 */
package nl.zenrivex.inliteapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.api.ErrorResponse

object ToastUtils {

    fun showEmailFailureToast(context: Context, error: ErrorResponse?) {
        // Only a non-null error with code 400 gets the invalid-address text; a null error or any
        // other code gets the generic retry text.
        if (error != null && error.code == 400) {
            Toast.makeText(context, context.getText(R.string.email_address_is_invalid), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, context.getText(R.string.something_went_wrong_please_retry), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Resolves the string resource and delegates to the String overload, so the connectivity check
     * still applies.
     */
    fun showAPIFailureToast(context: Context, resId: Int) {
        showAPIFailureToast(context, context.getString(resId))
    }

    @JvmOverloads
    fun showAPIFailureToast(
        context: Context,
        message: String? = context.getString(R.string.no_api_connection)
    ) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni: NetworkInfo? = cm.activeNetworkInfo
        val displayMessage: String?

        //check internet connection
        displayMessage = if (ni != null && ni.isConnected) {
            message
        } else {
            context.getString(R.string.no_internet_connection)
        }
        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show()
    }

}
