/*
 * Two steps of the info screen, which starts at PowerConnected.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info

enum class SmartBridgeInfoState {
    PowerConnected,
    InternetConnected
}
