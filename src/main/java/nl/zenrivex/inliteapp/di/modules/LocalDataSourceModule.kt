/*
 * Registers the app's local data sources with Koin as singletons, each created once and then
 * reused. Every get() argument is resolved from another Koin definition by its type. The settings
 * source wraps a private SharedPreferences file.
 */
package nl.zenrivex.inliteapp.di.modules

import android.content.Context
import org.koin.dsl.module
import nl.zenrivex.inliteapp.data.local.InMemoryFirmwareUpdateDataSource
import nl.zenrivex.inliteapp.data.local.LocalDatabaseDeviceInfoEventDataSource
import nl.zenrivex.inliteapp.data.local.LocalDiscoverEventDataSource
import nl.zenrivex.inliteapp.data.local.LocalMessageDataSource
import nl.zenrivex.inliteapp.data.local.LocalOutOfReachDataSource
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.local.LocalSmartGardenDataSource

/**
 * Renaming this file would point settings at a new, empty preferences file.
 */
private const val KEY_SHARED_PREFERENCES = "nl.zenrivex.inliteapp_preferences"

val localDataSourceModule = module {
    single { InMemoryFirmwareUpdateDataSource() }
    single { LocalDatabaseDeviceInfoEventDataSource(get()) }
    single { LocalDiscoverEventDataSource(get()) }
    single { LocalMessageDataSource() }
    single { LocalSmartGardenDataSource(get(), get()) }
    single { LocalOutOfReachDataSource(get()) }

    // The get() here must resolve to an Android Context.
    single { provideSharedPreferencesDataSource(get()) }
}

private fun provideSharedPreferencesDataSource(context: Context): LocalSettingsDataSource {
    // MODE_PRIVATE limits the file to this app.
    return LocalSettingsDataSource(sharedPreferences = context.getSharedPreferences(
        KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE
    ))
}
