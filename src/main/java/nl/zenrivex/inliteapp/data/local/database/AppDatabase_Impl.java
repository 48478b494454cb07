/*
 * Room's database implementation for AppDatabase. It defines eight tables at schema version 20 and
 * checks after migrations that the tables on disk match those definitions. It also names the
 * tables the invalidation tracker watches and hands out one lazily built DAO per DAO type.
 * createOpenHelper wraps the table callbacks in a RoomOpenHelper and passes it to the configured
 * SQLite open helper factory. The DAO getters share this instance as their lock.
 */
package nl.zenrivex.inliteapp.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.zenrivex.inliteapp.data.local.database.dao.TransformerDiscoveryDao;
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerDiscoveryDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.UserProfileDao;
import nl.zenrivex.inliteapp.data.local.database.dao.UserProfileDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerLatLongTimestampDao;
import nl.zenrivex.inliteapp.data.local.database.dao.TransformerLatLongTimestampDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.SmartHubDiscoverEventDao;
import nl.zenrivex.inliteapp.data.local.database.dao.SmartHubDiscoverEventDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.DeviceInfoEventDao;
import nl.zenrivex.inliteapp.data.local.database.dao.DeviceInfoEventDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.OutOfReachDao;
import nl.zenrivex.inliteapp.data.local.database.dao.OutOfReachDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.SmartGardenDao;
import nl.zenrivex.inliteapp.data.local.database.dao.SmartGardenDao_Impl;
import nl.zenrivex.inliteapp.data.local.database.dao.ConnectionStateDao;
import nl.zenrivex.inliteapp.data.local.database.dao.ConnectionStateDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until provideDiscoverTransformerDao first runs. It is volatile so that a thread reading
  // it outside the lock sees a fully built instance once another thread has stored one.
  private volatile TransformerDiscoveryDao _transformerDiscoveryDao;

  // Set once by provideUserProfileDao while holding this database's lock.
  private volatile UserProfileDao _userProfileDao;

  // Cached for provideTransformerLatLongTimestampDao, using the same lazy pattern.
  private volatile TransformerLatLongTimestampDao _transformerLatLongTimestampDao;

  // Cached for provideSmartHubDiscoveryEventDao; null until first requested.
  private volatile SmartHubDiscoverEventDao _smartHubDiscoverEventDao;

  // Cached for provideDeviceInfoEventDao; volatile for the unlocked first check.
  private volatile DeviceInfoEventDao _deviceInfoEventDao;

  // Cached for provideOutOfReachDao; it is written only inside the synchronized block.
  private volatile OutOfReachDao _outOfReachDao;

  // Cached for provideSmartGardenDao; it is built at most once per database instance.
  private volatile SmartGardenDao _smartGardenDao;

  // Cached for provideConnectionStateDao; every caller gets the same instance.
  private volatile ConnectionStateDao _connectionStateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 20 is the schema version given to RoomOpenHelper, which compares it with the version stored
    // in the file to decide whether migrations run. The first hash passed after the delegate is
    // the same string that createAllTables writes into room_master_table, so the two must change
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Composite key (garden_id, device_id). garden_id is INTEGER here, while the smart_hub,
        // device_info, out_of_reach and connection_state tables store their garden id as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransformerDiscovery` (`garden_id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `times_not_able_to_connect` INTEGER NOT NULL, PRIMARY KEY(`garden_id`, `device_id`))");
        // One row per garden, keyed by its text id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `smart_garden` (`id` TEXT NOT NULL, `password` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `is_onboarding` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`user_id` TEXT NOT NULL, `has_verified_email` INTEGER NOT NULL, `needs_verified_email` INTEGER NOT NULL, `email` TEXT NOT NULL, `receive_newsletter` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransformerLatLongTimestamp` (`garden_id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `last_sent_lat_timestamp` INTEGER NOT NULL, `last_sent_long_timestamp` INTEGER NOT NULL, PRIMARY KEY(`garden_id`, `device_id`))");
        // The four hash columns are the only nullable columns in this table; all others are NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `smart_hub_discover_event` (`garden_id` TEXT NOT NULL, `device_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `smart_hub_info_hash` BLOB, `rtc_timer_info_hash` BLOB, `accessory_list_info_hash` BLOB, `group_list_info_hash` BLOB, `state` INTEGER NOT NULL, PRIMARY KEY(`garden_id`, `device_id`))");
        // hardware_id (INTEGER, part of the key) and hardwareId (nullable TEXT) are two separate
        // columns, and validation expects both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_info_discovery` (`garden_id` TEXT NOT NULL, `hardware_id` INTEGER NOT NULL, `data` BLOB NOT NULL, `state` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `hardwareId` TEXT, PRIMARY KEY(`garden_id`, `hardware_id`))");
        // Uses camelCase column names, unlike the snake_case used by the other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_out_of_reach` (`gardenId` TEXT NOT NULL, `hardwareId` INTEGER NOT NULL, `outOfReachCount` INTEGER NOT NULL, PRIMARY KEY(`gardenId`, `hardwareId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `connection_state` (`garden_id` TEXT NOT NULL, `smart_bridge_connection_state` INTEGER NOT NULL, `mesh_network_connection_state` INTEGER NOT NULL, `internet_connection_state` INTEGER NOT NULL, `bluetooth_connection_state` INTEGER NOT NULL, PRIMARY KEY(`garden_id`))");
        // Room's bookkeeping table; IF NOT EXISTS lets this run on a file that already has it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps a single row even if this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94e7d07d20f157bfa30b7c4c849b88c7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drop order does not matter, because validation expects no foreign keys on any of these
        // tables.
        db.execSQL("DROP TABLE IF EXISTS `TransformerDiscovery`");
        db.execSQL("DROP TABLE IF EXISTS `smart_garden`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        db.execSQL("DROP TABLE IF EXISTS `TransformerLatLongTimestamp`");
        db.execSQL("DROP TABLE IF EXISTS `smart_hub_discover_event`");
        db.execSQL("DROP TABLE IF EXISTS `device_info_discovery`");
        db.execSQL("DROP TABLE IF EXISTS `devices_out_of_reach`");
        db.execSQL("DROP TABLE IF EXISTS `connection_state`");
        // Callbacks registered on the builder hear of the destructive migration after the tables
        // are gone. The list is null when none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Tells each registered callback that a new database file was created.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open database before the tracker starts and before the callbacks run, so both
        // see it through this instance.
        mDatabase = db;
        // Sets up change tracking for the tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed once migrations finish.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read on the
      // live database, one table at a time. A table matches only when column names, types,
      // not-null flags, primary-key positions, foreign keys and indices are all equal. The first
      // mismatch returns false with the expected and found descriptions, and the remaining tables
      // are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTransformerDiscovery = new HashMap<String, TableInfo.Column>(3);
        // Column arguments: name, type, notNull, primary-key position and default value. garden_id
        // is at position 1 and device_id at 2, matching PRIMARY KEY(garden_id, device_id).
        _columnsTransformerDiscovery.put("garden_id", new TableInfo.Column("garden_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransformerDiscovery.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks a column that is not part of the primary key.
        _columnsTransformerDiscovery.put("times_not_able_to_connect", new TableInfo.Column("times_not_able_to_connect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table has no foreign keys or indices, so an extra index found on
        // disk makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransformerDiscovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransformerDiscovery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransformerDiscovery = new TableInfo("TransformerDiscovery", _columnsTransformerDiscovery, _foreignKeysTransformerDiscovery, _indicesTransformerDiscovery);
        final TableInfo _existingTransformerDiscovery = TableInfo.read(db, "TransformerDiscovery");
        // On failure, the message starts with the table name and the entity class it maps to.
        if (!_infoTransformerDiscovery.equals(_existingTransformerDiscovery)) {
          return new RoomOpenHelper.ValidationResult(false, "TransformerDiscovery(nl.zenrivex.inliteapp.domain.model.local.TransformerDiscovery).\n"
                  + " Expected:\n" + _infoTransformerDiscovery + "\n"
                  + " Found:\n" + _existingTransformerDiscovery);
        }
        // The five entries mirror the five columns of CREATE TABLE smart_garden. A column added
        // there must be added here with the same type and flags, or validation reports a mismatch.
        final HashMap<String, TableInfo.Column> _columnsSmartGarden = new HashMap<String, TableInfo.Column>(5);
        _columnsSmartGarden.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartGarden.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartGarden.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartGarden.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartGarden.put("is_onboarding", new TableInfo.Column("is_onboarding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartGarden = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartGarden = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartGarden = new TableInfo("smart_garden", _columnsSmartGarden, _foreignKeysSmartGarden, _indicesSmartGarden);
        final TableInfo _existingSmartGarden = TableInfo.read(db, "smart_garden");
        if (!_infoSmartGarden.equals(_existingSmartGarden)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_garden(nl.zenrivex.inliteapp.domain.model.SmartGarden).\n"
                  + " Expected:\n" + _infoSmartGarden + "\n"
                  + " Found:\n" + _existingSmartGarden);
        }
        // user_profile has a single-column TEXT key, user_id, at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsUserProfile.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("has_verified_email", new TableInfo.Column("has_verified_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("needs_verified_email", new TableInfo.Column("needs_verified_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("receive_newsletter", new TableInfo.Column("receive_newsletter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(db, "user_profile");
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile(nl.zenrivex.inliteapp.domain.model.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // Four INTEGER columns with a two-part key, the same shape as TransformerDiscovery plus a
        // second timestamp.
        final HashMap<String, TableInfo.Column> _columnsTransformerLatLongTimestamp = new HashMap<String, TableInfo.Column>(4);
        _columnsTransformerLatLongTimestamp.put("garden_id", new TableInfo.Column("garden_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransformerLatLongTimestamp.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransformerLatLongTimestamp.put("last_sent_lat_timestamp", new TableInfo.Column("last_sent_lat_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransformerLatLongTimestamp.put("last_sent_long_timestamp", new TableInfo.Column("last_sent_long_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransformerLatLongTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransformerLatLongTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransformerLatLongTimestamp = new TableInfo("TransformerLatLongTimestamp", _columnsTransformerLatLongTimestamp, _foreignKeysTransformerLatLongTimestamp, _indicesTransformerLatLongTimestamp);
        final TableInfo _existingTransformerLatLongTimestamp = TableInfo.read(db, "TransformerLatLongTimestamp");
        if (!_infoTransformerLatLongTimestamp.equals(_existingTransformerLatLongTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "TransformerLatLongTimestamp(nl.zenrivex.inliteapp.domain.model.local.TransformerLatLongTimestamp).\n"
                  + " Expected:\n" + _infoTransformerLatLongTimestamp + "\n"
                  + " Found:\n" + _existingTransformerLatLongTimestamp);
        }
        // Eight columns; garden_id is TEXT here, unlike in the two Transformer tables.
        final HashMap<String, TableInfo.Column> _columnsSmartHubDiscoverEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsSmartHubDiscoverEvent.put("garden_id", new TableInfo.Column("garden_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartHubDiscoverEvent.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartHubDiscoverEvent.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for the four hash BLOBs, matching their missing NOT NULL in
        // createAllTables.
        _columnsSmartHubDiscoverEvent.put("smart_hub_info_hash", new TableInfo.Column("smart_hub_info_hash", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartHubDiscoverEvent.put("rtc_timer_info_hash", new TableInfo.Column("rtc_timer_info_hash", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartHubDiscoverEvent.put("accessory_list_info_hash", new TableInfo.Column("accessory_list_info_hash", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartHubDiscoverEvent.put("group_list_info_hash", new TableInfo.Column("group_list_info_hash", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartHubDiscoverEvent.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartHubDiscoverEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartHubDiscoverEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartHubDiscoverEvent = new TableInfo("smart_hub_discover_event", _columnsSmartHubDiscoverEvent, _foreignKeysSmartHubDiscoverEvent, _indicesSmartHubDiscoverEvent);
        final TableInfo _existingSmartHubDiscoverEvent = TableInfo.read(db, "smart_hub_discover_event");
        if (!_infoSmartHubDiscoverEvent.equals(_existingSmartHubDiscoverEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_hub_discover_event(nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent).\n"
                  + " Expected:\n" + _infoSmartHubDiscoverEvent + "\n"
                  + " Found:\n" + _existingSmartHubDiscoverEvent);
        }
        // Seven columns, with the key made of garden_id and hardware_id.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfoDiscovery = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceInfoDiscovery.put("garden_id", new TableInfo.Column("garden_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoDiscovery.put("hardware_id", new TableInfo.Column("hardware_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoDiscovery.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoDiscovery.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoDiscovery.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoDiscovery.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable TEXT hardwareId is checked separately from the hardware_id key column.
        _columnsDeviceInfoDiscovery.put("hardwareId", new TableInfo.Column("hardwareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfoDiscovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfoDiscovery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfoDiscovery = new TableInfo("device_info_discovery", _columnsDeviceInfoDiscovery, _foreignKeysDeviceInfoDiscovery, _indicesDeviceInfoDiscovery);
        final TableInfo _existingDeviceInfoDiscovery = TableInfo.read(db, "device_info_discovery");
        if (!_infoDeviceInfoDiscovery.equals(_existingDeviceInfoDiscovery)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info_discovery(nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent).\n"
                  + " Expected:\n" + _infoDeviceInfoDiscovery + "\n"
                  + " Found:\n" + _existingDeviceInfoDiscovery);
        }
        // The camelCase names must match the CREATE statement exactly, since column names are
        // compared as given.
        final HashMap<String, TableInfo.Column> _columnsDevicesOutOfReach = new HashMap<String, TableInfo.Column>(3);
        _columnsDevicesOutOfReach.put("gardenId", new TableInfo.Column("gardenId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesOutOfReach.put("hardwareId", new TableInfo.Column("hardwareId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesOutOfReach.put("outOfReachCount", new TableInfo.Column("outOfReachCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesOutOfReach = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesOutOfReach = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevicesOutOfReach = new TableInfo("devices_out_of_reach", _columnsDevicesOutOfReach, _foreignKeysDevicesOutOfReach, _indicesDevicesOutOfReach);
        final TableInfo _existingDevicesOutOfReach = TableInfo.read(db, "devices_out_of_reach");
        if (!_infoDevicesOutOfReach.equals(_existingDevicesOutOfReach)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_out_of_reach(nl.zenrivex.inliteapp.domain.model.local.OutOfReach).\n"
                  + " Expected:\n" + _infoDevicesOutOfReach + "\n"
                  + " Found:\n" + _existingDevicesOutOfReach);
        }
        // One row per garden, holding four INTEGER connection states.
        final HashMap<String, TableInfo.Column> _columnsConnectionState = new HashMap<String, TableInfo.Column>(5);
        _columnsConnectionState.put("garden_id", new TableInfo.Column("garden_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionState.put("smart_bridge_connection_state", new TableInfo.Column("smart_bridge_connection_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionState.put("mesh_network_connection_state", new TableInfo.Column("mesh_network_connection_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionState.put("internet_connection_state", new TableInfo.Column("internet_connection_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionState.put("bluetooth_connection_state", new TableInfo.Column("bluetooth_connection_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionState = new TableInfo("connection_state", _columnsConnectionState, _foreignKeysConnectionState, _indicesConnectionState);
        final TableInfo _existingConnectionState = TableInfo.read(db, "connection_state");
        if (!_infoConnectionState.equals(_existingConnectionState)) {
          return new RoomOpenHelper.ValidationResult(false, "connection_state(nl.zenrivex.inliteapp.domain.model.local.ConnectionState).\n"
                  + " Expected:\n" + _infoConnectionState + "\n"
                  + " Found:\n" + _existingConnectionState);
        }
        // Reached only when all eight tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94e7d07d20f157bfa30b7c4c849b88c7", "c52cca951c9347f07ee5237b98f0ffae");
    // The helper configuration takes the context and file name from Room's config and uses the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set on the Room builder creates the actual SQLite open helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of any of these eight tables are notified after writes to them. The names must
    // match the CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TransformerDiscovery","smart_garden","user_profile","TransformerLatLongTimestamp","smart_hub_discover_event","device_info_discovery","devices_out_of_reach","connection_state");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The eight deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TransformerDiscovery`");
      _db.execSQL("DELETE FROM `smart_garden`");
      _db.execSQL("DELETE FROM `user_profile`");
      _db.execSQL("DELETE FROM `TransformerLatLongTimestamp`");
      _db.execSQL("DELETE FROM `smart_hub_discover_event`");
      _db.execSQL("DELETE FROM `device_info_discovery`");
      _db.execSQL("DELETE FROM `devices_out_of_reach`");
      _db.execSQL("DELETE FROM `connection_state`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM shrinks the file.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransformerDiscoveryDao.class, TransformerDiscoveryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransformerLatLongTimestampDao.class, TransformerLatLongTimestampDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmartHubDiscoverEventDao.class, SmartHubDiscoverEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceInfoEventDao.class, DeviceInfoEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutOfReachDao.class, OutOfReachDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmartGardenDao.class, SmartGardenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionStateDao.class, ConnectionStateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are defined; schema changes depend on migrations added to the Room
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. If two threads call this first, both see null, one builds the DAO
  // inside the lock, and the other then finds it set and returns the same instance.
  @Override
  public TransformerDiscoveryDao provideDiscoverTransformerDao() {
    if (_transformerDiscoveryDao != null) {
      return _transformerDiscoveryDao;
    } else {
      synchronized(this) {
        if(_transformerDiscoveryDao == null) {
          _transformerDiscoveryDao = new TransformerDiscoveryDao_Impl(this);
        }
        return _transformerDiscoveryDao;
      }
    }
  }

  // The same lazy pattern, caching the DAO in _userProfileDao after the first call.
  @Override
  public UserProfileDao provideUserProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Built on first use under this database's lock and reused afterwards.
  @Override
  public TransformerLatLongTimestampDao provideTransformerLatLongTimestampDao() {
    if (_transformerLatLongTimestampDao != null) {
      return _transformerLatLongTimestampDao;
    } else {
      synchronized(this) {
        if(_transformerLatLongTimestampDao == null) {
          _transformerLatLongTimestampDao = new TransformerLatLongTimestampDao_Impl(this);
        }
        return _transformerLatLongTimestampDao;
      }
    }
  }

  // The unlocked read returns quickly once the DAO exists; only the first callers take the lock.
  @Override
  public SmartHubDiscoverEventDao provideSmartHubDiscoveryEventDao() {
    if (_smartHubDiscoverEventDao != null) {
      return _smartHubDiscoverEventDao;
    } else {
      synchronized(this) {
        if(_smartHubDiscoverEventDao == null) {
          _smartHubDiscoverEventDao = new SmartHubDiscoverEventDao_Impl(this);
        }
        return _smartHubDiscoverEventDao;
      }
    }
  }

  // The second null check inside the lock stops a thread that waited on the lock from building a
  // second instance.
  @Override
  public DeviceInfoEventDao provideDeviceInfoEventDao() {
    if (_deviceInfoEventDao != null) {
      return _deviceInfoEventDao;
    } else {
      synchronized(this) {
        if(_deviceInfoEventDao == null) {
          _deviceInfoEventDao = new DeviceInfoEventDao_Impl(this);
        }
        return _deviceInfoEventDao;
      }
    }
  }

  // Returns the single OutOfReachDao_Impl for this database, creating it on first call.
  @Override
  public OutOfReachDao provideOutOfReachDao() {
    if (_outOfReachDao != null) {
      return _outOfReachDao;
    } else {
      synchronized(this) {
        if(_outOfReachDao == null) {
          _outOfReachDao = new OutOfReachDao_Impl(this);
        }
        return _outOfReachDao;
      }
    }
  }

  // Same pattern; the DAO is bound to this database instance through its constructor.
  @Override
  public SmartGardenDao provideSmartGardenDao() {
    if (_smartGardenDao != null) {
      return _smartGardenDao;
    } else {
      synchronized(this) {
        if(_smartGardenDao == null) {
          _smartGardenDao = new SmartGardenDao_Impl(this);
        }
        return _smartGardenDao;
      }
    }
  }

  // The last lazily built DAO getter, using the same lock and double check as the others.
  @Override
  public ConnectionStateDao provideConnectionStateDao() {
    if (_connectionStateDao != null) {
      return _connectionStateDao;
    } else {
      synchronized(this) {
        if(_connectionStateDao == null) {
          _connectionStateDao = new ConnectionStateDao_Impl(this);
        }
        return _connectionStateDao;
      }
    }
  }
}
