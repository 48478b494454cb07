/*
 * Reserves a gap the height of the divider drawable above every row except adapter position 0,
 * then paints the drawable into those gaps. getItemOffsets and onDraw must use the same first-row
 * test and the same height, or dividers would overlap rows or leave empty gaps.
 */
package nl.zenrivex.inliteapp.presentation.views

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable between the rows of a vertical list; the first row gets no divider
 * above it.
 */
open class CustomItemDecoration(
    private val dividerDrawable: Drawable
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the adapter position rather than the child index, because child 0 is just the
        // topmost row on screen.
        if (parent.getChildAdapterPosition(view) == 0) return
        outRect.top = dividerDrawable.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val bottom = child.top - params.topMargin
            val top = bottom - dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
    }
}
