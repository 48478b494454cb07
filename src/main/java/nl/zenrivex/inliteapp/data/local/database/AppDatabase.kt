package nl.zenrivex.inliteapp.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import nl.zenrivex.inliteapp.data.local.LocalSettingsDataSource
import nl.zenrivex.inliteapp.data.local.database.dao.ConnectionStateDao
import nl.zenrivex.inliteapp.data.local.database.dao.DeviceInfoEventDao
import nl.zenrivex.inliteapp.data.local.database.dao.OutOfReachDao
import nl.zenrivex.inliteapp.data.local.database.dao.SmartGardenDao
import nl.zenrivex.inliteapp.data.local.database.dao.SmartHubDiscoverEventDao
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerDiscoveryDao
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerLatLongTimestampDao
import nl.zenrivex.inliteapp.data.local.database.dao.UserProfileDao
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent
import nl.zenrivex.inliteapp.domain.model.local.OutOfReach
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent
import nl.zenrivex.inliteapp.domain.model.local.TransformerDiscovery
import nl.zenrivex.inliteapp.domain.model.local.TransformerLatLongTimestamp
import nl.zenrivex.inliteapp.domain.model.UserProfile

/**
 * This abstract class defines DAO providers, which
 * are abstract methods which have no arguments and
 * return the DAO associated with the entity.
 * The Room generates the implementation of this abstract class at compile time.
 *
 * This database is a single instance of the database build
 */
@Database(
    entities = [
        TransformerDiscovery::class,
        SmartGarden::class,
        UserProfile::class,
        TransformerLatLongTimestamp::class,
        SmartHubDiscoverEvent::class,
        DeviceInfoEvent::class,
        OutOfReach::class,
        ConnectionState::class,
    ],
    version = 20,
)
/**
 * Any change to an entity listed above needs a version bump. Because of the destructive fallback
 * below, that bump drops all existing tables instead of migrating them.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun provideDiscoverTransformerDao(): TransformerDiscoveryDao
    abstract fun provideUserProfileDao(): UserProfileDao
    abstract fun provideTransformerLatLongTimestampDao(): TransformerLatLongTimestampDao
    abstract fun provideSmartHubDiscoveryEventDao(): SmartHubDiscoverEventDao
    abstract fun provideDeviceInfoEventDao(): DeviceInfoEventDao
    abstract fun provideOutOfReachDao(): OutOfReachDao
    abstract fun provideSmartGardenDao(): SmartGardenDao
    abstract fun provideConnectionStateDao(): ConnectionStateDao

    companion object {
        /**
         * This is the name of the on-disk file. Changing it opens a new, empty database instead of
         * the existing data.
         */
        private const val DATABASE_NAME = "inlite-database"

        /**
         * Volatile, so a thread reading instance outside the lock sees the fully assigned
         * reference.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * This function gets the singleton [AppDatabase] instance
         * If the instance already exists, it is used
         */
        fun getDatabase(
            context: Context,
            settingsDataSource: LocalSettingsDataSource
        ): AppDatabase {
            // The second check inside the lock means two threads racing past the first check build
            // only one database. Once instance is set, the arguments of later calls are ignored,
            // so the callback keeps the first settingsDataSource.
            return instance ?: synchronized(this) { // If instance is not null, return it
                // Create database if instance is null
                instance ?: buildDatabase(context, settingsDataSource)
                    // Sets the newly created database as the new singleton
                    .also { instance = it }
            }
        }

        /**
         * This function builds the AppDatabase configuration
         */
        private fun buildDatabase(
            appContext: Context,
            settingsDataSource: LocalSettingsDataSource
        ): AppDatabase {
            return Room.databaseBuilder(
                appContext,
                AppDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    // Runs when Room wipes the schema because no migration exists. The flag
                    // records in settings that local data was lost.
                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                        settingsDataSource.setDestructiveMigrationsHappen(true)
                    }
                })
                .build()
        }
    }
}
