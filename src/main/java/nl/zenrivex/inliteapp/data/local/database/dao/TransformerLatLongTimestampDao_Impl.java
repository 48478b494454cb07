/*
 * Keeps, per garden and device, the two timestamps of when latitude and longitude were last sent,
 * in the TransformerLatLongTimestamp table. save upserts a whole row, deleteById removes the row
 * for one garden and device, and findById reads it back. Each of them blocks the calling thread
 * and refuses to run inside a suspending Room transaction. Lookups and deletes take the garden id
 * as a String and bind NULL when it is null.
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

import nl.zenrivex.inliteapp.domain.model.local.TransformerLatLongTimestamp;

@SuppressWarnings("unchecked")
public final class TransformerLatLongTimestampDao_Impl implements TransformerLatLongTimestampDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransformerLatLongTimestamp> __insertionAdapterOfTransformerLatLongTimestamp;

  /**
   * Cached DELETE that must match both garden_id and device_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TransformerLatLongTimestampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransformerLatLongTimestamp = new EntityInsertionAdapter<TransformerLatLongTimestamp>(__db) {
      @Override
      public String createQuery() {
        // A row with a clashing key is replaced whole, so each save overwrites both timestamps
        // together, and a caller changing one timestamp must pass the current value of the other.
        return "INSERT OR REPLACE INTO `TransformerLatLongTimestamp` (`garden_id`,`device_id`,`last_sent_lat_timestamp`,`last_sent_long_timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransformerLatLongTimestamp value) {
        stmt.bindLong(1, value.getGardenId());
        stmt.bindLong(2, value.getDeviceId());
        // Timestamps are longs bound at full width and read back with getLong in findById.
        stmt.bindLong(3, value.getLastSentLatTimestamp());
        stmt.bindLong(4, value.getLastSentLongTimestamp());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transformerlatlongtimestamp WHERE garden_id = ? AND device_id = ? ";
        return _query;
      }
    };
  }

  @Override
  public void save(final TransformerLatLongTimestamp transformerLatLongTimestamp) {
    // Throws if called inside a suspending Room transaction, which this blocking method cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfTransformerLatLongTimestamp.insert(transformerLatLongTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String gardenId, final int deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null gardenId binds NULL, and garden_id = NULL never matches in SQL, so no row is deleted.
    if (gardenId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gardenId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deviceId);
    // Binding happens before the transaction, and release in finally frees the shared statement
    // even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public TransformerLatLongTimestamp findById(final String gardenId, final int deviceId) {
    // LIMIT 1 with moveToFirst gives the first match or null, and a null gardenId always yields
    // null.
    final String _sql = "SELECT * FROM transformerlatlongtimestamp WHERE garden_id = ? AND device_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gardenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gardenId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name because of SELECT *, so a missing column throws instead of shifting
      // fields.
      final int _cursorIndexOfGardenId = CursorUtil.getColumnIndexOrThrow(_cursor, "garden_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfLastSentLatTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sent_lat_timestamp");
      final int _cursorIndexOfLastSentLongTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sent_long_timestamp");
      final TransformerLatLongTimestamp _result;
      if(_cursor.moveToFirst()) {
        final int _tmpGardenId;
        // Ids come back through getInt and timestamps through getLong, matching the types the
        // entity constructor takes.
        _tmpGardenId = _cursor.getInt(_cursorIndexOfGardenId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        final long _tmpLastSentLatTimestamp;
        _tmpLastSentLatTimestamp = _cursor.getLong(_cursorIndexOfLastSentLatTimestamp);
        final long _tmpLastSentLongTimestamp;
        _tmpLastSentLongTimestamp = _cursor.getLong(_cursorIndexOfLastSentLongTimestamp);
        _result = new TransformerLatLongTimestamp(_tmpGardenId,_tmpDeviceId,_tmpLastSentLatTimestamp,_tmpLastSentLongTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters, since every column here is bound and read as a plain number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
