/*
 * Holds a discovered bridge's icon, id and configured flag, and provides a binding adapter that
 * moves the discovery text when the discover state changes.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery.SmartBridgeDiscoverState

data class SmartBridgeDiscoveredUiModel(
    val icon: Int,
    val deviceId: Int,
    var configured: Boolean
){
    companion object {
        /**
         * Layout XML uses this as smartBridgeDiscoveryConstraints, and data binding calls it with
         * the layout and the current state.
         */
        @BindingAdapter("smartBridgeDiscoveryConstraints")
        @JvmStatic
        fun smartHubDiscoveryConstraints(
            constraintLayout: ConstraintLayout,
            state: SmartBridgeDiscoverState
        ) {
            // Must run before applyTo so that the constraint change animates.
            TransitionManager.beginDelayedTransition(constraintLayout)
            val set = ConstraintSet()
            // Cloning copies the layout's current constraints, so only the edits below change
            // anything.
            set.clone(constraintLayout)

            when (state) {
                // FOUND pins the text to the top with the large toolbar spacing and clears BOTTOM
                // so that it is not also pulled down.
                SmartBridgeDiscoverState.FOUND -> {
                    set.connect(
                        R.id.smartHubDiscoverText,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        constraintLayout.context.resources.getDimension(R.dimen.spacing_text_toolbar_large).toInt()
                    )
                    set.clear(R.id.smartHubDiscoverText, ConstraintSet.BOTTOM)

                    set.applyTo(constraintLayout)
                }
                else -> {
                    // Every other state drops the top link and anchors the text to the parent's
                    // bottom with no margin.
                    set.clear(R.id.smartHubDiscoverText, ConstraintSet.TOP)
                    set.connect(
                        R.id.smartHubDiscoverText,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        0)
                    set.applyTo(constraintLayout)
                }
            }
        }
    }
}
