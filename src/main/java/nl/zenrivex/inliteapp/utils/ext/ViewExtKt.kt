/*
 * View helpers that show validation state through the project's button and edit-text styling, and
 * fade views out after a delay.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.Button
import android.widget.EditText

import nl.zenrivex.inliteapp.utils.ui.ButtonUtils
import nl.zenrivex.inliteapp.utils.ui.EditTextUtils

private const val DEFAULT_QUICK_ANIMATE_DURATION_IN_MS = 500L

fun Button.showValidation(valid: Boolean) {
    if (valid) {
        ButtonUtils.showEnabled(this)
    } else {
        ButtonUtils.showDisabled(this)
    }
}

fun EditText.showValidation(valid: Boolean) {
    if (valid) {
        EditTextUtils.showNormal(this)
    } else {
        EditTextUtils.showError(this)
    }
}

/**
 * The ViewPropertyAnimator starts on its own and takes alpha to 0 over 500 ms after delay. The
 * view stays visible at zero alpha and keeps its layout space.
 */
fun View.fadeOutLabelOnce(delay: Long) {
    this.animate().alpha(0f).setDuration(DEFAULT_QUICK_ANIMATE_DURATION_IN_MS).setStartDelay(delay)
}

/**
 * The fade is the same, but the view is set to GONE when the animation ends, so it no longer takes
 * space.
 */
fun View.fadeOutLabelAndRemoveOnce(delay: Long) {
    this.animate().alpha(0f)
        .setDuration(DEFAULT_QUICK_ANIMATE_DURATION_IN_MS).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            }).setStartDelay(delay)
}

/**
 * Same fade as fadeOutLabelOnce.
 */
fun View.fadeOutConnected(delay: Long) {
    this.animate().alpha(0f).setDuration(DEFAULT_QUICK_ANIMATE_DURATION_IN_MS).setStartDelay(delay)
}
