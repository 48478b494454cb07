/*
 * Tints a switch's thumb and track according to whether it is disabled, checked or unchecked.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.content.res.ColorStateList

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import nl.zenrivex.inliteapp.R

fun SwitchCompat.setTrackTint(color: Int, disabledColor: Int) {
    val thumbColor = ContextCompat.getColor(context, R.color.background)

    // ColorStateList takes the first matching state set. A disabled switch gets disabledColor, an
    // enabled checked one gets color, and the empty set catches enabled unchecked ones with
    // disabledColor.
    val trackSelector = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(
            disabledColor,
            color,
            disabledColor

        )
    )

    // The thumb is disabledColor only when disabled, and otherwise the background color whether
    // checked or not.
    val thumbSelector = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(
            disabledColor,
            thumbColor,
            thumbColor

        )
    )

    thumbDrawable.setTintList(thumbSelector)
    trackDrawable.setTintList(trackSelector)
}
