/*
 * Garden entry whose active flag and connection text can change, starting inactive and empty.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

data class GardenUiModel(
	val mongoId: String,
	val name: String,
	var isActive: Boolean = false,
	var connectionState: String = ""
)
