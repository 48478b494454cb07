/*
 * UI data class that carries only the integer device id.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender

data class SmartExtenderFoundUiModel(
        val deviceId: Int
)
