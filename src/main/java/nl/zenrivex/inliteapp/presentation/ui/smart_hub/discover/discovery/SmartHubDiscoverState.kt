/*
 * Phases of Smart Hub discovery, from searching to found or none found.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.discovery

enum class SmartHubDiscoverState {
    DISCOVERING, DISCOVERING_WITH_TIP, NONE_FOUND, FOUND
}
