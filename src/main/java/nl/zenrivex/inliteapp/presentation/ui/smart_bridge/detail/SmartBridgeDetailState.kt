/*
 * Detail screen states; the activity and layout adapter treat everything but Connected alike.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail

enum class SmartBridgeDetailState {
    Connected, Empty
}
