/*
 * Phases of the bridge discovery screen: searching, searching with tip, found, none found.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.discover.discovery

enum class SmartBridgeDiscoverState {
    DISCOVERING,
    DISCOVERING_WITH_TIP,
    FOUND,
    NONE_FOUND
}
