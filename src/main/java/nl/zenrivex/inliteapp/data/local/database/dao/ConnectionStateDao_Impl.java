/*
 * Stores and reads per-garden connection status rows in the connection_state table through Room.
 * Each row holds a garden id plus four status values, which the two converter fields turn into
 * integers on write and back into State or HardwareState objects on read. Writes go either through
 * the insertion adapter as an upsert or through two shared UPDATE statements that change every row
 * at once. Reads rebuild one ConnectionState from the first matching row. Suspending methods hand
 * their work to CoroutinesRoom.execute, the LiveData read re-runs when the table is invalidated,
 * and the remaining methods block the calling thread.
 */
package nl.zenrivex.inliteapp.data.local.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.zenrivex.inliteapp.data.local.database.type_converter.ConnectionHardwareStateConverter;
import nl.zenrivex.inliteapp.data.local.database.type_converter.ConnectionStateConverter;
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState;
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.HardwareState;
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState.State;

public final class ConnectionStateDao_Impl implements ConnectionStateDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds each entity into it, so both save overloads
   * share one column mapping.
   */
  private final EntityInsertionAdapter<ConnectionState> __insertionAdapterOfConnectionState;

  /**
   * The converters are created here rather than supplied by the database, which is why
   * getRequiredConverters returns an empty list. The same instances serve every read and write of
   * this DAO.
   */
  private final ConnectionStateConverter __connectionStateConverter = new ConnectionStateConverter();

  private final ConnectionHardwareStateConverter __connectionHardwareStateConverter = new ConnectionHardwareStateConverter();

  /**
   * Shared statements are reused across calls, so each acquire must be matched by a release, as
   * done in the finally blocks of resetAll and updateMeshStateForAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMeshStateForAll;

  /**
   * The constructor only builds the statement wrappers; their SQL is compiled when they are first
   * acquired.
   */
  public ConnectionStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionState = new EntityInsertionAdapter<ConnectionState>(__db) {
      @Override
      public String createQuery() {
        // When the new row conflicts with an existing row's unique or primary key, SQLite deletes
        // that row and inserts this one. Saving an existing garden therefore overwrites all four
        // status columns instead of failing.
        return "INSERT OR REPLACE INTO `connection_state` (`garden_id`,`smart_bridge_connection_state`,`mesh_network_connection_state`,`internet_connection_state`,`bluetooth_connection_state`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionState value) {
        // A null garden id is stored as SQL NULL rather than causing an error during binding.
        if (value.getGardenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGardenId());
        }
        // Placeholder positions must follow the column list in createQuery. Positions 4 and 5, the
        // internet and Bluetooth columns, are filled from the hardware-state getters through the
        // second converter.
        stmt.bindLong(2, __connectionStateConverter.fromState(value.getSmartBridgeConnectionState()));
        stmt.bindLong(3, __connectionStateConverter.fromState(value.getMeshNetworkConnectionState()));
        stmt.bindLong(4, __connectionHardwareStateConverter.fromState(value.getInternetHardwareState()));
        stmt.bindLong(5, __connectionHardwareStateConverter.fromState(value.getBluetoothHardwareState()));
      }
    };
    this.__preparedStmtOfResetAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row receives both values, and the internet and
        // Bluetooth columns keep whatever they held.
        final String _query = "UPDATE connection_state SET smart_bridge_connection_state = ?, mesh_network_connection_state = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMeshStateForAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE connection_state SET mesh_network_connection_state = ?";
        return _query;
      }
    };
  }

  @Override
  public Object save(final ConnectionState connectionState,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional, and the callable opens its own transaction.
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the row back
    // before the exception reaches the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConnectionState.insert(connectionState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final List<ConnectionState> connectionStates,
      final Continuation<? super Unit> continuation) {
    // All entities go in one transaction, so a single failing row rolls back the whole list. An
    // empty list inserts nothing and still commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConnectionState.insert(connectionStates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void resetAll(final int smartBridgeConnectionState, final int meshNetworkConnectionState) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking write
    // would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAll.acquire();
    int _argIndex = 1;
    // The integers are written as given, so callers must pass the same codes that the converter's
    // fromState produces for State values.
    _stmt.bindLong(_argIndex, smartBridgeConnectionState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, meshNetworkConnectionState);
    // Binding happens before the transaction starts. The release in finally returns the statement
    // for reuse even when the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAll.release(_stmt);
    }
  }

  /**
   * Follows the same flow as resetAll but touches only the mesh column. For example, meshState 0
   * writes 0 into that column for every garden and leaves the other three columns alone.
   */
  @Override
  public void updateMeshStateForAll(final int meshState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMeshStateForAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, meshState);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMeshStateForAll.release(_stmt);
    }
  }

  @Override
  public Object findByGardenIdSuspend(final String gardenId,
      final Continuation<? super ConnectionState> continuation) {
    final String _sql = "SELECT * FROM connection_state WHERE garden_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and garden_id = NULL is never true in SQL. In that case the call
    // resolves to null even if rows with a NULL id exist.
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    // The signal lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this is a plain read run outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConnectionState>() {
      @Override
      public ConnectionState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a renamed or missing column throws here instead of
          // reading the wrong field.
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfSmartBridgeConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_bridge_connection_state");
          final int _cursorIndexOfMeshNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_network_connection_state");
          final int _cursorIndexOfInternetHardwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "internet_connection_state");
          final int _cursorIndexOfBluetoothHardwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_connection_state");
          final ConnectionState _result;
          // Only the first row is used, and with no match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final State _tmpSmartBridgeConnectionState;
            final int _tmp;
            // Each status is read as its stored integer and decoded by the matching converter,
            // which reverses the bind step in the insertion adapter.
            _tmp = _cursor.getInt(_cursorIndexOfSmartBridgeConnectionState);
            _tmpSmartBridgeConnectionState = __connectionStateConverter.toState(_tmp);
            final State _tmpMeshNetworkConnectionState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMeshNetworkConnectionState);
            _tmpMeshNetworkConnectionState = __connectionStateConverter.toState(_tmp_1);
            final HardwareState _tmpInternetHardwareState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInternetHardwareState);
            _tmpInternetHardwareState = __connectionHardwareStateConverter.toState(_tmp_2);
            final HardwareState _tmpBluetoothHardwareState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBluetoothHardwareState);
            _tmpBluetoothHardwareState = __connectionHardwareStateConverter.toState(_tmp_3);
            _result = new ConnectionState(_tmpGardenId,_tmpSmartBridgeConnectionState,_tmpMeshNetworkConnectionState,_tmpInternetHardwareState,_tmpBluetoothHardwareState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This query was acquired for a single run, so it is released together with the cursor.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<ConnectionState> findByGardenId(final String gardenId) {
    final String _sql = "SELECT * FROM connection_state WHERE garden_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    // The callable runs again whenever a write invalidates connection_state while the LiveData is
    // observed, so each save or update pushes a fresh value. The false flag keeps each run outside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"connection_state"}, false, new Callable<ConnectionState>() {
      @Override
      public ConnectionState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfSmartBridgeConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_bridge_connection_state");
          final int _cursorIndexOfMeshNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_network_connection_state");
          final int _cursorIndexOfInternetHardwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "internet_connection_state");
          final int _cursorIndexOfBluetoothHardwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_connection_state");
          final ConnectionState _result;
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final State _tmpSmartBridgeConnectionState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSmartBridgeConnectionState);
            _tmpSmartBridgeConnectionState = __connectionStateConverter.toState(_tmp);
            final State _tmpMeshNetworkConnectionState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMeshNetworkConnectionState);
            _tmpMeshNetworkConnectionState = __connectionStateConverter.toState(_tmp_1);
            final HardwareState _tmpInternetHardwareState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInternetHardwareState);
            _tmpInternetHardwareState = __connectionHardwareStateConverter.toState(_tmp_2);
            final HardwareState _tmpBluetoothHardwareState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBluetoothHardwareState);
            _tmpBluetoothHardwareState = __connectionHardwareStateConverter.toState(_tmp_3);
            _result = new ConnectionState(_tmpGardenId,_tmpSmartBridgeConnectionState,_tmpMeshNetworkConnectionState,_tmpInternetHardwareState,_tmpBluetoothHardwareState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound query stays in place for the next
          // refresh.
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is only released once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ConnectionState findConnected() {
    // The literal 1 is compared with the raw stored integer, so this finds rows whose mesh code is
    // 1 in the converter's encoding, not a State value passed in.
    final String _sql = "SELECT * FROM connection_state WHERE mesh_network_connection_state = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread, which must not be inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
      final int _cursorIndexOfSmartBridgeConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_bridge_connection_state");
      final int _cursorIndexOfMeshNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_network_connection_state");
      final int _cursorIndexOfInternetHardwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "internet_connection_state");
      final int _cursorIndexOfBluetoothHardwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_connection_state");
      final ConnectionState _result;
      // With several matching rows only the first is returned, and with no ORDER BY, which row
      // comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpGardenId;
        if (_cursor.isNull(_cursorIndexOfGardenId)) {
          _tmpGardenId = null;
        } else {
          _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
        }
        final State _tmpSmartBridgeConnectionState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSmartBridgeConnectionState);
        _tmpSmartBridgeConnectionState = __connectionStateConverter.toState(_tmp);
        final State _tmpMeshNetworkConnectionState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMeshNetworkConnectionState);
        _tmpMeshNetworkConnectionState = __connectionStateConverter.toState(_tmp_1);
        final HardwareState _tmpInternetHardwareState;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInternetHardwareState);
        _tmpInternetHardwareState = __connectionHardwareStateConverter.toState(_tmp_2);
        final HardwareState _tmpBluetoothHardwareState;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBluetoothHardwareState);
        _tmpBluetoothHardwareState = __connectionHardwareStateConverter.toState(_tmp_3);
        _result = new ConnectionState(_tmpGardenId,_tmpSmartBridgeConnectionState,_tmpMeshNetworkConnectionState,_tmpInternetHardwareState,_tmpBluetoothHardwareState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so that a failed read still gives the query object back.
      _statement.release();
    }
  }

  /**
   * Room calls this to learn which converters must be provided to the database. None are needed
   * here because both converters are created in the field initialisers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
