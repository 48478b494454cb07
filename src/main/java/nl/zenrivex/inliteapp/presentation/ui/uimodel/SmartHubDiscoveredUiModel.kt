/*
 * Holds one discovered smart hub for display and supplies a binding adapter that animates
 * layoutDiscoveryFound between the top and bottom of its ConstraintLayout as the discovery state
 * changes.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.SmartHubType
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery.SmartHubDiscoverState

data class SmartHubDiscoveredUiModel(
        val deviceId: Int,
        val icon: Int,
        val name: String,
        var configured: Boolean,
        val type: SmartHubType
) {
    companion object {
        @BindingAdapter("smartHubDiscoveryConstraints")
        @JvmStatic
        fun smartHubDiscoveryConstraints(constraintLayout: ConstraintLayout, state: SmartHubDiscoverState) {
            // Called before applyTo, so the constraint change below animates instead of jumping.
            TransitionManager.beginDelayedTransition(constraintLayout)
            val constraintSet = ConstraintSet()
            // Starts from the layout's current constraints, so only the edits below change.
            constraintSet.clone(constraintLayout)

            when (state) {
                SmartHubDiscoverState.FOUND -> {
                    // FOUND pins the view below the parent's top by a spacing dimension, truncated
                    // to whole pixels, and clears its bottom anchor.
                    constraintSet.connect(R.id.layoutDiscoveryFound, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, constraintLayout.context.resources.getDimension(R.dimen.spacing_text_toolbar_large).toInt())
                    constraintSet.clear(R.id.layoutDiscoveryFound, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(constraintLayout)
                }
                else -> {
                    // Any other state drops the top anchor and pins the view to the parent's
                    // bottom with no margin.
                    constraintSet.clear(R.id.layoutDiscoveryFound, ConstraintSet.TOP)
                    constraintSet.connect(R.id.layoutDiscoveryFound, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                    constraintSet.applyTo(constraintLayout)
                }
            }
        }
    }
}
