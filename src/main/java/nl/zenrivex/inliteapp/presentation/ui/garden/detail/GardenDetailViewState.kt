/*
 * Connection states that the garden detail screen and its binding adapters render.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.detail

enum class GardenDetailViewState {
    GARDEN_NOT_CONNECTED,
    GARDEN_NOT_ACTIVE,
    CONNECTING,
    CONNECTED
}
