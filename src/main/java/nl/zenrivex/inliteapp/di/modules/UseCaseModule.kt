/*
 * Registers the app's use cases with Koin so that callers can receive them by injection. Each
 * entry is a factory, so every request builds a new use case instance. Each get() inside it asks
 * Koin for a constructor argument of the type that parameter expects, and that type must be
 * declared in some loaded module.
 */
package nl.zenrivex.inliteapp.di.modules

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
import org.koin.dsl.module

/// This module provides use cases
val useCaseModule = module {

    // Definitions are resolved only when an instance is requested, so their order here does not
    // matter; a missing dependency shows up as a Koin error at that time.
    factory { BootstrapUseCase(get(), get()) }
    factory { AssociateUseCase(get(), get()) }
    factory { DiscoverDevicesUseCase(get(), get(), get(), get()) }
    // Takes no constructor arguments, so nothing is resolved for it.
    factory { GetDevicesInfoUseCase() }
    factory { GetMotionDetectorsUseCase(get(), get(), get()) }
    factory { RemoveSmartBridgeUseCase(get(), get()) }
    factory { SaveMotionDetectorUseCase(get(), get()) }
    factory { SwitchToActiveGardenUseCase(get()) }
    factory { SwitchToDefaultNetworkUseCase(get(), get()) }
    factory { TeachInUseCase(get(), get()) }
    factory { UpdateDeviceInfoUseCase(get()) }
    factory { UpdateSmartBridgeUseCase(get()) }
    factory { UpdateSmartExtenderDeviceInfoUseCase(get()) }
    factory { UpdateSmartLampUseCase(get()) }
    factory { UpdateTransformerDeviceInfoUseCase(get()) }

    // Use cases from the mesh package, each wired the same way with two resolved dependencies.
    factory { SendDevicesInfoUseCase(get(), get()) }
    factory { SendGetAccessoriesUseCase(get(), get()) }
    factory { SendGetRTCTimersUseCase(get(), get()) }
    factory { SendNameUseCase(get(), get()) }

    // Needs five resolved arguments, the most of any entry in this module.
    factory { DiscoverDevicesInDefaultNetworkUseCase(get(), get(), get(), get(), get()) }
}
