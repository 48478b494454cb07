/*
 * A NestedScrollView whose touch scrolling can be switched off through isScrollingEnabled. When it
 * is false, both overrides return false without calling super, so the view neither scrolls nor
 * intercepts gestures, which reach its children instead.
 */
package nl.zenrivex.inliteapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    var isScrollingEnabled = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isScrollingEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollingEnabled && super.onInterceptTouchEvent(ev)
    }
}
