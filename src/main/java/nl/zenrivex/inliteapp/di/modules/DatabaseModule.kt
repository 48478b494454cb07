/*
 * Registers with Koin one AppDatabase singleton and one singleton per DAO type, each DAO taken
 * from that database through a private helper. Every DAO definition resolves AppDatabase with
 * get(), so the first DAO request builds the database, and later requests reuse both instances.
 */
package nl.zenrivex.inliteapp.di.modules

import android.content.Context
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.local.database.AppDatabase
import nl.zenrivex.inliteapp.data.local.database.dao.ConnectionStateDao
import nl.zenrivex.inliteapp.data.local.database.dao.DeviceInfoEventDao
import nl.zenrivex.inliteapp.data.local.database.dao.OutOfReachDao
import nl.zenrivex.inliteapp.data.local.database.dao.SmartGardenDao
import nl.zenrivex.inliteapp.data.local.database.dao.SmartHubDiscoverEventDao
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerDiscoveryDao
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerLatLongTimestampDao
import nl.zenrivex.inliteapp.data.local.database.dao.UserProfileDao
import org.koin.dsl.module

/**
 * With createdAtStart = false, each single here is built on first request rather than at Koin
 * start, so declaration order inside the block does not matter; a DAO declared before the database
 * still finds it when resolved.
 */
val databaseModule = module(createdAtStart = false) {
    // The single<T> type argument registers each instance under exactly that DAO type, which is
    // what callers must request.
    single<TransformerDiscoveryDao> { provideDiscoverTransformerDao(get()) }
    single<DeviceInfoEventDao> { provideDeviceInfoEventDao(get()) }
    single<TransformerLatLongTimestampDao> { provideTransformerLatLongTimestampDao(get()) }
    single<SmartGardenDao> { provideSmartGardenDao(get()) }
    single<SmartHubDiscoverEventDao> { provideSmartHubDiscoveryEventDao(get()) }
    single<ConnectionStateDao> { provideConnectionStateDao(get()) }
    single<OutOfReachDao> { provideOutOfReachDao(get()) }
    single<UserProfileDao> { provideUserProfileDao(get()) }
    /* database configurations */
    single { AppDatabase.getDatabase(get<Context>(), get<LocalSettingsDataSource>()) }
}

/**
 * Each helper only forwards to the matching AppDatabase method, and being private it can only be
 * used by the definitions above.
 */
private fun provideDiscoverTransformerDao(database: AppDatabase): TransformerDiscoveryDao =
    database.provideDiscoverTransformerDao()

private fun provideDeviceInfoEventDao(database: AppDatabase): DeviceInfoEventDao =
    database.provideDeviceInfoEventDao()

private fun provideTransformerLatLongTimestampDao(database: AppDatabase): TransformerLatLongTimestampDao =
    database.provideTransformerLatLongTimestampDao()

private fun provideSmartGardenDao(database: AppDatabase): SmartGardenDao = database.provideSmartGardenDao()

private fun provideSmartHubDiscoveryEventDao(database: AppDatabase): SmartHubDiscoverEventDao =
    database.provideSmartHubDiscoveryEventDao()

private fun provideConnectionStateDao(database: AppDatabase): ConnectionStateDao =
    database.provideConnectionStateDao()

private fun provideOutOfReachDao(database: AppDatabase): OutOfReachDao = database.provideOutOfReachDao()

private fun provideUserProfileDao(database: AppDatabase): UserProfileDao = database.provideUserProfileDao()
