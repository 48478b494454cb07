/*
 * Loads a drawable, tints it with a color resource, and sets it as the view's only compound
 * drawable.
 */
package nl.zenrivex.inliteapp.utils.ext

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun AppCompatTextView.setDrawableWithTint(drawableResourceId: Int, colorResourceId: Int) {
    val drawable = AppCompatResources.getDrawable(
        context,
        drawableResourceId
    )?.let {
        DrawableCompat.wrap(it)
    }
    drawable?.let {
        DrawableCompat.setTint(
            it,
            ContextCompat.getColor(
                context,
                colorResourceId
            )
        )
    }
    // The drawable goes in the right slot only; the other three slots are cleared, and a missing
    // drawable clears all four.
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}
