/*
 * Pairs a SmartHub with a list of LightZoneUiModel for display.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import nl.zenrivex.inliteapp.domain.model.SmartHub

data class TransformerUiModel(
    val smartHub: SmartHub,
    val lightZones: List<LightZoneUiModel>
)
