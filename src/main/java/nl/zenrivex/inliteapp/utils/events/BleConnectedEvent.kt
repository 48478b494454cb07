/*
 * Event holding a connection flag; isFailed starts false and has a private setter.
 */
package nl.zenrivex.inliteapp.utils.events

class BleConnectedEvent(val isConnected: Boolean) {
    var isFailed: Boolean = false
        private set
}
