package nl.zenrivex.inliteapp.presentation.services.mesh

import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.utils.events.DeviceAssociatedEvent
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.devices.StandInGarden

/**
 * The app's mesh over Bluetooth against the stand-in garden (stubs/devices): MeshServiceHelper
 * scans and connects, associates the hub with the garden's network, and a command from
 * DataModelSender switches an output of the hub on, which the app reads back.
 */
@RunWith(RobolectricTestRunner::class)
class MeshServiceHelperTest {

    class Associations {
        val deviceIds = CopyOnWriteArrayList<Int>()

        @Subscribe
        fun on(event: DeviceAssociatedEvent) {
            deviceIds += event.deviceId
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val associations = Associations()
    private lateinit var garden: StandInGarden

    @Before
    fun setUp() {
        garden = StandInGarden.install(app)
        EventBus.getDefault().register(associations)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(associations)
        garden.uninstall()
        stopKoin()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsAssociatesTheHubAndSwitchesItsOutputOn() {
        val koin = GlobalContext.get()
        val gardens = koin.get<SmartGardenRepository>()
        val devices = koin.get<DefaultDeviceInfoEventRepository>()
        val sender = koin.get<DataModelSender>()
        val helper = app.meshServiceHelper
        val hub = garden.hub()
        runBlocking { gardens.createOnBoarding("Back garden") }
        val password = runBlocking { gardens.getActiveGardenSuspend()!!.password }
        fun storedHub() = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), hub.meshId)?.concrete as? SmartHub }

        helper.startBluetoothListener()
        waitUntil("the connection to the garden") { garden.isConnected && helper.isConnected }

        koin.get<SwitchToDefaultNetworkUseCase>().get(SwitchToDefaultNetworkUseCase.RequestValues()).blockingAwait()
        helper.associate(hub.meshId, password)
        waitUntil("the hub associated") { hub.meshId in associations.deviceIds }
        assertTrue(hub.isOnNetwork(password))
        koin.get<SwitchToActiveGardenUseCase>().get(SwitchToActiveGardenUseCase.RequestValues()).blockingAwait()

        sender.sendGetDevicesInfo(hub.meshId)
        waitUntil("the hub's info stored") { storedHub() != null }
        assertFalse(storedHub()!!.lightZones.first { it.outputId == 0.toByte() }.isStateOn)

        sender.setLightZoneOn(hub.meshId, 0, true)
        waitUntil("output 0 of the hub on") { hub.output(0).isOn }
        waitUntil("the app to read output 0 on") { storedHub()!!.lightZones.first { it.outputId == 0.toByte() }.isStateOn }
    }
}
