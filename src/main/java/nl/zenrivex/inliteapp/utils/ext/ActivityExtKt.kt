/*
 * Activity helpers for opening web pages, adding or replacing fragments, showing and hiding the
 * soft keyboard, and composing a support email. The email path builds an HTML body from device,
 * OS, locale, time and garden details, then appends a report for each Reportable device. It
 * converts that body to plain text and offers it through a chooser with a prefilled recipient and
 * subject.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.Reportable
import nl.zenrivex.inliteapp.presentation.ui.uimodel.GardenSupportEmailUiModel
import nl.zenrivex.inliteapp.utils.bold
import nl.zenrivex.inliteapp.utils.br

fun Activity.showInliteWebsite() {
    showUrl(getString(R.string.in_lite_website))
}

fun Activity.showInliteManualsWebsite() {
    showUrl(getString(R.string.in_lite_manuals))
}

fun Activity.showInLiteFacebook() {
    showUrl(getString(R.string.in_lite_facebook))
}

fun Activity.showUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}

fun <T : Fragment> FragmentActivity.showFragment(
    @IdRes viewId: Int,
    fragmentClass: KClass<T>,
    tag: String?,
    args: Bundle? = null,
    replace: Boolean = false
) {
    // With replace, the container's content is swapped without a back-stack entry; otherwise the
    // fragment is added on top, and back navigation removes it again.
    supportFragmentManager.beginTransaction().apply {
        if (replace) {
            replace(viewId, fragmentClass.java, args, tag)
        } else {
            addToBackStack(null)
            add(viewId, fragmentClass.java, args, tag)
        }
        commit()
    }
}

fun Activity.showKeyboard(view: View) {
    // The keyboard is requested only when the view actually took focus.
    val isFocusRequested = view.requestFocus()
    if (isFocusRequested) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new unattached View stands in so the call still has a view to read
    // a window token from.
    val focusedView = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Activity.showGardenSupportEmail(gardenSupportEmail: GardenSupportEmailUiModel?) {
    // On API 24 and up, the first of the configured locales is used; older versions read the
    // single deprecated locale field.
    val locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
    val message = buildString {
        append("<html><body><p>")
        append(getString(R.string.report_issue_email_body), br())
        append("${"Device:".bold()} ${Build.MANUFACTURER.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }} ${Build.MODEL}", br())
        append("${"OS:".bold()} Android ${Build.VERSION.RELEASE}", br())
        append("${"Country:".bold()} ${locale.country}", br())

        val sdfTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", ConfigurationCompat.getLocales(resources.configuration)[0])
        val currentTime: String = sdfTime.format(Date())

        append("${"Timezone:".bold()} $currentTime", br())
        append("${"App Version:".bold()} 2.0.1", br())
        append("${"Garden:".bold()} ${gardenSupportEmail?.garden?.id ?: "none"}", br())
        val informationEvents = gardenSupportEmail?.devices
        // devices grouped by their type, so the report lists devices of one kind together
        val smartDevicesPerType = informationEvents?.map { it.concreteDevice }?.groupBy { it::class }?.values?.flatten()
        val reportableNextToInformation = smartDevicesPerType?.mapNotNull { device ->
            val infoEvent = informationEvents?.find { it.deviceId == device.deviceId }
            if (device is Reportable) {
                // The flag is true only when an information event exists for the device and it is
                // not out of reach; devices that are not Reportable add nothing.
                device.htmlReport(infoEvent != null && !infoEvent.isOutOfReach)
            } else {
                null
            }
        }
        reportableNextToInformation?.forEach {
            append(it)
        }
        append("</p></body></html>")
    }

    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.report_issue_email_address)))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_issue_email_subject))
        // Html.fromHtml turns the HTML body into plain text and strips its formatting tags.
        putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message).toString())
    }
    try {
        // When no app handles the mailto intent, starting the chooser throws
        // ActivityNotFoundException, and a toast is shown instead.
        startActivity(Intent.createChooser(intent, null))
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG)
            .show()
    }
}
