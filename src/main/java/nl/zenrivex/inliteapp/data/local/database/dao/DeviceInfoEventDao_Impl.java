/*
 * Maps DeviceInfoEvent objects to and from rows of the device_info_discovery table through Room.
 * Every write is a suspend call that runs one statement inside its own transaction through
 * CoroutinesRoom. Writes with fixed SQL reuse a SharedSQLiteStatement built in the constructor,
 * while writes with an IN list compile a fresh statement sized to that list. Reads come in three
 * forms over the same row-to-object mapping: LiveData that re-queries whenever the invalidation
 * tracker reports a change to the table, cancellable suspend calls, and one blocking call. The
 * converter field is used both when saving and on every read, so a saved state integer is decoded
 * by the same instance.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.zenrivex.inliteapp.data.local.database.type_converter.DeviceInfoConnectionStateConverter;
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent;
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent.State;

/**
 * Room access to the device_info_discovery table. The device id is stored in hardware_id, the state as the
 * integer its converter produces, so the raw ints passed to updateState must use the same encoding.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoEventDao_Impl implements DeviceInfoEventDao {
  // Database that every statement here is compiled against and whose transaction methods each
  // write calls; its invalidation tracker also drives the LiveData reads.
  private final RoomDatabase __db;

  // One adapter, built once in the constructor, that supplies and binds the insert statement used
  // by save.
  private final EntityInsertionAdapter<DeviceInfoEvent> __insertionAdapterOfDeviceInfoEvent;

  // Converts State to the stored integer when saving and back with toState on every read; a single
  // instance is shared by all methods of this class.
  private final DeviceInfoConnectionStateConverter __deviceInfoConnectionStateConverter = new DeviceInfoConnectionStateConverter();

  // Each SharedSQLiteStatement field holds one fixed SQL string. Every method that acquires one
  // releases it in a finally block, so the compiled statement can be handed out again on the next
  // call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Matches rows by the integer hardware_id alone, so it reaches a device's rows in every garden.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSmarthubData;

  // Needs both garden_id and hardware_id to match, and it is the only update here that also writes
  // updated_at.
  private final SharedSQLiteStatement __preparedStmtOfUpdateData;

  // Writes the string column hardwareId on rows selected by the integer column hardware_id; these
  // are two distinct columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHardwareId;

  // Removes all rows of one garden, whatever their device.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGardenId;

  // Has no WHERE clause and no parameters, so it empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the statement holders; no SQL runs until a method is
  // called.
  public DeviceInfoEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes 1 to 7 below follow the column order of the INSERT text, so the column list
    // and the bind calls must be changed together.
    this.__insertionAdapterOfDeviceInfoEvent = new EntityInsertionAdapter<DeviceInfoEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes save an upsert: if the new row clashes with an existing one on the
        // table's primary key or a unique index, the old row is deleted and the new one is
        // inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `device_info_discovery` (`garden_id`,`hardware_id`,`data`,`state`,`created_at`,`updated_at`,`hardwareId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfoEvent value) {
        // A null garden id is stored as SQL NULL. The lookups below compare garden_id = ?, which
        // is never true for NULL, so such rows are not returned by garden queries.
        if (value.getGardenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGardenId());
        }
        // The primitive int device id cannot be null; it is widened to long and goes into
        // hardware_id.
        stmt.bindLong(2, value.getDeviceId());
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getData());
        }
        // The state is stored as whatever integer the converter returns, and the read paths turn
        // it back into a State with toState.
        stmt.bindLong(4, __deviceInfoConnectionStateConverter.fromState(value.getState()));
        // Both timestamps are written exactly as the object holds them; nothing here fills them
        // in.
        stmt.bindLong(5, value.getCreatedAt());
        stmt.bindLong(6, value.getUpdatedAt());
        // The optional string id goes into the separate hardwareId column, with null stored as SQL
        // NULL.
        if (value.getHardwareId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHardwareId());
        }
      }
    };
    // Sets the state on every row of a garden with no device filter; the list overload of
    // updateState narrows this to chosen devices.
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_info_discovery SET state = ? WHERE garden_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSmarthubData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_info_discovery SET data = ? WHERE hardware_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_info_discovery SET data = ?, updated_at = ? WHERE garden_id = ? AND hardware_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHardwareId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_info_discovery SET hardwareId = ? WHERE hardware_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGardenId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_info_discovery WHERE garden_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_info_discovery";
        return _query;
      }
    };
  }

  // Inserts or replaces one row and resumes the caller with Unit once the transaction has
  // finished.
  @Override
  public Object save(final DeviceInfoEvent deviceInfoEvent,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction dispatcher, so the calling
    // coroutine suspends rather than blocks while the insert runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if insert throws, the work is rolled back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceInfoEvent.insert(deviceInfoEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets one state for only the listed devices of one garden, with a single UPDATE statement.
  @Override
  public Object updateState(final String gardenId, final int state, final List<Integer> deviceIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders in the IN list
        // depends on the size of deviceIds.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE device_info_discovery SET state = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE garden_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND hardware_id IN (");
        final int _inputSize = deviceIds.size();
        // Example: deviceIds [4, 9, 12] gives "IN (?,?,?)", with the state bound at index 1, the
        // garden at 2 and the ids at 3, 4 and 5. An empty list gives "IN ()", which SQLite treats
        // as matching no row, so nothing is updated.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled for this call only and is not drawn from a shared holder,
        // since its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        // A null garden binds NULL, and garden_id = NULL is never true, so the update then changes
        // no rows.
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        _argIndex = 3;
        // Ids bind in list order starting at index 3. A null entry binds NULL and matches nothing,
        // while the other ids still apply; a repeated id only repeats a value in the IN list.
        for (Integer _item : deviceIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction starts only after all values are bound, so a failure while binding
        // throws before any transaction is opened.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets the state on every row of the garden through the shared prepared statement; rows of other
  // gardens are untouched.
  @Override
  public Object updateState(final String gardenId, final int state,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the holder's compiled statement; the release in the finally block hands
        // it back even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
        int _argIndex = 1;
        // The state is bound as the raw int, with no call to the converter here.
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after endTransaction, so it is not handed out again
          // while this transaction is still open.
          __preparedStmtOfUpdateState.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces the data blob of every row with this device id, in any garden, and leaves updated_at
  // unchanged.
  @Override
  public Object updateSmarthubData(final int deviceId, final byte[] data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSmarthubData.acquire();
        int _argIndex = 1;
        // A null array clears the data column to SQL NULL instead of skipping the update.
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, data);
        }
        _argIndex = 2;
        // The device id is bound to the second placeholder because the SQL names data first and
        // hardware_id second.
        _stmt.bindLong(_argIndex, deviceId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSmarthubData.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces the data blob and the updated_at value of the one garden and device pair; if no row
  // matches, nothing changes and no row is created.
  @Override
  public Object updateData(final String gardenId, final int deviceId, final byte[] data, final long updatedAt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
        // Bind order follows the SQL text: data at 1, updatedAt at 2, garden at 3, device at 4.
        // Reordering the SET or WHERE clauses requires renumbering these.
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, data);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        // With a null garden the WHERE clause cannot match, so the call writes nothing.
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, deviceId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateData.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores the string hardwareId on all rows whose integer hardware_id equals deviceId, across
  // every garden.
  @Override
  public Object updateHardwareId(final int deviceId, final String hardwareId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHardwareId.acquire();
        int _argIndex = 1;
        // A null hardwareId is stored as SQL NULL on the matched rows, clearing the column.
        if (hardwareId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, hardwareId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, deviceId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateHardwareId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the listed devices of one garden with one statement whose placeholder count follows
  // the list size.
  @Override
  public Object deleteByIds(final String gardenId, final List<Integer> deviceIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM device_info_discovery WHERE garden_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND hardware_id IN (");
        final int _inputSize = deviceIds.size();
        // Example: deviceIds [7, 8] gives "IN (?,?)", with the garden at index 1 and the ids at 2
        // and 3. An empty list gives "IN ()", which matches nothing, so no row is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call, like the one in the list overload of updateState,
        // because its text depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        _argIndex = 2;
        // Ids bind from index 2 upward in list order; null entries match no row.
        for (Integer _item : deviceIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row whose garden_id equals the argument; a null garden deletes nothing, because
  // garden_id = NULL is never true.
  @Override
  public Object deleteByGardenId(final String gardenId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGardenId.acquire();
        int _argIndex = 1;
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByGardenId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row in all gardens, inside one transaction like the other writes.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no parameters to bind, so the statement runs as soon as it is acquired.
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

  // Returns LiveData that holds every row of the garden and is re-queried after each change to the
  // table.
  @Override
  public LiveData<List<DeviceInfoEvent>> findByGardenId(final String gardenId) {
    final String _sql = "SELECT * FROM device_info_discovery WHERE garden_id = ?";
    // The query is acquired and bound once here and then reused by every rerun of the callable
    // below, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    // The tracker watches the whole table by name, so a write to any row, even in another garden,
    // triggers a re-query. The false flag runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_info_discovery"}, false, new Callable<List<DeviceInfoEvent>>() {
      @Override
      public List<DeviceInfoEvent> call() throws Exception {
        // The false argument means the cursor is used as returned and not copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the mapping holds whatever column order
          // SELECT * returns; a missing column makes this lookup throw.
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          // The integer hardware_id column supplies the device id, while the string hardwareId
          // column is read separately below.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          // The list is sized from the row count up front; no rows give an empty list, not null.
          final List<DeviceInfoEvent> _result = new ArrayList<DeviceInfoEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfoEvent _item;
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final State _tmpState;
            final int _tmp;
            // The stored integer is turned back into a State by the same converter that encoded it
            // when saving.
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __deviceInfoConnectionStateConverter.toState(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            // The constructor arguments follow the same order as the insert's column list: garden,
            // device id, data, state, created, updated, hardwareId.
            _item = new DeviceInfoEvent(_tmpGardenId,_tmpDeviceId,_tmpData,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpHardwareId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the bound statement stays open for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized by the garbage collector,
      // because the LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend version of findByGardenId that runs the query once and resumes with the list, which is
  // empty when no row matches.
  @Override
  public Object findByGardenIdSuspend(final String gardenId,
      final Continuation<? super List<DeviceInfoEvent>> continuation) {
    final String _sql = "SELECT * FROM device_info_discovery WHERE garden_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    // The cancellation signal ties the running query to the coroutine, so cancelling the caller
    // can stop the query early.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceInfoEvent>>() {
      @Override
      public List<DeviceInfoEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final List<DeviceInfoEvent> _result = new ArrayList<DeviceInfoEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfoEvent _item;
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __deviceInfoConnectionStateConverter.toState(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            _item = new DeviceInfoEvent(_tmpGardenId,_tmpDeviceId,_tmpData,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpHardwareId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released once the only run ends, because nothing reuses it
          // afterwards.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up a row by device id alone, resuming with null when there is none.
  @Override
  public Object findByDeviceId(final int deviceId,
      final Continuation<? super DeviceInfoEvent> continuation) {
    // The SELECT has no ORDER BY, so if the device has rows in several gardens, LIMIT 1 returns
    // one of them without a fixed choice.
    final String _sql = "SELECT * FROM device_info_discovery WHERE hardware_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceInfoEvent>() {
      @Override
      public DeviceInfoEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final DeviceInfoEvent _result;
          // Only the first row is read; an empty cursor yields a null result instead of an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __deviceInfoConnectionStateConverter.toState(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            _result = new DeviceInfoEvent(_tmpGardenId,_tmpDeviceId,_tmpData,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpHardwareId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns LiveData holding the single row for the garden and device pair; it holds null while no
  // such row exists and is re-queried after any change to the table.
  @Override
  public LiveData<DeviceInfoEvent> findOne(final String gardenId, final int deviceId) {
    final String _sql = "SELECT * FROM device_info_discovery WHERE garden_id = ? AND hardware_id = ? LIMIT 1";
    // Two arguments are declared: the garden at index 1 and the device at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    // As in findByGardenId, any write to the table, not only to this row, reruns the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_info_discovery"}, false, new Callable<DeviceInfoEvent>() {
      @Override
      public DeviceInfoEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final DeviceInfoEvent _result;
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __deviceInfoConnectionStateConverter.toState(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            _result = new DeviceInfoEvent(_tmpGardenId,_tmpDeviceId,_tmpData,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpHardwareId);
          } else {
            // A missing row gives a null value, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must live as long as the LiveData that reruns it, so it is released
      // here, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend form of findOne that queries once and resumes with the row, or with null when it is
  // absent.
  @Override
  public Object findOneSuspend(final String gardenId, final int deviceId,
      final Continuation<? super DeviceInfoEvent> continuation) {
    final String _sql = "SELECT * FROM device_info_discovery WHERE garden_id = ? AND hardware_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction and can be cancelled through the signal created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceInfoEvent>() {
      @Override
      public DeviceInfoEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final DeviceInfoEvent _result;
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __deviceInfoConnectionStateConverter.toState(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            _result = new DeviceInfoEvent(_tmpGardenId,_tmpDeviceId,_tmpData,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpHardwareId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after this single run in the finally block, whether the read
          // succeeds or throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads the garden and device pair synchronously on the calling thread and returns null when
  // there is no match.
  @Override
  public DeviceInfoEvent findOneBlocking(final String gardenId, final int deviceId) {
    final String _sql = "SELECT * FROM device_info_discovery WHERE garden_id = ? AND hardware_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    // This throws if called from a coroutine that is inside a Room suspending transaction, where a
    // blocking read on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the caller's thread; there is no executor, LiveData or
    // cancellation signal on this path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
      final DeviceInfoEvent _result;
      if(_cursor.moveToFirst()) {
        final String _tmpGardenId;
        if (_cursor.isNull(_cursorIndexOfGardenId)) {
          _tmpGardenId = null;
        } else {
          _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
        }
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        final State _tmpState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfState);
        _tmpState = __deviceInfoConnectionStateConverter.toState(_tmp);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpHardwareId;
        if (_cursor.isNull(_cursorIndexOfHardwareId)) {
          _tmpHardwareId = null;
        } else {
          _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
        }
        _result = new DeviceInfoEvent(_tmpGardenId,_tmpDeviceId,_tmpData,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpHardwareId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the statement are released here, since this path runs the query only
      // once.
      _statement.release();
    }
  }

  // Returns an empty list because the one converter this class uses is created by its own field
  // initializer, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
