/*
 * Tests how `GardenRoutineManager` picks a free timer number and how it merges timers echoed back
 * for one key. The `timer` helper builds each timer from a raw packet, and `occupy` sets the
 * stored list through `replace`. The tests then query `findEmptyIndex` or apply `sync` and check
 * the stored list.
 */
package nl.zenrivex.inliteapp.data.manager

import java.nio.ByteBuffer
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The free timer number for a new timer, and timers the hub echoes back (sync). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GardenRoutineManagerTest {

    private val manager = GardenRoutineManager()

    /**
     * The packet begins with the timer number and the outlet mask, then fixed bytes, then the name
     * bytes.
     */
    private fun timer(index: Int, name: String = "T$index", outlets: Int = 1) =
        RTCTimer.Builder().fromPacket(
            ByteBuffer.wrap(byteArrayOf(index.toByte(), outlets.toByte(), 1, 18, 0, 1, 1, 22, 0, 1) + name.toByteArray()), true
        ).build()

    /**
     * Each call replaces the whole list for key 1, so a later `occupy` does not add to an earlier
     * one.
     */
    private fun occupy(vararg indexes: Int) = manager.replace(1, indexes.map { timer(it) })

    @Test
    fun newerFirmwareTakesTheLowestFreeNumber() {
        assertEquals(0.toByte(), manager.findEmptyIndex(1, 40))
        occupy(0, 1, 3)
        assertEquals(2.toByte(), manager.findEmptyIndex(1, 40))
        // With the second argument at 40 or 137, the lowest free number is chosen whatever gaps
        // exist.
        assertEquals(2.toByte(), manager.findEmptyIndex(1, 137))
    }

    @Test
    fun olderFirmwareTakesThePreferredNumbersFirst() {
        occupy(0, 5)
        // With 30, number 10 is picked ahead of the free numbers 1 to 4. Once the whole set on the
        // next line is taken, the lowest free number, 1, is used.
        assertEquals(10.toByte(), manager.findEmptyIndex(1, 30))
        occupy(0, 5, 10, 15, 16, 21, 26, 31)
        assertEquals(1.toByte(), manager.findEmptyIndex(1, 30))
    }

    @Test
    fun aFullDeviceHasNoFreeNumber() {
        occupy(*(0..31).toList().toIntArray())
        // With all 32 numbers 0 to 31 taken, 0xFF signals that no number is free.
        assertEquals(0xFF.toByte(), manager.findEmptyIndex(1, 40))
    }

    @Test
    fun anEchoedTimerReplacesTheOneWithItsNumberOrIsAdded() {
        occupy(3, 4)
        manager.sync(1, timer(4, "Late"))
        manager.sync(1, timer(9))
        // The echoed timer 4 keeps its place in the list, while the unknown timer 9 is added at
        // the end.
        assertEquals(listOf("T3", "Late", "T9"), manager[1].map { it.name })
    }

    @Test
    fun anEchoedRemovalDropsTheTimerWithItsNumber() {
        occupy(3, 4)
        // The removal goes through a packet round trip, so it reaches `sync` in the same form as a
        // parsed echo.
        val removal = RTCTimer.Builder().copyAll(timer(3)).markAsRemoved().build().toPacket()
        manager.sync(1, RTCTimer.Builder().fromPacket(ByteBuffer.wrap(removal), true).build())
        // Outlet mask 128 marks a removal as well; an unknown removed timer is not stored.
        manager.sync(1, timer(9, outlets = 128))
        assertEquals(listOf(4.toByte()), manager[1].map { it.index })
    }
}
