/*
 * Data binding adapters that set ImageView images from a drawable or a resource id, and show or
 * hide a ConstraintLayout pill according to snackbar states. Both state adapters share hidePill,
 * which slides the pill up, marks it GONE and then resets its offset.
 */
package nl.zenrivex.inliteapp.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager
import android.animation.ObjectAnimator
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.home.HomeSnackbarState
import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState

class DataBindingAdapters {
    companion object {
        @BindingAdapter("drawableSrc")
        @JvmStatic
        fun setImageResource(
            imageView: ImageView,
            drawable: Drawable
        ) {
            imageView.setImageDrawable(drawable)
        }

        /**
         * This overload lets a binding expression pass an Int resource id to android:src rather
         * than a drawable.
         */
        @BindingAdapter("android:src")
        @JvmStatic
        fun setImageResource(
            imageView: ImageView,
            iconId: Int
        ) {
            imageView.setImageResource(iconId)
        }

        @BindingAdapter("fadeOut")
        @JvmStatic
        fun fadeOut(
            view: ConstraintLayout,
            state: HomeSnackbarState?,
        ) {
            when (state) {
                // Connected states make the pill visible at once; hidePill then removes it after a
                // 1000 ms delay plus a 500 ms slide.
                HomeSnackbarState.CONNECTED_VIA_SMART_BRIDGE,
                HomeSnackbarState.CONNECTED_VIA_BLUETOOTH -> {
                    TransitionManager.beginDelayedTransition(view)
                    view.visibility = View.VISIBLE
                    hidePill(view)
                }
                else -> view.visibility = View.VISIBLE
            }
        }

        @BindingAdapter("updatePillState")
        @JvmStatic
        fun updatePillState(
            view: ConstraintLayout,
            state: HomeUpdateSnackbarState?,
        ) {
            when (state) {
                HomeUpdateSnackbarState.UPDATING_SMART_HUB,
                HomeUpdateSnackbarState.UPDATING_SMART_EXTENDER,
                HomeUpdateSnackbarState.UPDATING_SMART_LAMP -> {
                    val animation = AnimationUtils.loadAnimation(
                        view.context,
                        R.anim.update_pill_show
                    ).apply {
                        // The show animation waits 1000 ms before it starts playing.
                        startOffset = 1000
                    }
                    view.visibility = View.VISIBLE
                    view.startAnimation(animation)
                }
                // NONE slides the pill away; the delayed transition animates the layout changes
                // that follow.
                HomeUpdateSnackbarState.NONE -> {
                    TransitionManager.beginDelayedTransition(view)
                    hidePill(view)
                }
                else -> {}
            }
        }

        private fun hidePill(view: ConstraintLayout) {
            // translationY is in pixels, so the pill moves 300 px upward.
            val animator = ObjectAnimator.ofFloat(view, "translationY", -300f).apply {
                startDelay = 1000
                duration = 500
            }
            animator.start()
            // The listener is attached after start() but still before the end, because the
            // animator first waits out its start delay.
            animator.doOnEnd {
                view.visibility = View.GONE
                // Resetting the offset means the next time the pill is shown it appears at its
                // laid-out position.
                view.translationY = 0f
            }
        }
    }
}
