/*
 * Wraps a device's lamp payload by passing its raw bytes to Rgbwi at construction.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi

class RgbwiLampStateEvent(val deviceId: Int, data: ByteArray) : TlvEvent(data) {
    val rgbwi = Rgbwi(data)
}
