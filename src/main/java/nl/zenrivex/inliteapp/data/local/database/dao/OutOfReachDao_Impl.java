/*
 * Keeps a per-garden, per-device out-of-reach counter in the devices_out_of_reach table and
 * exposes it as suspend calls through CoroutinesRoom.execute. save upserts one row,
 * incrementOutOfReachCount adds one to the counters of a batch of devices, resetOutOfReachCount
 * deletes a single row, and the two finders map cursor rows back to OutOfReach objects. Each write
 * runs inside a database transaction; the reads run outside one and take a cancellation signal.
 * The device id of OutOfReach is always read from and written to the hardwareId column.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.zenrivex.inliteapp.domain.model.local.OutOfReach;

/**
 * Room access to the devices_out_of_reach table; the device id is stored in the hardwareId column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutOfReachDao_Impl implements OutOfReachDao {
  private final RoomDatabase __db;

  // Upsert adapter: because of INSERT OR REPLACE, a row that breaks a uniqueness constraint of the
  // table replaces the existing row instead of making the insert fail.
  private final EntityInsertionAdapter<OutOfReach> __insertionAdapterOfOutOfReach;

  // The delete statement is compiled once and then shared between calls; each caller must acquire
  // it and release it again.
  private final SharedSQLiteStatement __preparedStmtOfResetOutOfReachCount;

  public OutOfReachDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutOfReach = new EntityInsertionAdapter<OutOfReach>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `devices_out_of_reach` (`gardenId`,`hardwareId`,`outOfReachCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutOfReach value) {
        // A null garden id is stored as SQL NULL. Every query in this class filters with gardenId
        // = ?, and that comparison is never true against NULL, so those queries never match such
        // rows.
        if (value.getGardenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGardenId());
        }
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindLong(3, value.getOutOfReachCount());
      }
    };
    this.__preparedStmtOfResetOutOfReachCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devices_out_of_reach WHERE gardenId = ? AND hardwareId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object save(final OutOfReach connectionState,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction path. The explicit begin and end below
    // still wrap the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOutOfReach.insert(connectionState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetOutOfReachCount(final String gardenId, final int deviceId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound on the shared statement before the transaction starts. release in
        // the finally block returns the statement for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetOutOfReachCount.acquire();
        int _argIndex = 1;
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, deviceId);
        __db.beginTransaction();
        try {
          // Deletes rather than zeroes the row, so a later findByDeviceId for that device returns
          // null until save runs again.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetOutOfReachCount.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object incrementOutOfReachCount(final String gardenId, final List<Integer> deviceIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of IN placeholders depends on
        // deviceIds. With three ids the text ends in "in (?,?,?)", the garden id binds at index 1,
        // and the ids bind at indexes 2 to 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE devices_out_of_reach SET outOfReachCount = outOfReachCount + 1 WHERE gardenId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND hardwareId in (");
        // An empty list yields "in ()", which SQLite accepts and which matches no row, so nothing
        // is updated.
        final int _inputSize = deviceIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Unlike the reset statement, this one is compiled fresh every time, since its text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (gardenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gardenId);
        }
        _argIndex = 2;
        // _argIndex starts at 2 because index 1 holds the garden id. It advances once per element,
        // including null elements, which bind as NULL and match nothing.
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
          // Only rows that already exist are incremented. A device with no saved row gets no new
          // row here, so save must run first for its counter to count.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByGardenId(final String gardenId,
      final Continuation<? super List<OutOfReach>> continuation) {
    // The pooled query is built and bound on the calling thread. It is released in the callable's
    // finally block after the cursor closes, so it must not be reused once execute returns.
    final String _sql = "SELECT * FROM devices_out_of_reach WHERE gardenId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The cancellation signal lets cancelling the coroutine abort the
    // running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OutOfReach>>() {
      @Override
      public List<OutOfReach> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The columns are looked up by name, which makes the mapping independent of column order
          // in SELECT *. A missing column throws instead of returning -1.
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "gardenId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfOutOfReachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfReachCount");
          // The list is presized to the cursor's row count. With no matching rows the result is an
          // empty list, not null.
          final List<OutOfReach> _result = new ArrayList<OutOfReach>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OutOfReach _item;
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final int _tmpOutOfReachCount;
            _tmpOutOfReachCount = _cursor.getInt(_cursorIndexOfOutOfReachCount);
            _item = new OutOfReach(_tmpGardenId,_tmpDeviceId,_tmpOutOfReachCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByDeviceId(final int deviceId,
      final Continuation<? super OutOfReach> continuation) {
    // The garden is not part of the filter. If several gardens hold rows with the same hardwareId,
    // only the first row the cursor yields is mapped.
    final String _sql = "SELECT * FROM devices_out_of_reach WHERE hardwareId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OutOfReach>() {
      @Override
      public OutOfReach call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "gardenId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfOutOfReachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfReachCount");
          final OutOfReach _result;
          if(_cursor.moveToFirst()) {
            final String _tmpGardenId;
            if (_cursor.isNull(_cursorIndexOfGardenId)) {
              _tmpGardenId = null;
            } else {
              _tmpGardenId = _cursor.getString(_cursorIndexOfGardenId);
            }
            final int _tmpDeviceId;
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            final int _tmpOutOfReachCount;
            _tmpOutOfReachCount = _cursor.getInt(_cursorIndexOfOutOfReachCount);
            _result = new OutOfReach(_tmpGardenId,_tmpDeviceId,_tmpOutOfReachCount);
          } else {
            // With no row for the device, the continuation resumes with null.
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

  // The entity needs no type converters, since its fields are a String and two ints.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
