/*
 * Decodes the whole payload as a UTF-8 device name; an empty payload leaves name null.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

class DeviceNameEvent(val deviceId: Int, data: ByteArray) : TlvEvent(data) {
    var name: String? = null

    init {
        parseData()
    }

    private fun parseData() {
        if (data.isEmpty()) return
        name = String(data, Charsets.UTF_8)
    }
}
