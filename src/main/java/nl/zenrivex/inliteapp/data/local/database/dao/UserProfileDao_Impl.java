/*
 * Stores and reads UserProfile objects in the user_profile table, looked up by the user_id column,
 * with three flags held as 1 or 0. save and updateReceiveNewsLetter each run one statement in a
 * transaction on the calling thread. findById returns LiveData that requeries when user_profile is
 * invalidated, while findByIdSuspend runs the same query once and returns the row or null
 * directly.
 */
package nl.zenrivex.inliteapp.data.local.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import nl.zenrivex.inliteapp.domain.model.UserProfile;

/**
 * Blocking Room access to the user_profile table, except findById, whose LiveData queries off the main
 * thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  private final RoomDatabase __db;

  // Writes whole UserProfile objects; bind maps each one onto the five placeholders.
  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  // Shared statement for the newsletter flag, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiveNewsLetter;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second save of a profile that conflicts on a unique or primary key
        // overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `user_profile` (`user_id`,`has_verified_email`,`needs_verified_email`,`email`,`receive_newsletter`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Flags bind as 1 for true and 0 for false, while id and email bind as SQL NULL when null.
        final int _tmp = value.getHasVerifiedEmail() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getNeedsVerifiedEmail() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        final int _tmp_2 = value.getReceiveNewsLetter() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__preparedStmtOfUpdateReceiveNewsLetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profile SET receive_newsletter = ?";
        return _query;
      }
    };
  }

  // Blocks the calling thread until the insert commits. assertNotSuspendingTransaction throws when
  // this blocking call is made from inside a suspending Room transaction.
  @Override
  public void save(final UserProfile userProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfile.insert(userProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The SQL has no WHERE clause, so every row gets the flag: true writes 1 and false writes 0.
  // With one stored profile that profile changes; with none, nothing does.
  @Override
  public void updateReceiveNewsLetter(final boolean receiveNewsLetter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiveNewsLetter.acquire();
    int _argIndex = 1;
    final int _tmp = receiveNewsLetter ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release follows endTransaction in finally, so the statement returns for reuse even if the
      // update throws.
      __preparedStmtOfUpdateReceiveNewsLetter.release(_stmt);
    }
  }

  // Bound once with userId; the LiveData reruns the query on each invalidation of user_profile and
  // emits null when no row has that id. A null userId binds NULL and matches no row.
  @Override
  public LiveData<UserProfile> findById(final String userId) {
    final String _sql = "SELECT * FROM user_profile  WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_profile"}, false, new Callable<UserProfile>() {
      @Override
      public UserProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id field is read from the user_id column; the names differ, so this lookup must
          // follow the column name and not the field name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfHasVerifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "has_verified_email");
          final int _cursorIndexOfNeedsVerifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_verified_email");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfReceiveNewsLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_newsletter");
          final UserProfile _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpHasVerifiedEmail;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasVerifiedEmail);
            _tmpHasVerifiedEmail = _tmp != 0;
            final boolean _tmpNeedsVerifiedEmail;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsVerifiedEmail);
            _tmpNeedsVerifiedEmail = _tmp_1 != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final boolean _tmpReceiveNewsLetter;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveNewsLetter);
            _tmpReceiveNewsLetter = _tmp_2 != 0;
            _result = new UserProfile(_tmpId,_tmpHasVerifiedEmail,_tmpNeedsVerifiedEmail,_tmpEmail,_tmpReceiveNewsLetter);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is finalized, since the LiveData may run it repeatedly.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read on the calling thread that returns the first profile with this user_id, or null.
  // Room refuses queries on the main thread unless the database allows main-thread queries, so
  // callers need a background thread.
  @Override
  public UserProfile findByIdSuspend(final String userId) {
    final String _sql = "SELECT * FROM user_profile  WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHasVerifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "has_verified_email");
      final int _cursorIndexOfNeedsVerifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_verified_email");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfReceiveNewsLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_newsletter");
      final UserProfile _result;
      // moveToFirst returns false on an empty result, which gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpHasVerifiedEmail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasVerifiedEmail);
        _tmpHasVerifiedEmail = _tmp != 0;
        final boolean _tmpNeedsVerifiedEmail;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsVerifiedEmail);
        _tmpNeedsVerifiedEmail = _tmp_1 != 0;
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final boolean _tmpReceiveNewsLetter;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveNewsLetter);
        _tmpReceiveNewsLetter = _tmp_2 != 0;
        _result = new UserProfile(_tmpId,_tmpHasVerifiedEmail,_tmpNeedsVerifiedEmail,_tmpEmail,_tmpReceiveNewsLetter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because this query runs once.
      _statement.release();
    }
  }

  // No converters are needed: strings and booleans are mapped inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
