/*
 * Holds a garden together with a list of information events for its devices.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.utils.events.InformationEvent

data class GardenSupportEmailUiModel(
	val garden: SmartGarden,
	val devices: List<InformationEvent>
)
