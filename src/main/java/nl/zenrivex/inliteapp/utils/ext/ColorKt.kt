/*
 * Scales a colour's alpha and keeps its red, green and blue: 0x80FF0000 with factor 0.5 gets alpha
 * 128 x 0.5 = 64.
 */
package nl.zenrivex.inliteapp.utils.ext

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * The same colour with its alpha multiplied by factor (0..1).
 */
@ColorInt
fun @receiver:ColorInt Int.adjustAlpha(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

/**
 * Renamed on the JVM because the extension above also compiles to a static adjustAlpha(int,
 * float).
 */
@ColorInt
@JvmName("adjustAlphaOf")
fun adjustAlpha(@ColorInt color: Int, factor: Float): Int = color.adjustAlpha(factor)
