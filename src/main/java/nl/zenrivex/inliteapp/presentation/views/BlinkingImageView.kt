/*
 * Stacks two image views in a frame and blinks the upper one. The constructor reads a duration, a
 * repeat count and two drawable ids from styled attributes, falling back to the defaults in
 * BlinkingImageViewKt. It adds firstImageView before secondImageView, so the second is drawn on
 * top. blink fades only that top view, uncovering the first one beneath it.
 */
package nl.zenrivex.inliteapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import nl.zenrivex.inliteapp.R

class BlinkingImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val duration: Long
    private val repeatCount: Int
    private val firstImage: Int
    private val secondImage: Int

    private val firstImageView: AppCompatImageView
    private val secondImageView: AppCompatImageView

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.BlinkingImageView, defStyleAttr, 0)
        duration = arr.getInt(R.styleable.BlinkingImageView_duration, DEFAULT_DURATION_IN_MS).toLong()
        repeatCount = arr.getInt(R.styleable.BlinkingImageView_repeatCount, DEFAULT_REPEAT_COUNT)
        // A missing image attribute gives resource id 0.
        firstImage = arr.getResourceId(R.styleable.BlinkingImageView_firstImage, 0)
        secondImage = arr.getResourceId(R.styleable.BlinkingImageView_secondImage, 0)
        arr.recycle()

        // One params object is shared by both children: full width and content height, so the two
        // images overlap in the frame.
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        firstImageView = AppCompatImageView(context)
        secondImageView = AppCompatImageView(context)
        firstImageView.layoutParams = layoutParams
        secondImageView.layoutParams = layoutParams
        addView(firstImageView)
        addView(secondImageView)
        if (firstImage > 0 && firstImage > 0) {
            setFirstImage(firstImage)
            setSecondImage(secondImage)
        }
    }

    fun setFirstImage(@DrawableRes firstSrc: Int) {
        firstImageView.setImageResource(firstSrc)
    }

    fun setSecondImage(@DrawableRes secondSrc: Int) {
        secondImageView.setImageResource(secondSrc)
    }

    /**
     * Each call starts a new opaque-to-transparent animation on the top view. With the default
     * infinite repeat count it keeps cycling, and each cycle lasts duration milliseconds (200 by
     * default).
     */
    fun blink() {
        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = this@BlinkingImageView.duration
            repeatCount = this@BlinkingImageView.repeatCount
        }
        secondImageView.startAnimation(alphaAnimation)
    }
}
