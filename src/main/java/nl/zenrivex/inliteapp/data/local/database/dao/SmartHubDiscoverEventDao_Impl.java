/*
 * Stores and reads one discovery record per garden and device in the smart_hub_discover_event
 * table, with four optional hash blobs and a state kept as an integer through
 * SmartHubDiscoveryStateConverter. Each operation is a suspend call handed to
 * CoroutinesRoom.execute. The writes (save, setState, deleteAll) run with the transaction flag set
 * and wrap their statement in an explicit begin, commit and end, while findById runs as a
 * cancellable read. The same converter instance serves the insert binding and the read path, so
 * the integer written by fromState is what toState later turns back into a state.
 */
package nl.zenrivex.inliteapp.data.local.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import nl.zenrivex.inliteapp.data.local.database.type_converter.SmartHubDiscoveryStateConverter;
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent;

@SuppressWarnings("unchecked")
public final class SmartHubDiscoverEventDao_Impl implements SmartHubDiscoverEventDao {
  /**
   * Database that every statement here is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every save call; it binds one entity onto the
   * INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<SmartHubDiscoverEvent> __insertionAdapterOfSmartHubDiscoverEvent;

  /**
   * Cached UPDATE for setState, acquired and released around each call so the compiled statement
   * is reused instead of compiled again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetState;

  /**
   * Cached DELETE with no WHERE clause, so each use empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns the entity's state into the stored integer and back again; one instance serves both
   * writing and reading.
   */
  private final SmartHubDiscoveryStateConverter __smartHubDiscoveryStateConverter = new SmartHubDiscoveryStateConverter();

  public SmartHubDiscoverEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmartHubDiscoverEvent = new EntityInsertionAdapter<SmartHubDiscoverEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing, so save also acts as an update. Placeholders 1 to 8
        // follow the column list order, which bind must match.
        return "INSERT OR REPLACE INTO `smart_hub_discover_event` (`garden_id`,`device_id`,`product_id`,`smart_hub_info_hash`,`rtc_timer_info_hash`,`accessory_list_info_hash`,`group_list_info_hash`,`state`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmartHubDiscoverEvent value) {
        // Nullable text and blob fields get an explicit bindNull, while the device and product ids
        // are primitives and are always bound as numbers.
        if (value.getGardenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGardenId());
        }
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindLong(3, value.getProductId());
        if (value.getSmartHubInfoHash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getSmartHubInfoHash());
        }
        if (value.getRtcTimerInfoHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getRtcTimerInfoHash());
        }
        if (value.getAccessoryListInfoHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getAccessoryListInfoHash());
        }
        if (value.getGroupListInfoHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getGroupListInfoHash());
        }
        // The state is stored as the integer that fromState returns, not as the state object
        // itself.
        stmt.bindLong(8, __smartHubDiscoveryStateConverter.fromState(value.getState()));
      }
    };
    this.__preparedStmtOfSetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE smart_hub_discover_event SET state = ? WHERE garden_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from smart_hub_discover_event";
        return _query;
      }
    };
  }

  @Override
  public Object save(final SmartHubDiscoverEvent smartHubDiscoverEvent,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable as a write transaction off the caller's thread,
    // and the continuation resumes with Unit once the insert is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSmartHubDiscoverEvent.insert(smartHubDiscoverEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setState(final String gardenId, final int state,
      final Continuation<? super Unit> continuation) {
    // Sets the state on every row whose garden_id matches, across all device ids of that garden.
    // For example, setState("g1", 2) binds 2 to slot 1 and "g1" to slot 2, which gives UPDATE ...
    // SET state = 2 WHERE garden_id = 'g1'. The int is written as given, so it must already be in
    // the integer form that toState reads back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        // A null gardenId binds NULL, and garden_id = NULL is never true in SQL, so in that case
        // nothing is updated.
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        // Arguments are bound before the transaction opens, and the statement is released in
        // finally so the shared instance can be acquired again even when the update throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire and release bracket the transaction, so the shared DELETE is handed back whether
        // or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final String gardenId, final int deviceId,
      final Continuation<? super SmartHubDiscoverEvent> continuation) {
    // LIMIT 1 keeps at most one row, and the continuation receives null when garden and device
    // match nothing, which includes any call with a null gardenId.
    final String _sql = "SELECT * FROM smart_hub_discover_event WHERE garden_id = ? AND device_id = ? LIMIT 1";
    // Pooled query object sized for two arguments; it must be released after the cursor is closed,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SmartHubDiscoverEvent>() {
      @Override
      public SmartHubDiscoverEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query selects *, so a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfSmartHubInfoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_hub_info_hash");
          final int _cursorIndexOfRtcTimerInfoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "rtc_timer_info_hash");
          final int _cursorIndexOfAccessoryListInfoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "accessory_list_info_hash");
          final int _cursorIndexOfGroupListInfoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "group_list_info_hash");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final SmartHubDiscoverEvent _result;
          // Only the first row is read, and an empty cursor gives a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final byte[] _tmpSmartHubInfoHash;
            if (_cursor.isNull(_cursorIndexOfSmartHubInfoHash)) {
              _tmpSmartHubInfoHash = null;
            } else {
              _tmpSmartHubInfoHash = _cursor.getBlob(_cursorIndexOfSmartHubInfoHash);
            }
            final byte[] _tmpRtcTimerInfoHash;
            if (_cursor.isNull(_cursorIndexOfRtcTimerInfoHash)) {
              _tmpRtcTimerInfoHash = null;
            } else {
              _tmpRtcTimerInfoHash = _cursor.getBlob(_cursorIndexOfRtcTimerInfoHash);
            }
            final byte[] _tmpAccessoryListInfoHash;
            if (_cursor.isNull(_cursorIndexOfAccessoryListInfoHash)) {
              _tmpAccessoryListInfoHash = null;
            } else {
              _tmpAccessoryListInfoHash = _cursor.getBlob(_cursorIndexOfAccessoryListInfoHash);
            }
            final byte[] _tmpGroupListInfoHash;
            if (_cursor.isNull(_cursorIndexOfGroupListInfoHash)) {
              _tmpGroupListInfoHash = null;
            } else {
              _tmpGroupListInfoHash = _cursor.getBlob(_cursorIndexOfGroupListInfoHash);
            }
            // The constructor takes seven fields but not the state, which is applied afterwards
            // through setState.
            _result = new SmartHubDiscoverEvent(_tmpGardenId,_tmpDeviceId,_tmpProductId,_tmpSmartHubInfoHash,_tmpRtcTimerInfoHash,_tmpAccessoryListInfoHash,_tmpGroupListInfoHash);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            // toState turns the stored integer back into the state object that save bound through
            // fromState.
            _result.setState(__smartHubDiscoveryStateConverter.toState(_tmpState));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first, so the pooled query goes back to the pool only after
          // nothing reads from it any more.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports no extra type converters, since the converter above is created directly as a field of
   * this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
