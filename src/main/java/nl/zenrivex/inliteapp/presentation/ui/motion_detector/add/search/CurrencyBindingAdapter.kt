/*
 * Shows the bound view while the search state is Searching or Connecting; other states make it
 * invisible but keep its space.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search

import android.view.View
import androidx.databinding.BindingAdapter

object CurrencyBindingAdapter {
    @JvmStatic
    @BindingAdapter("motionDetectorAddSearchState")
    fun bind(view: View, state: SearchingState?) {
        // A null state leaves the visibility as it is.
        state ?: return

        when (state) {
            SearchingState.Searching,
            SearchingState.Connecting -> view.visibility = View.VISIBLE

            else -> view.visibility = View.INVISIBLE
        }
    }
}
