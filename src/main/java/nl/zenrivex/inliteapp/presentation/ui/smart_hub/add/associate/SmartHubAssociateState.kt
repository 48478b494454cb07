/*
 * Maps each association step to the title string it shows; Connecting, GettingDeviceInfo and
 * Naming share one title.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate

import nl.zenrivex.inliteapp.R

enum class SmartHubAssociateState(val stringResource: Int) {
    Connecting(R.string.smart_hub_connecting_title),
    GettingDeviceInfo(R.string.smart_hub_connecting_title),
    Naming(R.string.smart_hub_connecting_title),
    Error(R.string.smart_hub_not_added_title),
    Success(R.string.smart_hub_connecting_connected)
}
