/*
 * Saves, looks up and removes one TransformerDiscovery row per garden id and device id, which
 * holds a count of failed connection attempts. Each method blocks the calling thread until its
 * database work is done, and each one throws if it is called from inside a suspending Room
 * transaction. Writes run inside an explicit transaction, and the read uses a pooled query that is
 * released in finally.
 */
package nl.zenrivex.inliteapp.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import nl.zenrivex.inliteapp.domain.model.local.TransformerDiscovery;

@SuppressWarnings("unchecked")
public final class TransformerDiscoveryDao_Impl implements TransformerDiscoveryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransformerDiscovery> __insertionAdapterOfTransformerDiscovery;

  /**
   * Cached DELETE keyed on both garden_id and device_id, so one call removes only the rows of that
   * one pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TransformerDiscoveryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransformerDiscovery = new EntityInsertionAdapter<TransformerDiscovery>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets save overwrite a row that clashes on a unique or primary key, for
        // example to store a new times_not_able_to_connect count, instead of failing.
        return "INSERT OR REPLACE INTO `TransformerDiscovery` (`garden_id`,`device_id`,`times_not_able_to_connect`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransformerDiscovery value) {
        // All three fields are ints and are bound as numbers, so no null handling is needed here.
        stmt.bindLong(1, value.getGardenId());
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindLong(3, value.getTimesNotAbleToConnect());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transformerdiscovery WHERE garden_id = ? AND device_id = ? ";
        return _query;
      }
    };
  }

  @Override
  public void save(final TransformerDiscovery transformerDiscovery) {
    // Throws if called inside a suspending Room transaction, which this blocking method cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfTransformerDiscovery.insert(transformerDiscovery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int gardenId, final int deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gardenId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deviceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is freed even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public TransformerDiscovery findById(final int gardenId, final int deviceId) {
    // LIMIT 1 with moveToFirst below returns the first match, or null when the pair has no row,
    // instead of throwing.
    final String _sql = "SELECT * FROM transformerdiscovery WHERE garden_id = ? AND device_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gardenId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because of SELECT *, and a missing column throws.
      final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfTimesNotAbleToConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "times_not_able_to_connect");
      final TransformerDiscovery _result;
      if(_cursor.moveToFirst()) {
        final int _tmpGardenId;
        _tmpGardenId = _cursor.getInt(_cursorIndexOfGardenId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        final int _tmpTimesNotAbleToConnect;
        _tmpTimesNotAbleToConnect = _cursor.getInt(_cursorIndexOfTimesNotAbleToConnect);
        _result = new TransformerDiscovery(_tmpGardenId,_tmpDeviceId,_tmpTimesNotAbleToConnect);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
