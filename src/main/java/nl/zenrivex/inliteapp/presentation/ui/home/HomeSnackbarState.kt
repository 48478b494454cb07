/*
 * Connection stages shown in the home snackbar, via smart bridge or Bluetooth.
 */
package nl.zenrivex.inliteapp.presentation.ui.home

enum class HomeSnackbarState {
    CONNECTING_VIA_SMART_BRIDGE,
    CONNECTING_VIA_BLUETOOTH,
    CONNECTED_VIA_BLUETOOTH,
    CONNECTED_VIA_SMART_BRIDGE,
    TROUBLE_SHOOTING_VIA_BLUETOOTH
}
