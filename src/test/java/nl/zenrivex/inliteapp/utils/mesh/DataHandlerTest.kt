/*
 * Feeds raw mesh replies to the DataHandler that the app's Koin graph provides, and checks the
 * EventBus events it posts and the hub data it stores in the active garden. Recorder takes every
 * posted event into a queue that allows more than one thread, and next() waits for the first event
 * of a wanted type. Storing happens after the event is posted, so those checks poll with waitFor.
 * setUp registers the recorder and tearDown unregisters it and stops Koin, in that order, so no
 * recorder or graph carries over to the next test. Error replies return false and post none of the
 * checked events.
 */
package nl.zenrivex.inliteapp.utils.mesh

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.utils.events.FoundSmartHubEvent
import nl.zenrivex.inliteapp.utils.events.GetOutputNamesEvent
import nl.zenrivex.inliteapp.utils.events.HardwareIdReceivedEvent
import nl.zenrivex.inliteapp.utils.events.InformationEvent
import nl.zenrivex.inliteapp.utils.events.LightZoneModeUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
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
 * Replies fed to the DataHandler that MyApplication's Koin graph builds (the app's own
 * collaborators), checked by the EventBus events they post and what they store.
 */
@RunWith(RobolectricTestRunner::class)
class DataHandlerTest {

    /**
     * Takes any posted event, since its parameter type is Any, so a single subscriber can see
     * every reply.
     */
    class Recorder {
        /**
         * A blocking queue lets events posted on other threads be waited for with a timeout.
         */
        val events = LinkedBlockingQueue<Any>()

        @Subscribe
        fun on(event: Any) {
            events.add(event)
        }

        /**
         * Consumes events until one of type T arrives; events of other types are dropped along the
         * way, so the order in which the test waits matters.
         */
        inline fun <reified T> next(): T {
            while (true) {
                // Each poll waits up to 5 seconds; a gap longer than that fails with the missing
                // type's name.
                val event = events.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no ${T::class.simpleName}")
                if (event is T) return event
            }
        }
    }

    private val recorder = Recorder()
    private lateinit var dataHandler: DataHandler

    @Before
    fun setUp() {
        dataHandler = GlobalContext.get().get()
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
        // Unregistering comes before stopKoin, so the recorder does not keep receiving events
        // after the test.
        stopKoin()
    }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * Returns null when the active garden has no device with this id or when the device is not a
     * hub.
     */
    private fun storedHub(deviceId: Int): SmartHub? = runBlocking {
        val gardenId = GlobalContext.get().get<SmartGardenRepository>().getActiveGardenId()
        GlobalContext.get().get<DefaultDeviceInfoEventRepository>().findByIdSuspended(gardenId, deviceId)?.concrete as? SmartHub
    }

    /**
     * Polls every 20 ms and fails once 5 seconds have passed, which covers writes the handler
     * makes in the background.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met")
            Thread.sleep(20)
        }
    }

    @Test
    fun streamRepliesPostDeviceInfoHardwareIdAndStoreOutletNames() {
        // Device info (opcode 5) of a hub: vendor 0x0C, product 3, firmware 40, 3 outlets of 7 bytes.
        val info = bytes(2, 5, 0, 0x0C, 3, 40, 0, 3, 1, 0, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 0, 0)
        dataHandler.handleStreamData(info, 7)
        assertEquals(7, recorder.next<InformationEvent>().deviceId)
        // The hub is stored after its event is posted, so the test polls for it.
        waitFor { storedHub(7) != null }

        // Sixteen bytes, 0xA0 to 0xAF.
        val hardwareId = ByteArray(16) { (0xA0 + it).toByte() }
        dataHandler.handleStreamData(bytes(2, 99, 0) + hardwareId, 7)
        val hardwareIdEvent = recorder.next<HardwareIdReceivedEvent>()
        assertEquals(7, hardwareIdEvent.deviceId)
        // The id is rendered as uppercase hex, two digits per byte, in order.
        assertEquals("A0A1A2A3A4A5A6A7A8A9AAABACADAEAF", hardwareIdEvent.hardwareId)

        // Outlet names (opcode 25): records [outletId, size, icon, name(size - 1)].
        assertTrue(dataHandler.handleStreamData(bytes(2, 25, 0, 2, 6, 4) + "Patio".toByteArray(), 7))
        // The record is outlet 2 with size 6, which is the icon 4 plus the 5 bytes of "Patio".
        assertEquals(7, recorder.next<GetOutputNamesEvent>().deviceId)
        waitFor { storedHub(7)?.lightZones?.first { it.outputId == 2.toByte() }?.name == "Patio" }
        // The icon is stored together with the name.
        assertEquals(4, storedHub(7)!!.lightZones.first { it.outputId == 2.toByte() }.iconId)
    }

    @Test
    fun blockRepliesPostOutletModeAndDiscoveredHub() {
        // OOB outlet mode update: [oob, opcode 23, outlet, mode, state, timer].
        assertTrue(dataHandler.handleBlockData(bytes(3, 23, 0, 2, 1, 1, 0), 9))
        // Outlet 2 with state 1, sent for device 9.
        val modeEvent = recorder.next<LightZoneModeUpdateEvent>()
        assertEquals(9, modeEvent.deviceId)
        assertEquals(2.toByte(), modeEvent.lightZoneMode.outputId)
        assertEquals(1.toByte(), modeEvent.lightZoneMode.outputState)

        // Discover (opcode 12) answered by a Smart Hub 300 with firmware 41.
        assertTrue(dataHandler.handleBlockData(bytes(1, 12, 0, 0, 0x06, 41), 11))
        val found = recorder.next<FoundSmartHubEvent>().smartHubDiscoverEvent
        assertEquals(11, found.deviceId)
        // The product id is taken from the 0x06 byte.
        assertEquals(6, found.productId)
        assertEquals(41, found.firmwareVersion)
    }

    @Test
    fun errorRepliesPostNothing() {
        // A leading 4 is an error reply, and the handler returns false.
        assertFalse(dataHandler.handleStreamData(bytes(4, 99, 0) + ByteArray(16), 7))
        assertFalse(dataHandler.handleBlockData(bytes(4, 12, 0, 0, 0x06, 41), 7))
        // Nothing can be waited for here, so a short sleep gives any post time to arrive before
        // the check.
        Thread.sleep(300)
        // Only these two event types are checked, so other events in the queue do not fail the
        // test.
        assertTrue(recorder.events.none { it is HardwareIdReceivedEvent || it is FoundSmartHubEvent })
    }
}
