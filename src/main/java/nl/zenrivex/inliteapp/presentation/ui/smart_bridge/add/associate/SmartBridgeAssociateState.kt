/*
 * Names the stages and outcomes a smart bridge association can reach.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate

enum class SmartBridgeAssociateState {
    Associating,
    Connecting,
    Error,
    Success,
    NoInternet
}
