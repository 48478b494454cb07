/*
 * Holds the info screen's current step and maps it to the image, icon, title, subtitle and button
 * text resource ids the layout binds to. Each derived field is a switchMap over state that emits
 * one id per state, so one state change updates all five together. The shown code only moves state
 * forward, from PowerConnected to InternetConnected.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import nl.zenrivex.inliteapp.R

class SmartBridgeInfoViewModel : ViewModel() {

    /**
     * Starts at PowerConnected, so the screen shows the power step before any call.
     */
    private val _state = MutableLiveData(SmartBridgeInfoState.PowerConnected)
    val state = _state as LiveData<SmartBridgeInfoState>

    fun showInternetConnected() {
        // postValue delivers on the main thread later, so state.value may still read
        // PowerConnected right after this returns. Calling it again sets the same value.
        _state.postValue(SmartBridgeInfoState.InternetConnected)
    }

    /**
     * Example: when state becomes InternetConnected, switchMap drops the previous liveData and a
     * new one emits il_smart_bridge_icons_network_power.
     */
    val imageResourceId = Transformations.switchMap(state) {
        liveData {
            emit(
                when (it) {
                    SmartBridgeInfoState.PowerConnected -> R.drawable.il_smart_bridge_icons_power
                    SmartBridgeInfoState.InternetConnected -> R.drawable.il_smart_bridge_icons_network_power
                }
            )
        }
    }

    val iconResourceId = Transformations.switchMap(state) {
        liveData {
            emit(
                when (it) {
                    SmartBridgeInfoState.PowerConnected -> R.drawable.ic_power
                    SmartBridgeInfoState.InternetConnected -> R.drawable.ic_lan_connection
                }
            )
        }
    }

    val title = Transformations.switchMap(state) {
        liveData {
            emit(
                when (it) {
                    SmartBridgeInfoState.PowerConnected -> R.string.smart_bridge_power_connected_title
                    SmartBridgeInfoState.InternetConnected -> R.string.smart_bridge_internet_connected_title
                }
            )
        }
    }

    val subtitle = Transformations.switchMap(state) {
        liveData {
            emit(
                when (it) {
                    SmartBridgeInfoState.PowerConnected -> R.string.smart_bridge_power_connected_subtitle
                    SmartBridgeInfoState.InternetConnected -> R.string.smart_bridge_internet_connected_subtitle
                }
            )
        }
    }

    val buttonText = Transformations.switchMap(state) {
        liveData {
            emit(
                when (it) {
                    SmartBridgeInfoState.PowerConnected -> R.string.smart_bridge_power_connected_light_is_on
                    SmartBridgeInfoState.InternetConnected -> R.string.smart_bridge_internet_connected_light_is_on
                }
            )
        }
    }

}
