/*
 * Discovery screen phases. The fragment picks visible views and title anchoring for each value.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery

enum class DiscoveryState {
    Searching,
    Found,
    ShowHint,
    Timeout
}
