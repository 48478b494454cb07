/*
 * A ColorPickerView that ignores touches while disabled. When isEnabled is false, onTouchEvent
 * returns false before super runs, so the selector does not move.
 */
package nl.zenrivex.inliteapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.skydoves.colorpickerview.ColorPickerView

class CustomColorPickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ColorPickerView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return isEnabled && super.onTouchEvent(event)
    }
}
