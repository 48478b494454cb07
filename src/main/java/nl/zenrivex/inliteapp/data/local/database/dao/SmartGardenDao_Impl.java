/*
 * Maps SmartGarden objects to and from rows of the smart_garden table, which has five columns: id,
 * password, name, active and is_onboarding, with the two booleans stored as 1 or 0. The
 * constructor prepares one insert adapter and six reusable update or delete statements. Each write
 * method binds its arguments and runs one statement inside a database transaction through
 * CoroutinesRoom, then returns Unit. Reads come in pairs: a LiveData form that rebuilds its result
 * each time smart_garden is invalidated, and a suspending form that queries once. Every read path
 * turns a cursor row into a SmartGarden the same way, so a column change must be repeated in each
 * of them.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.zenrivex.inliteapp.domain.model.SmartGarden;

/**
 * Room access to the smart_garden table. Suspending methods run through CoroutinesRoom; the LiveData
 * queries rerun whenever smart_garden changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartGardenDao_Impl implements SmartGardenDao {
  // Database that owns every statement and transaction below; it is set once in the constructor
  // and never replaced.
  private final RoomDatabase __db;

  // Writes whole SmartGarden objects; bind below maps one object onto the five placeholders each
  // time insert is called.
  private final EntityInsertionAdapter<SmartGarden> __insertionAdapterOfSmartGarden;

  // Sets active for one id. Each SharedSQLiteStatement field holds one reusable compiled
  // statement: a method acquires it, binds fresh arguments, runs it, and releases it in finally so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSwitchGarden;

  // Renames one row by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  // Writes one active value to every row, since its SQL has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfSetAllInactive;

  // Deletes the row whose id matches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Clears the onboarding flag of one row; the 0 is fixed in the SQL, so only the id is bound.
  private final SharedSQLiteStatement __preparedStmtOfRemoveOnboarding;

  // Empties the table in one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement holders; no SQL runs here, and each holder hands over
  // its query string through createQuery when it is acquired.
  public SmartGardenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmartGarden = new EntityInsertionAdapter<SmartGarden>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is replaced instead of
        // making the insert fail, so saving an existing garden overwrites it. The placeholder
        // order fixes the bind indexes: 1 id, 2 password, 3 name, 4 active, 5 is_onboarding.
        return "INSERT OR REPLACE INTO `smart_garden` (`id`,`password`,`name`,`active`,`is_onboarding`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmartGarden value) {
        // Null strings go through bindNull so the column stores SQL NULL; id, password and name
        // all follow this pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // SQLite has no boolean type, so flags are stored as integers: true binds 1 and false
        // binds 0. The readers below map any nonzero value back to true.
        final int _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isOnboarding() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__preparedStmtOfSwitchGarden = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE smart_garden SET active = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE smart_garden SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllInactive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike removeOnboarding, the new value here is a placeholder filled from the method
        // argument.
        final String _query = "UPDATE smart_garden SET active = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM smart_garden WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveOnboarding = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE smart_garden SET is_onboarding = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM smart_garden";
        return _query;
      }
    };
  }

  // Inserts or replaces one garden. Passing true to CoroutinesRoom.execute runs the callable
  // inside Room's transaction handling and suspends the caller until it finishes.
  @Override
  public Object save(final SmartGarden smartGarden, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSmartGarden.insert(smartGarden);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list in one transaction, so a failure partway leaves none of it stored. An
  // empty list commits with no change, and a conflicting row is replaced rather than aborting the
  // batch.
  @Override
  public Object save(final List<SmartGarden> smartGardens,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSmartGarden.insert(smartGardens);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets active to 1 or 0 on the row with this id only. Other rows keep their value, so several
  // rows can be active at once unless setAllInactive runs first. A null id binds NULL, and id =
  // NULL matches no row, so nothing changes.
  @Override
  public Object switchGarden(final String id, final boolean active,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens; the indexes follow the placeholder
        // order in the UPDATE, value first and id second.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSwitchGarden.acquire();
        int _argIndex = 1;
        final int _tmp = active ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped, so an id with no row is not reported as an
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, and both sit in finally so the shared statement is
          // handed back even when the update throws.
          __db.endTransaction();
          __preparedStmtOfSwitchGarden.release(_stmt);
        }
      }
    }, continuation);
  }

  // Renames the row with this id. A null name writes SQL NULL into name, and a null id changes no
  // row.
  @Override
  public Object updateName(final String id, final String name,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the given flag to every row: false stores 0 everywhere, true stores 1 everywhere. On an
  // empty table the update touches nothing and still commits.
  @Override
  public Object setAllInactive(final boolean active,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only one placeholder here, the new active value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllInactive.acquire();
        int _argIndex = 1;
        final int _tmp = active ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAllInactive.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes at most the row with this id, in its own transaction; an unknown or null id deletes
  // nothing and raises no error.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets is_onboarding to 0 for this id, which moves the row out of getAll(true) results and into
  // getAll(false) results. Running it twice leaves the same state.
  @Override
  public Object removeOnboarding(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOnboarding.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveOnboarding.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row; any LiveData built below tracks smart_garden, so its observers get a new,
  // empty or null, value.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind before running.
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

  // Emits rows whose is_onboarding equals the flag, with true bound as 1 and false as 0. The
  // statement is bound once here, so the LiveData keeps the same filter for its whole life.
  @Override
  public LiveData<List<SmartGarden>> getAll(final boolean isOnboarding) {
    final String _sql = "SELECT * FROM smart_garden where is_onboarding = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isOnboarding ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // createLiveData reruns the callable each time smart_garden is invalidated while the LiveData
    // is observed; the false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"smart_garden"}, false, new Callable<List<SmartGarden>>() {
      @Override
      public List<SmartGarden> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is absent, so a schema that loses one of
          // these names fails here instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onboarding");
          // getCount sizes the list up front; a query with no matches yields an empty list, never
          // null.
          final List<SmartGarden> _result = new ArrayList<SmartGarden>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SmartGarden _item;
            final String _tmpId;
            // Nullable text columns pass null straight through to SmartGarden; the two flags are
            // read with getInt and have no isNull check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero value counts as true: a stored 1 gives true and 0 gives false.
            _tmpActive = _tmp != 0;
            final boolean _tmpIsOnboarding;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnboarding);
            _tmpIsOnboarding = _tmp_1 != 0;
            // Argument order must match SmartGarden's constructor: id, password, name, active,
            // onboarding.
            _item = new SmartGarden(_tmpId,_tmpPassword,_tmpName,_tmpActive,_tmpIsOnboarding);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building a row throws.
          _cursor.close();
        }
      }

      // The pooled statement cannot be released after each run because the LiveData may rerun the
      // callable many times, so it goes back to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same filter as getAll once and returns the list. Passing false runs the query without
  // a transaction, and the cancellation signal is handed to CoroutinesRoom so the query can be
  // cancelled along with the coroutine.
  @Override
  public Object getAllSuspend(final boolean isOnboarding,
      final Continuation<? super List<SmartGarden>> continuation) {
    final String _sql = "SELECT * FROM smart_garden where is_onboarding = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isOnboarding ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SmartGarden>>() {
      @Override
      public List<SmartGarden> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onboarding");
          final List<SmartGarden> _result = new ArrayList<SmartGarden>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SmartGarden _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final boolean _tmpIsOnboarding;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnboarding);
            _tmpIsOnboarding = _tmp_2 != 0;
            _item = new SmartGarden(_tmpId,_tmpPassword,_tmpName,_tmpActive,_tmpIsOnboarding);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This path runs once, so the pooled statement is released right after the cursor
          // closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the garden with this id, or null when no row matches. A null id binds NULL, which
  // matches nothing, so the LiveData then always holds null.
  @Override
  public LiveData<SmartGarden> findById(final String id) {
    final String _sql = "SELECT * FROM smart_garden WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"smart_garden"}, false, new Callable<SmartGarden>() {
      @Override
      public SmartGarden call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onboarding");
          final SmartGarden _result;
          // LIMIT 1 plus moveToFirst reads at most one row; moveToFirst returns false on an empty
          // result, which yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpIsOnboarding;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnboarding);
            _tmpIsOnboarding = _tmp_1 != 0;
            _result = new SmartGarden(_tmpId,_tmpPassword,_tmpName,_tmpActive,_tmpIsOnboarding);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of findById, with the same null result for a missing row or a null id.
  @Override
  public Object findByIdSuspend(final String id,
      final Continuation<? super SmartGarden> continuation) {
    final String _sql = "SELECT * FROM smart_garden WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SmartGarden>() {
      @Override
      public SmartGarden call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onboarding");
          final SmartGarden _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpIsOnboarding;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnboarding);
            _tmpIsOnboarding = _tmp_1 != 0;
            _result = new SmartGarden(_tmpId,_tmpPassword,_tmpName,_tmpActive,_tmpIsOnboarding);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because the statement is used once.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the first row with active = 1, or null when none is active. Without ORDER BY, which row
  // comes first is up to SQLite when several are active. The SQL has no placeholder, so the
  // statement is acquired with room for zero arguments.
  @Override
  public LiveData<SmartGarden> getActiveGarden(final boolean active) {
    final String _sql = "SELECT * FROM smart_garden where active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"smart_garden"}, false, new Callable<SmartGarden>() {
      @Override
      public SmartGarden call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onboarding");
          final SmartGarden _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpIsOnboarding;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnboarding);
            _tmpIsOnboarding = _tmp_1 != 0;
            _result = new SmartGarden(_tmpId,_tmpPassword,_tmpName,_tmpActive,_tmpIsOnboarding);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of getActiveGarden: same query, and null when no row is active.
  @Override
  public Object getActiveGardenSuspend(final boolean active,
      final Continuation<? super SmartGarden> continuation) {
    final String _sql = "SELECT * FROM smart_garden where active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SmartGarden>() {
      @Override
      public SmartGarden call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onboarding");
          final SmartGarden _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpIsOnboarding;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnboarding);
            _tmpIsOnboarding = _tmp_1 != 0;
            _result = new SmartGarden(_tmpId,_tmpPassword,_tmpName,_tmpActive,_tmpIsOnboarding);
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

  // Returns an empty list: every column here is a string or a boolean mapped inline, so no
  // converter class is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
