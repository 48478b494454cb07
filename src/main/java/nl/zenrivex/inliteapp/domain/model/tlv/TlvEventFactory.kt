/*
 * Parses a device payload made of one leading byte followed by type-length-value records, and
 * turns each record into an event object. The buffer's read position is the only state shared
 * between steps, and each record is read in order. Group membership, device name and RGBWI records
 * also start a background repository update, which runs on the IO dispatcher and is not awaited.
 * So the returned list can be seen before those writes finish.
 */
package nl.zenrivex.inliteapp.domain.model.tlv

import java.nio.ByteBuffer
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.utils.events.tlv.DeviceNameEvent
import nl.zenrivex.inliteapp.utils.events.tlv.GroupMembershipEvent
import nl.zenrivex.inliteapp.utils.events.tlv.RealTimeClockEvent
import nl.zenrivex.inliteapp.utils.events.tlv.RgbwiLampStateEvent
import nl.zenrivex.inliteapp.utils.events.tlv.TeachInEvent
import nl.zenrivex.inliteapp.utils.events.tlv.TlvEvent
import nl.zenrivex.inliteapp.utils.events.tlv.UnknownTlvEvent
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi

class TlvEventFactory(
    val deviceInfoEventRepository: DefaultDeviceInfoEventRepository
) {

    /**
     * Example: [x, 6, 2, a, b, 9] skips x, reads type 6 with length 2 and value [a, b], then stops
     * because only one byte is left. An empty array returns an empty list.
     */
    fun createTlvEvents(deviceId: Int, data: ByteArray): List<TlvEvent> {
        val buf = ByteBuffer.wrap(data)
        val tlvEvents: MutableList<TlvEvent> = mutableListOf()
        if (!buf.hasRemaining()) {
            return tlvEvents
        }
        buf.get() // leading byte is skipped
        while (buf.remaining() >= 2) {
            val type = buf.get()
            val tlvLength = buf.get()
            // A record whose declared length exceeds the bytes left ends parsing, and the records
            // already read are still returned.
            if (tlvLength > buf.remaining()) {
                break
            }
            val tlvValue = (1..tlvLength).map { buf.get() }.toByteArray()
            tlvEvents.add(createConcrete(deviceId, type.toInt(), tlvValue))
        }
        return tlvEvents
    }

    private fun createConcrete(deviceId: Int, tlvType: Int, data: ByteArray): TlvEvent =
        when (tlvType) {
            // real-time clock
            6 -> {
                // The clock event gets the phone's current time in whole seconds, taken when the
                // record is parsed.
                RealTimeClockEvent(
                    deviceId = deviceId,
                    data = data,
                    currentTimeInSeconds = (Calendar.getInstance().timeInMillis / 1000L).toInt()
                )
            }
            // group membership
            18 -> {
                val groupMembershipEvent = GroupMembershipEvent(deviceId, data)
                // This is fire-and-forget: the event below is returned at once, and the group
                // update completes later.
                CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
                    deviceInfoEventRepository.updateSmartLampGroup(
                        deviceId,
                        groupMembershipEvent.groups
                    )
                }
                groupMembershipEvent
            }
            // device name
            20 -> {
                val deviceNameEvent = DeviceNameEvent(deviceId, data)
                CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
                    deviceInfoEventRepository.updateSmartLampName(
                        deviceId,
                        deviceNameEvent.name
                    )
                }
                deviceNameEvent
            }
            // RGBWI lamp state
            19 -> {
                // A payload shorter than six bytes still yields an event but leaves the stored
                // RGBWI value unchanged.
                if (data.size >= 6) {
                    CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
                        // Only the first six bytes go into Rgbwi, and any extra bytes are ignored
                        // here.
                        val rgbwiBytes = data.copyOfRange(0, 6)
                        deviceInfoEventRepository.updateRgbwi(deviceId, Rgbwi(rgbwiBytes))
                    }
                }
                RgbwiLampStateEvent(deviceId, data)
            }
            // teach-in
            4 -> {
                TeachInEvent(data)
            }
            else -> {
                UnknownTlvEvent(data)
            }
        }

}
