package nl.zenrivex.inliteapp.presentation.ui.smart_hub

import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import org.koin.core.context.GlobalContext
import standins.devices.StandInGarden
import standins.devices.SmartHubDevice

/**
 * A garden with the stand-in hub already in it (what SmartHubAddTest leaves behind), set up through the app's
 * own mesh layer: connected, associated with the garden's passphrase and its info stored. Returns
 * the hub as the app stored it.
 */
fun AppStartTest.hubInGarden(garden: StandInGarden, hub: SmartHubDevice = garden.hub()): SmartHub {
    val koin = GlobalContext.get()
    val gardens = koin.get<SmartGardenRepository>()
    val devices = koin.get<DefaultDeviceInfoEventRepository>()
    val helper = app.meshServiceHelper
    runBlocking { gardens.createOnBoarding("Back garden") }
    val password = runBlocking { gardens.getActiveGardenSuspend()!!.password }
    fun stored() = runBlocking { devices.findByIdSuspended(gardens.getActiveGardenId(), hub.meshId)?.concrete as? SmartHub }

    helper.startBluetoothListener()
    waitUntil("the connection to the garden") { garden.isConnected && helper.isConnected }
    koin.get<SwitchToDefaultNetworkUseCase>().get(SwitchToDefaultNetworkUseCase.RequestValues()).blockingAwait()
    helper.associate(hub.meshId, password)
    waitUntil("the hub associated") { hub.isOnNetwork(password) }
    koin.get<SwitchToActiveGardenUseCase>().get(SwitchToActiveGardenUseCase.RequestValues()).blockingAwait()
    koin.get<DataModelSender>().sendGetDevicesInfo(hub.meshId)
    waitUntil("the hub's info stored") { stored() != null }
    return stored()!!
}
