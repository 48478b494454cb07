/*
 * Registers four remote data sources as Koin singletons, each built with one dependency that Koin
 * resolves by type.
 */
@file:JvmName("RemoteDataSourceModuleKt")

package nl.zenrivex.inliteapp.di.modules

import nl.zenrivex.inliteapp.data.network.main_gateway.auth.RemoteAuthDataSource
import nl.zenrivex.inliteapp.data.network.main_gateway.garden.RemoteSmartGardenDataSource
import nl.zenrivex.inliteapp.data.network.main_gateway.user.RemoteUserDataSource
import nl.zenrivex.inliteapp.data.network.remote_gateway.smart_bridge.RemoteSmartBridgeDataSource
import org.koin.dsl.module

val remoteDataSourceModule = module {
	// Each instance is created once, on first request; get() fails then if no loaded module
	// provides the needed type.
	single { RemoteSmartGardenDataSource(get()) }
	single { RemoteAuthDataSource(get()) }
	single { RemoteUserDataSource(get()) }
	single { RemoteSmartBridgeDataSource(get()) }
}
