package nl.zenrivex.inliteapp

import nl.zenrivex.inliteapp.data.manager.ConnectionManager
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultAppVersionRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultFirmwareUpdateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.data.repository.DefaultShareAndJoinGardenRepository
import nl.zenrivex.inliteapp.data.repository.DefaultTokenRepository
import nl.zenrivex.inliteapp.data.repository.DefaultUserRepository
import nl.zenrivex.inliteapp.data.repository.DiscoverEventRepository
import nl.zenrivex.inliteapp.data.repository.PresetRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.tlv.TlvEventFactory
import nl.zenrivex.inliteapp.domain.usecase.AssociateUseCase
import nl.zenrivex.inliteapp.domain.usecase.BootstrapUseCase
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesInDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.DiscoverDevicesUseCase
import nl.zenrivex.inliteapp.domain.usecase.GetDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.GetMotionDetectorsUseCase
import nl.zenrivex.inliteapp.domain.usecase.RemoveSmartBridgeUseCase
import nl.zenrivex.inliteapp.domain.usecase.SaveMotionDetectorUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToActiveGardenUseCase
import nl.zenrivex.inliteapp.domain.usecase.SwitchToDefaultNetworkUseCase
import nl.zenrivex.inliteapp.domain.usecase.TeachInUseCase
import nl.zenrivex.inliteapp.domain.usecase.UpdateDeviceInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.UpdateSmartBridgeUseCase
import nl.zenrivex.inliteapp.domain.usecase.UpdateSmartExtenderDeviceInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.UpdateSmartLampUseCase
import nl.zenrivex.inliteapp.domain.usecase.UpdateTransformerDeviceInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendDevicesInfoUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendGetAccessoriesUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendGetRTCTimersUseCase
import nl.zenrivex.inliteapp.domain.usecase.mesh.SendNameUseCase
import nl.zenrivex.inliteapp.presentation.services.mesh.MeshServiceHelper
import nl.zenrivex.inliteapp.utils.mesh.DataHandler
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.MeshHandler
import nl.zenrivex.inliteapp.utils.mesh.SocketCommandExecutor
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startsKoinWithEveryDefinitionTheAppNeeds() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val koin = GlobalContext.get()

        val types = listOf(
            SmartGardenRepository::class, DefaultDeviceInfoEventRepository::class, DefaultUserRepository::class,
            ConnectionStateRepository::class, SmartBridgeRepository::class, DefaultMessageRepository::class,
            DefaultSettingsRepository::class, DefaultTokenRepository::class, DefaultFirmwareUpdateRepository::class,
            DefaultShareAndJoinGardenRepository::class, PresetRepository::class, DiscoverEventRepository::class,
            DefaultAppVersionRepository::class,
            BootstrapUseCase::class, AssociateUseCase::class, DiscoverDevicesUseCase::class, GetDevicesInfoUseCase::class,
            GetMotionDetectorsUseCase::class, RemoveSmartBridgeUseCase::class, SaveMotionDetectorUseCase::class,
            SwitchToActiveGardenUseCase::class, SwitchToDefaultNetworkUseCase::class, TeachInUseCase::class,
            UpdateDeviceInfoUseCase::class, UpdateSmartBridgeUseCase::class, UpdateSmartExtenderDeviceInfoUseCase::class,
            UpdateSmartLampUseCase::class, UpdateTransformerDeviceInfoUseCase::class, SendDevicesInfoUseCase::class,
            SendGetAccessoriesUseCase::class, SendGetRTCTimersUseCase::class, SendNameUseCase::class,
            DiscoverDevicesInDefaultNetworkUseCase::class,
            MyApplication::class, DataModelSender::class, VeDataModelApi::class, DataHandler::class, MeshHandler::class,
            TlvEventFactory::class, MeshServiceHelper::class, ConnectionManager::class, DeviceReachabilityManager::class,
            SocketCommandExecutor::class
        )
        // A missing definition throws NoBeanDefFoundException, a cycle overflows the stack.
        types.forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }

        assertSame(app, koin.get<MyApplication>())
        assertSame(koin.get<MeshServiceHelper>(), app.meshServiceHelper)
        assertSame(koin.get<MeshServiceHelper>(), app.getMeshServiceHelper())
    }
}
