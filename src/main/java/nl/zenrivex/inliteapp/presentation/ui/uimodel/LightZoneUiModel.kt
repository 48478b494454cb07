/*
 * Pairs a LightZone with a mutable enabled flag for display.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import nl.zenrivex.inliteapp.domain.model.LightZone

data class LightZoneUiModel (
    var enabled: Boolean,
    val lightZone: LightZone
)
