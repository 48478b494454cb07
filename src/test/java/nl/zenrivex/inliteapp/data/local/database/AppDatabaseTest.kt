/*
 * Checks that the local data sources keep garden connection states, per-device info events and
 * out-of-reach counters correctly in a real Room database held in memory. JUnit makes a fresh
 * instance for each test, so every test gets its own empty database, and `closeDatabase` closes it
 * afterwards. Each test writes through a data source and then reads back through that same data
 * source or straight through a DAO. This way both layers are checked against the same stored rows.
 */
package nl.zenrivex.inliteapp.data.local.database

import androidx.room.Room
import java.util.Date
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.local.LocalDatabaseDeviceInfoEventDataSource
import nl.zenrivex.inliteapp.data.local.LocalOutOfReachDataSource
import nl.zenrivex.inliteapp.data.local.LocalSmartGardenDataSource
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.HardwareState
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    // Direct executors keep Room's LiveData refreshes on the test thread.
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .setTransactionExecutor { it.run() }
        .build()

    /**
     * The garden data source needs both DAOs, because creating or saving a garden also writes its
     * connection-state row.
     */
    private val gardens = LocalSmartGardenDataSource(db.provideSmartGardenDao(), db.provideConnectionStateDao())

    @After
    fun closeDatabase() = db.close()

    @Test
    fun connectionStatesFollowTheGardens() = runBlocking {
        val connectionStates = db.provideConnectionStateDao()
        // This row for "home" is the source that `create` copies from below, so it has to exist
        // before the call.
        connectionStates.save(ConnectionState("home", meshNetworkConnectionState = State.CONNECTED))
        gardens.create(SmartGarden("cabin", "pw-cabin", "Cabin"), "home")
        // The new "cabin" row is expected to take the CONNECTED mesh state from the "home" row
        // named in `create`.
        assertEquals(ConnectionState("cabin", meshNetworkConnectionState = State.CONNECTED), connectionStates.findByGardenIdSuspend("cabin"))

        gardens.save(listOf(SmartGarden("lodge", "pw-lodge")), "home", HardwareState.ON, HardwareState.OFF)
        // `resetAll` takes enum ordinals, so the states must be stored as their ordinal ints. It
        // is expected to change every row and leave the hardware states alone.
        connectionStates.resetAll(State.INITIAL.ordinal, State.DISCONNECTED.ordinal)
        assertEquals(
            ConnectionState("lodge", State.INITIAL, State.DISCONNECTED, HardwareState.ON, HardwareState.OFF),
            connectionStates.findByGardenIdSuspend("lodge")
        )
        // "home" started as CONNECTED, so this shows the reset reaches rows made outside
        // `gardens.save` too.
        assertEquals(State.DISCONNECTED, connectionStates.findByGardenIdSuspend("home")?.meshNetworkConnectionState)
    }

    @Test
    fun deviceInfoEventsKeepStateDataAndHardwareIdPerGarden() = runBlocking {
        val events = LocalDatabaseDeviceInfoEventDataSource(db.provideDeviceInfoEventDao())
        events.save("home", 5, byteArrayOf(1, 2), DeviceInfoEvent.State.IsConnecting)
        // Saving the same garden and device again with no state replaces the data but keeps the
        // state set by the first save.
        events.save("home", 5, byteArrayOf(3, 4))
        events.save("home", 6, byteArrayOf(9))
        // The same device id under another garden makes a separate row, so every later lookup is
        // scoped by garden.
        events.save("cabin", 5, byteArrayOf(7))

        val hub = events.findOneSuspended("home", 5)!!
        assertEquals(DeviceInfoEvent.State.IsConnecting, hub.state)
        assertArrayEquals(byteArrayOf(3, 4), hub.data)
        // Sorted because the order of the returned list is not part of what is being checked.
        assertEquals(listOf(5, 6), events.getAllSuspended("home").map { it.deviceId }.sorted())

        events.setState("home", listOf(5), DeviceInfoEvent.State.IsOutOfReach)
        // `updateHardwareId` is given only a device id, so it is checked on "home" device 6, the
        // only row with that id.
        events.updateHardwareId(6, "00A1B2C3")
        assertEquals(DeviceInfoEvent.State.IsOutOfReach, events.findOneSuspended("home", 5)?.state)
        // "cabin" was saved with no state, so IsConnected is the default, and `setState` on "home"
        // must not touch it.
        assertEquals(DeviceInfoEvent.State.IsConnected, events.findOneSuspended("cabin", 5)?.state)
        assertEquals("00A1B2C3", events.findOneSuspended("home", 6)?.hardwareId)

        events.delete("home", listOf(5, 6))
        assertEquals(emptyList<DeviceInfoEvent>(), events.getAllSuspended("home"))
        // Deleting the "home" devices leaves the "cabin" row with the same device id in place.
        assertArrayEquals(byteArrayOf(7), events.findOneSuspended("cabin", 5)?.data)
    }

    @Test
    fun outOfReachCountsGrowPerDeviceAndReset() = runBlocking {
        val outOfReach = LocalOutOfReachDataSource(db.provideOutOfReachDao())
        outOfReach.ensureOutOfReach("home", listOf(5, 6))
        // Incrementing returns the new count, so 0 becomes 1 here and then 2 on the next line.
        assertEquals(1, outOfReach.incrementOutOfReachCount("home", 5, Date()))
        assertEquals(2, outOfReach.incrementOutOfReachCount("home", 5, Date()))
        // The bulk DAO increment adds one to each listed device, so device 5 goes to 3 and device
        // 6 goes to 1.
        db.provideOutOfReachDao().incrementOutOfReachCount("home", listOf(5, 6))
        // Ensuring device 6 again must keep its count of 1. Only the new device 7 starts at 0.
        outOfReach.ensureOutOfReach("home", listOf(6, 7))

        assertEquals(mapOf(5 to 3, 6 to 1, 7 to 0), outOfReach.findByGardenId("home").associate { it.deviceId to it.outOfReachCount })
        assertEquals(0, outOfReach.resetOutOfReachCount("home", 5))
        // The reset returns the new count, and this direct lookup by device id shows the stored
        // row was changed too.
        assertEquals(0, db.provideOutOfReachDao().findByDeviceId(5)?.outOfReachCount)
    }
}
