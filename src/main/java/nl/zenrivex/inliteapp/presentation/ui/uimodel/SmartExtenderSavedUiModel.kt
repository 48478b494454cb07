/*
 * Records a saved smart extender's id, version and reachability flag.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

data class SmartExtenderSavedUiModel(
        val deviceId: Int,
        var isOutOfReach: Boolean = false,
        val version: String?
)
