/*
 * Decodes a found bridge's hardware-state byte, index 6 of data, into connection flags once, when
 * the event is built.
 */
package nl.zenrivex.inliteapp.utils.events

import okhttp3.internal.and

private const val HARDWARE_STATE_BYTE_LOCATION = 6
private const val BIT_LAN_CONNECTION_UP = 0
private const val BIT_SERVER_LOGIN_FAILED = 5
private const val BIT_SERVER_REFUSED_TOKEN = 0x3

class FoundSmartBridgeEvent(override val deviceId: Int, val data: ByteArray) : FoundDeviceEvent(deviceId) {
    /**
     * Data shorter than seven bytes throws here, so the state falls back to 0 and every flag is
     * false.
     */
    private val hardWareState: Byte = try {
        data[HARDWARE_STATE_BYTE_LOCATION]
    } catch (e: Exception) {
        0
    }
    private val unableToConnect: Boolean =
        (hardWareState and (1 shl BIT_SERVER_LOGIN_FAILED)) != 0
                || (hardWareState and (1 shl BIT_SERVER_REFUSED_TOKEN)) != 0
    private val isConnectedToInternet: Boolean =
        (hardWareState and (1 shl BIT_LAN_CONNECTION_UP)) != 0
    /**
     * For example, state 0x21 sets bits 5 and 0, so this is true.
     */
    val shouldResendSetLoginKey: Boolean = unableToConnect && isConnectedToInternet
}
