/*
 * Declares a Koin module that wires the mesh stack as singletons, each built on its first lookup
 * by type and then reused. Resolving MeshServiceHelper pulls in the chain MeshHandler,
 * ConnectionManager, SocketCommandExecutor and DataHandler, and DataHandler in turn pulls in
 * TlvEventFactory and DeviceReachabilityManager. Repositories, data sources and the use case are
 * not declared here, so Koin fails to resolve a component if they are missing from the graph.
 */
package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.MyApplication
import nl.zenrivex.inliteapp.data.local.LocalOutOfReachDataSource
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.manager.ConnectionManager
import nl.zenrivex.inliteapp.data.manager.DeviceReachabilityManager
import nl.zenrivex.inliteapp.data.repository.ConnectionStateRepository
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultMessageRepository
import nl.zenrivex.inliteapp.data.repository.SmartBridgeRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.tlv.TlvEventFactory
import nl.zenrivex.inliteapp.domain.usecase.UpdateDeviceInfoUseCase
import nl.zenrivex.inliteapp.presentation.services.mesh.MeshServiceHelper
import nl.zenrivex.inliteapp.utils.mesh.DataHandler
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender
import nl.zenrivex.inliteapp.utils.mesh.MeshHandler
import nl.zenrivex.inliteapp.utils.mesh.MeshRateLimiter
import nl.zenrivex.inliteapp.utils.mesh.SocketCommandExecutor
import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.vitschmeshlibrary.VeDataModelApi
import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Single entry point for all mesh stack wiring.
 *
 * Every component below is registered as a singleton in the root scope:
 * - [DataModelSender]
 * - [VeDataModelApi]
 * - [MeshRateLimiter]
 * - [DataHandler]
 * - [MeshHandler]
 * - [TlvEventFactory]
 * - [MeshServiceHelper]
 * - [ConnectionManager]
 * - [DeviceReachabilityManager]
 * - [SocketCommandExecutor]
 */
val meshModule = module {
    // Exposes the Koin Android application as MyApplication, and the cast throws if the running
    // Application is a different class.
    single { androidApplication() as MyApplication }
    // The untyped second get() is resolved from the type of the constructor's parameter.
    single { DataModelSender(get<Application>(), get()) }
    single { VeDataModelApi(get<Context>()) }
    single { MeshRateLimiter() }
    // Registered under its concrete type, so consumers must ask for AndroidSchedulerProvider
    // itself.
    single { AndroidSchedulerProvider() }

    single {
        // Receives the same DeviceReachabilityManager instance as MeshHandler, so both work on one
        // object.
        DataHandler(
            get<SmartGardenRepository>(),
            get<DefaultDeviceInfoEventRepository>(),
            get<AndroidSchedulerProvider>(),
            get<UpdateDeviceInfoUseCase>(),
            get<DefaultMessageRepository>(),
            get<MeshRateLimiter>(),
            get<TlvEventFactory>(),
            get<DeviceReachabilityManager>()
        )
    }

    single {
        MeshHandler(
            get<MyApplication>(),
            get<DataHandler>(),
            get<ConnectionManager>(),
            get<ConnectionStateRepository>(),
            get<DeviceReachabilityManager>()
        )
    }

    // Declared after DataHandler, which needs it, and this works because Koin resolves definitions
    // when first requested rather than in file order.
    single { TlvEventFactory(get<DefaultDeviceInfoEventRepository>()) }

    // Being at the top of the chain, the first lookup of MeshServiceHelper constructs most of this
    // module.
    single {
        MeshServiceHelper(
            get<MyApplication>(),
            get<VeDataModelApi>(),
            get<MeshHandler>(),
            get<SmartGardenRepository>(),
            get<DefaultDeviceInfoEventRepository>(),
            get<DataModelSender>(),
            get<ConnectionStateRepository>()
        )
    }

    single {
        // Depends on SocketCommandExecutor, which depends on DataHandler, and neither depends back
        // on ConnectionManager, so resolution does not loop.
        ConnectionManager(
            get<MyApplication>(),
            get<SocketCommandExecutor>(),
            get<SmartGardenRepository>(),
            get<SmartBridgeRepository>(),
            get<ConnectionStateRepository>()
        )
    }

    single {
        DeviceReachabilityManager(
            get<DefaultDeviceInfoEventRepository>(),
            get<SmartGardenRepository>(),
            get<LocalOutOfReachDataSource>()
        )
    }

    single {
        SocketCommandExecutor(
            get<LocalSettingsDataSource>(),
            get<DataHandler>(),
            get<ConnectionStateRepository>()
        )
    }
}
