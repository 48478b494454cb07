/*
 * Checks the SET_RTC_TIMER payload in both directions: Builder.fromPacket reads a ByteBuffer into
 * an RTCTimer and toPacket writes it back. The boolean given to fromPacket decides how the name
 * after the ten-byte header is read. So one header serves a bare trailing name, length-prefixed
 * names read in a row, and a removal packet.
 */
package nl.zenrivex.inliteapp.domain.model

import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SET_RTC_TIMER payload (RTCTimer.toPacket / Builder.fromPacket). */
class RTCTimerTest {

    /**
     * Turns Int literals into a ByteArray, so values such as 0x22 need no casts. Each value keeps
     * its low eight bits.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    // index 5, outlets 0 and 3, on Monday + Friday 17:30 at sunset, off Sunday 22:05, active
    private val header = bytes(5, 0x09, 0x22, 17, 30, 0x05, 0x01, 22, 5, 0x01)

    @Test
    fun aTimerPacketIsReadIntoItsFieldsAndWrittenBackByteForByte() {
        // With true, fromPacket takes the name as every byte after the header, with no count byte,
        // so "Hall" comes from the last four bytes.
        val packet = header + "Hall".toByteArray()

        val timer = RTCTimer.Builder().fromPacket(ByteBuffer.wrap(packet), true).build()

        assertEquals(5.toByte(), timer.index)
        // 0x09 sets bits 0 and 3 of the outlet byte, so zones 0 and 3 are flagged and zone 1 is
        // not.
        assertTrue(timer.isLightZoneFlagged(0) && timer.isLightZoneFlagged(3) && !timer.isLightZoneFlagged(1))
        assertTrue(timer.isMondayOn && timer.isFridayOn && timer.isSundayOn)
        assertFalse(timer.isTuesdayOn || timer.isSaturdayOn)
        assertEquals(17.toByte(), timer.hourOn)
        assertEquals(5.toByte(), timer.minuteOff)
        assertTrue(timer.isRelativeToSunset && timer.isActive)
        assertEquals("Hall", timer.name)
        // For the round trip to be exact, toPacket must write the name back without a count byte.
        assertArrayEquals(packet, timer.toPacket())
    }

    @Test
    fun timersWithLengthPrefixedNamesAreReadOneAfterAnother() {
        // Here each name has a count byte before it, 4 for "Hall" and 2 for "Up". This is the form
        // read when the flag is false.
        val list = ByteBuffer.wrap(header + bytes(4) + "Hall".toByteArray() + header + bytes(2) + "Up".toByteArray())

        val first = RTCTimer.Builder().fromPacket(list, false).build()
        // Both builders read the same buffer, so the second starts where the first stopped. An
        // empty buffer afterwards shows that each read took only its own header, count and name.
        val second = RTCTimer.Builder().fromPacket(list, false).build()

        assertEquals("Hall", first.name)
        assertEquals("Up", second.name)
        assertFalse(list.hasRemaining())
    }

    @Test
    fun aRemovedTimerIsSentAsItsNumberWithEverythingElseCleared() {
        val stored = RTCTimer.Builder().fromPacket(ByteBuffer.wrap(header + "Hall".toByteArray()), true).build()

        val removal = RTCTimer.Builder().copyAll(stored).markAsRemoved().build()

        // A removal keeps only the index 5 and writes zeros for the nine other header bytes, with
        // no name after them.
        assertArrayEquals(bytes(5, 0, 0, 0, 0, 0, 0, 0, 0, 0), removal.toPacket())
        // The stored timer itself is left as it was.
        assertEquals("Hall", stored.name)
        assertEquals(0x09.toByte(), stored.outletMask)
    }
}
