/*
 * Discovered light zone entry; only the configured flag can change after creation.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

data class LightZoneDiscoveredUiModel(
	val icon: Int,
	val outputId: Int,
	val name: String,
	val smartHubId: Int,
	var configured: Boolean
)
