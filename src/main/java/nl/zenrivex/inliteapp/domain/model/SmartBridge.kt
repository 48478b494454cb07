/*
 * Smart bridge device built from its id and raw payload; it exposes the firmware version and
 * renders it, with connection state, as an HTML snippet for reports.
 */
package nl.zenrivex.inliteapp.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import nl.zenrivex.inliteapp.utils.bold
import nl.zenrivex.inliteapp.utils.br
import nl.zenrivex.inliteapp.utils.tab

class SmartBridge(
    @SerializedName("deviceId")
    @Expose
    override val deviceId: Int,
    val data: ByteArray,
) : SmartDevice, Reportable {
    @SerializedName("firmwareVersion")
    @Expose
    var firmwareVersion: Int = data[5].toUByte().toInt()
    override fun htmlReport(connected: Boolean): String = """
            ${bold("SmartBridge:")} $deviceId ${br()}
            ${tab()}${bold("Firmware Version:")} $firmwareVersion${br()}
            ${tab()}${bold("Connected:")} $connected
            ${br()}
        """.trimIndent()
}
