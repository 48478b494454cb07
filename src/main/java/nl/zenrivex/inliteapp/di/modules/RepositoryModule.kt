/*
 * Registers the app's repositories in a Koin module as singleton definitions, one per class. Each
 * constructor argument is filled by get(), which Koin resolves by the parameter's type from the
 * definitions loaded in the same Koin application when that singleton is first requested. Because
 * creation happens on request, the order of declarations in this block does not set creation
 * order.
 */
package nl.zenrivex.inliteapp.di.modules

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
import org.koin.dsl.module

/**
 * Each repository is a singleton, built on first injection. SmartGardenRepository gets
 * ConnectionStateRepository and DefaultUserRepository, and DefaultDeviceInfoEventRepository gets
 * DeviceReachabilityManager, lazily through inject(), so these constructors form no cycle.
 */
val repositoryModule = module {
    // The number of get() calls must match the constructor's parameter count, nine here. A
    // parameter type with no registered definition fails when this singleton is first resolved.
    single { SmartGardenRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { DefaultDeviceInfoEventRepository(get(), get()) }
    single { DefaultUserRepository(get(), get(), get(), get(), get(), get(), get()) }
    single { ConnectionStateRepository(get(), get()) }
    single { SmartBridgeRepository(get(), get(), get()) }
    single { DefaultMessageRepository(get()) }
    single { DefaultSettingsRepository(get()) }
    single { DefaultTokenRepository(get()) }
    single { DefaultFirmwareUpdateRepository(get()) }
    single { DefaultShareAndJoinGardenRepository(get()) }
    single { PresetRepository(get()) }
    single { DiscoverEventRepository(get()) }
    single { DefaultAppVersionRepository(get()) }
}
