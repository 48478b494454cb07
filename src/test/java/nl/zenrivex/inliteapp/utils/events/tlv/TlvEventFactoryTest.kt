/*
 * Builds TLV blocks byte by byte and feeds them to the factory taken from the app's Koin graph,
 * then checks the event produced for each record. Events come out in record order, and a record
 * type the factory does not know becomes an unknown event that keeps its raw value. The clock
 * record is compared with the test's current time and quarter offset, and a record longer than the
 * bytes left ends parsing. Koin is stopped after each test so the next test's application can
 * start its graph again.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

import java.util.Calendar
import nl.zenrivex.inliteapp.domain.model.Group
import nl.zenrivex.inliteapp.domain.model.tlv.TlvEventFactory
import nl.zenrivex.inliteapp.utils.ext.getCurrentQuarterUtcOffset
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * TLV blocks ('T', then records of type, length, value) from a device, parsed by the factory of
 * the app's Koin graph.
 */
@RunWith(RobolectricTestRunner::class)
class TlvEventFactoryTest {

    private lateinit var factory: TlvEventFactory

    @Before
    fun setUp() {
        // The app class under Robolectric has already started Koin, so the factory comes from its
        // graph rather than being built here.
        factory = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // Without this, the next test's application would try to start Koin a second time.
        stopKoin()
    }

    /**
     * toByte keeps only the low 8 bits, so 255 becomes -1 and 0x0102 shr 8 becomes 0x01.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * A record is its type byte, one length byte, then the value; values of up to 255 bytes fit.
     */
    private fun record(type: Int, value: ByteArray) = bytes(type, value.size) + value

    /**
     * The lowest byte comes first, for example 0x0102 gives 0x02, 0x01, 0, 0.
     */
    private fun littleEndian(value: Int) = bytes(value, value shr 8, value shr 16, value shr 24)

    @Test
    fun blockOfRecordsBecomesEventsInOrder() {
        // The clock value is the current time in whole seconds, so the device clock counts as in
        // sync.
        val now = (System.currentTimeMillis() / 1000).toInt()
        val quarterOffset = Calendar.getInstance().getCurrentQuarterUtcOffset()
        // 0x54 is the leading 'T' of a TLV block.
        val block = bytes(0x54) +
            record(20, "Patio".toByteArray()) +
            // group 0x0102 sub 3, and a sub 255 entry that is dropped
            record(18, bytes(0x02, 0x01, 3, 0, 0, 0, 0, 0x05, 0x00, 255, 0, 0, 0, 0)) +
            // red 255, green 0, blue 128, white 10, intensity 200, white off (bit 3)
            record(19, bytes(255, 0, 128, 10, 200, 0x08)) +
            // device clock in sync, same quarter offset, 4 adjustments left
            record(6, littleEndian(now) + bytes(quarterOffset, 4)) +
            record(4, bytes(250)) +
            record(0x7F, bytes(1, 2))

        // 21 is the device id, and every event produced carries it.
        val events = factory.createTlvEvents(21, block)

        // Six records give six events, counting the unknown 0x7F record.
        assertEquals(6, events.size)
        val name = events[0] as DeviceNameEvent
        assertEquals(21, name.deviceId)
        assertEquals("Patio", name.name)
        // 0x02, 0x01 read little-endian gives group 0x0102; the entry with sub 255 produces no
        // group.
        assertEquals(listOf(Group(0x0102, 3)), (events[1] as GroupMembershipEvent).groups)
        val rgbwi = (events[2] as RgbwiLampStateEvent).rgbwi
        assertEquals(10, rgbwi.whiteProgress)
        assertEquals(200, rgbwi.intensityProgress)
        assertEquals(255, rgbwi.colorIntensityProgress)
        assertTrue(rgbwi.isWhiteOff)
        assertFalse(rgbwi.isColorOff)
        // Time and quarter offset both match, so the clock is not resent.
        assertFalse((events[3] as RealTimeClockEvent).shouldSendClock)
        // A teach-in value of 250 maps to the done step.
        assertEquals(TeachInEvent.TeachInSteps.STEP_DONE, (events[4] as TeachInEvent).step)
        assertTrue(events[5] is UnknownTlvEvent)
        // The unknown event keeps the record's value bytes, without its type or length.
        assertArrayEquals(bytes(1, 2), events[5].data)
    }

    @Test
    fun clockOutOfSyncAsksForTheClock() {
        val quarterOffset = Calendar.getInstance().getCurrentQuarterUtcOffset()
        // Ten minutes (600 seconds) behind is enough for the factory to ask for the clock.
        val tenMinutesBehind = (System.currentTimeMillis() / 1000).toInt() - 600
        val events = factory.createTlvEvents(21, bytes(0x54) + record(6, littleEndian(tenMinutesBehind) + bytes(quarterOffset, 4)))

        assertTrue((events.single() as RealTimeClockEvent).shouldSendClock)
    }

    @Test
    fun truncatedRecordEndsParsingAndKeepsEarlierEvents() {
        // The teach-in record claims 5 value bytes but only 1 follows.
        val block = bytes(0x54) + record(20, "Pond".toByteArray()) + bytes(4, 5, 250)

        // The last three bytes are type 4 with length 5, but only the value 250 follows.
        val events = factory.createTlvEvents(21, block)

        // The name event parsed before the short record is kept, and the short record produces
        // nothing.
        assertEquals("Pond", (events.single() as DeviceNameEvent).name)
    }
}
