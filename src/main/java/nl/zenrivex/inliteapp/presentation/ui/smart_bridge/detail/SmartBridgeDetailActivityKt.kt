/*
 * Provides a data-binding adapter that moves two views inside a ConstraintLayout to match
 * SmartBridgeDetailState and animates the change. It clones the layout's current constraints,
 * reconnects the tops of item_google and layout_general_text, then applies the set back. JvmName
 * fixes the generated class name for Java and binding code.
 */
@file:JvmName("SmartBridgeDetailActivityKt")

package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager

import nl.zenrivex.inliteapp.R

@BindingAdapter("smartBridgeDetailConstraints")
fun smartBridgeDetailConstraints(
    constraintLayout: ConstraintLayout,
    state: SmartBridgeDetailState?
) {
    // This runs before applyTo so the transition records the old positions and animates to the new
    // ones.
    TransitionManager.beginDelayedTransition(constraintLayout)

    val constraintSet = ConstraintSet()
    // Cloning keeps every other view's constraints, and only the two connects below change.
    constraintSet.clone(constraintLayout)
    // getDimension returns pixels as a float, and toInt truncates it, so 24.75 becomes 24.
    val spacingLarge = constraintLayout.context.resources.getDimension(R.dimen.spacing_large)

    // A null state, as before the LiveData has a value, falls into the else branch like Empty.
    if (state == SmartBridgeDetailState.Connected) {
        val spacingHuge =
            constraintLayout.context.resources.getDimension(R.dimen.spacing_text_toolbar_medium)

        constraintSet.connect(
            R.id.item_google,
            ConstraintSet.TOP,
            R.id.layout_smart_bridge_info,
            ConstraintSet.BOTTOM,
            spacingLarge.toInt()
        )

        constraintSet.connect(
            R.id.layout_general_text,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            spacingHuge.toInt()
        )

        constraintSet.applyTo(constraintLayout)
    } else {
        val spacingHuge = constraintLayout.context.resources.getDimension(R.dimen.spacing_huge)

        constraintSet.connect(
            R.id.item_google,
            ConstraintSet.TOP,
            R.id.label_header,
            ConstraintSet.BOTTOM,
            spacingLarge.toInt()
        )

        constraintSet.connect(
            R.id.layout_general_text,
            ConstraintSet.TOP,
            R.id.iv_smart_bridge,
            ConstraintSet.BOTTOM,
            spacingHuge.toInt()
        )

        constraintSet.applyTo(constraintLayout)
    }
}
