/*
 * Implements RecentsDao on Room. The constructor builds reusable insertion, deletion and shared
 * delete statements tied to one RoomDatabase. Each write runs inside a transaction on the calling
 * thread. Each query maps cursor rows into RecentsDbModel objects through the same column-reading
 * steps. The list queries bind their arguments at call time and return RxJava sources that run the
 * query when subscribed. getLastRecent runs at once and releases its statement straight after
 * reading.
 */
package com.belrelix.second.phone.secondphone.io.db.recents;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

@SuppressWarnings("unchecked")
public final class RecentsDao_Impl extends RecentsDao {
  /**
   * Every adapter and statement here is tied to this database, and all transactions begin and end
   * on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes use INSERT OR REPLACE, so a row that hits a key or unique conflict replaces the stored
   * row instead of failing the insert.
   */
  public final EntityInsertionAdapter<RecentsDbModel> __insertionAdapterOfRecentsDbModel;

  public final EntityDeletionOrUpdateAdapter<RecentsDbModel> __deletionAdapterOfRecentsDbModel;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release,
   * which the finally blocks below do.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRecentByApiId;

  public RecentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentsDbModel = new EntityInsertionAdapter<RecentsDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recents` (`uid`,`id`,`recents_from`,`recents_to`,`duration`,`status`,`date`,`type`,`phone_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentsDbModel value) {
        // Nullable fields bind NULL explicitly because unboxing a null Integer or binding a null
        // string would throw. Placeholder indexes are 1-based and follow the column order in the
        // INSERT text.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        // The int fields are widened to long by bindLong and can never be NULL in the row.
        stmt.bindLong(2, value.getApiId());
        if (value.getFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTo());
        }
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getStatus());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getPhoneId());
      }
    };
    this.__deletionAdapterOfRecentsDbModel = new EntityDeletionOrUpdateAdapter<RecentsDbModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid only. A model whose uid is null binds NULL, and "uid = NULL"
        // matches no row in SQL, so nothing is deleted for it.
        return "DELETE FROM `recents` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentsDbModel value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recents";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentByApiId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recents WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRecents(final List<RecentsDbModel> items) {
    // Throws when called inside a suspending Room transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful, so the batch rolls back as a unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentsDbModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRecents(final List<RecentsDbModel> items) {
    // handleMultiple returns the number of rows actually deleted. Models with no matching uid add
    // 0, so the result can be smaller than items.size(); an empty list gives 0.
    int _retVal = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = __deletionAdapterOfRecentsDbModel.handleMultiple(items);
      _retVal += _tmp;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _retVal;
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RecentsDbModel>> getCurrentPhoneRecentsFlowable(final String phoneNumber) {
    // The same number is bound to both placeholders, so a row matches when the number is its
    // sender or its receiver. A null number binds NULL, which never compares equal, so the result
    // is an empty list.
    final String _sql = "SELECT * FROM recents WHERE recents_from = ? OR recents_to = ?";
    // 2 is the placeholder count and must match the number of question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Room watches the recents table and re-runs call() after each change to it, emitting the
    // fresh list each time. The false argument means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"recents"}, new Callable<List<RecentsDbModel>>() {
      @Override
      public List<RecentsDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // silently reading another one.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_to");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id");
          // The list is sized from the row count, so an empty result gives an empty list, never
          // null.
          final List<RecentsDbModel> _result = new ArrayList<RecentsDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentsDbModel _item;
            final int _tmpApiId;
            _tmpApiId = _cursor.getInt(_cursorIndexOfApiId);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpPhoneId;
            _tmpPhoneId = _cursor.getInt(_cursorIndexOfPhoneId);
            // uid is not a constructor argument, so it is set afterwards. A NULL uid column stays
            // null instead of becoming 0, which getInt would return.
            _item = new RecentsDbModel(_tmpApiId,_tmpFrom,_tmpTo,_tmpDuration,_tmpStatus,_tmpDate,_tmpType,_tmpPhoneId);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, but the statement is kept, because the Flowable
          // may re-run it later.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this Callable is finalized, since every
      // re-run before then reuses its bound arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecentsDbModel>> getAllByPhoneNumber(final String phoneNumber) {
    // Same query and binding as the Flowable above. The Single runs it once per subscription and
    // emits one list, empty when no row matches.
    final String _sql = "SELECT * FROM recents WHERE recents_from = ? OR recents_to = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Not tied to table changes: later inserts are not seen until someone subscribes again.
    return RxRoom.createSingle(new Callable<List<RecentsDbModel>>() {
      @Override
      public List<RecentsDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_to");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id");
          final List<RecentsDbModel> _result = new ArrayList<RecentsDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentsDbModel _item;
            final int _tmpApiId;
            _tmpApiId = _cursor.getInt(_cursorIndexOfApiId);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpPhoneId;
            _tmpPhoneId = _cursor.getInt(_cursorIndexOfPhoneId);
            _item = new RecentsDbModel(_tmpApiId,_tmpFrom,_tmpTo,_tmpDuration,_tmpStatus,_tmpDate,_tmpType,_tmpPhoneId);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RecentsDbModel getLastRecent() {
    // The row returned is the one with the highest API id, which need not be the row with the
    // highest uid. The query runs at once on the calling thread.
    final String _sql = "SELECT * FROM recents ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked only here because this query blocks the caller; the Rx queries run at subscription
    // instead.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_to");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id");
      final RecentsDbModel _result;
      // Only the first row is read. An empty table returns null, so callers must handle a missing
      // result.
      if(_cursor.moveToFirst()) {
        final int _tmpApiId;
        _tmpApiId = _cursor.getInt(_cursorIndexOfApiId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        final String _tmpTo;
        _tmpTo = _cursor.getString(_cursorIndexOfTo);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpPhoneId;
        _tmpPhoneId = _cursor.getInt(_cursorIndexOfPhoneId);
        _result = new RecentsDbModel(_tmpApiId,_tmpFrom,_tmpTo,_tmpDuration,_tmpStatus,_tmpDate,_tmpType,_tmpPhoneId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight after reading because, unlike the Rx queries, this statement is never
      // run again.
      _statement.release();
    }
  }

  @Override
  public Single<List<RecentsDbModel>> getAllMissedRecents(final String phoneNumber) {
    // The parentheses keep the number filter on both status cases. A row passes when status is 0,
    // or when status is 3 and type is 0, and the given number is its sender or receiver. Example:
    // a row with status 3 and type 1 is left out; a row with status 0 and any type is kept.
    final String _sql = "SELECT * FROM recents WHERE (status = 0 OR (status = 3 AND type = 0)) AND (recents_from = ? OR recents_to = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Each subscription runs the query once and emits the matching rows, or an empty list.
    return RxRoom.createSingle(new Callable<List<RecentsDbModel>>() {
      @Override
      public List<RecentsDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "recents_to");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id");
          final List<RecentsDbModel> _result = new ArrayList<RecentsDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentsDbModel _item;
            final int _tmpApiId;
            _tmpApiId = _cursor.getInt(_cursorIndexOfApiId);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpPhoneId;
            _tmpPhoneId = _cursor.getInt(_cursorIndexOfPhoneId);
            _item = new RecentsDbModel(_tmpApiId,_tmpFrom,_tmpTo,_tmpDuration,_tmpStatus,_tmpDate,_tmpType,_tmpPhoneId);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            // Rows come back in no stated order, since the query has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalization for the same reason as in the other Rx queries: resubscribing
        // reuses the bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Deletes every row whose API id equals id. If no row matches, the call changes nothing and does
   * not fail.
   */
  @Override
  public void deleteRecentByApiId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentByApiId.acquire();
    // The value is bound on the shared statement before the transaction. The release in finally
    // returns the statement for the next caller, which binds its own id.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentByApiId.release(_stmt);
    }
  }
}
