/*
 * Runs the account table's SQL through Room. Writes go through one insertion adapter and one
 * shared delete statement, each inside its own transaction. Every whole-table read goes through
 * readAccounts, which turns cursor rows into AccountDbModel objects. The same SELECT * query is
 * offered four ways: blocking, suspending through CoroutinesRoom, and as a Flowable and a LiveData
 * that run it again when Room's invalidation tracker reports a change to account. getUserStatus
 * reads a single column of at most one row.
 */
package com.belrelix.second.phone.secondphone.io.db.account;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

/** Room implementation of AccountDao for the `account` table (uid, email, credits, status). */
@SuppressWarnings("unchecked")
public final class AccountDao_Impl extends AccountDao {

  /**
   * Every query and transaction here runs against this database, and the adapter and shared
   * statement are built on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AccountDbModel> __insertionAdapterOfAccountDbModel;

  /**
   * Compiled once and reused: acquire() hands it out and release() returns it, so each use must
   * release it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountDbModel = new EntityInsertionAdapter<AccountDbModel>(__db) {
      @Override
      public String createQuery() {
        // A row with the same uid is replaced, so an updated account keeps its one row.
        return "INSERT OR REPLACE INTO `account` (`uid`,`email`,`credits`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDbModel value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        // credits is read and written as a plain int, so it never binds NULL, unlike uid, email
        // and status.
        stmt.bindLong(3, value.getCredits());
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM account";
      }
    };
  }

  @Override
  public void insert(final AccountDbModel account) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountDbModel.insert(account);
      // The transaction is marked successful only when the insert returns. If it throws,
      // endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAccounts() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAccounts.release(_stmt);
    }
  }

  @Override
  public List<AccountDbModel> getAccountData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, never null.
      return readAccounts(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAccountSuspendData(final Continuation<? super List<AccountDbModel>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
    // CoroutinesRoom runs the Callable and resumes the continuation with the list. Seen from Java,
    // the returned Object is either that list or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, false, new Callable<List<AccountDbModel>>() {
      @Override
      public List<AccountDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAccounts(_cursor);
        } finally {
          _cursor.close();
          // The statement is released after this one run because a suspending read executes only
          // once.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flowable<List<AccountDbModel>> getAccount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
    // Emits on subscribe and again after every change to `account`.
    return RxRoom.createFlowable(__db, false, new String[]{"account"}, new Callable<List<AccountDbModel>>() {
      @Override
      public List<AccountDbModel> call() throws Exception {
        // The same bound statement serves every re-query, so it is not released here; finalize
        // releases it once the Callable is collected.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAccounts(_cursor);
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

  @Override
  public LiveData<List<AccountDbModel>> getAccountLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
    // Observers get a first list once the LiveData becomes active, and a new list after later
    // changes to account.
    return __db.getInvalidationTracker().createLiveData(new String[]{"account"}, false, new Callable<List<AccountDbModel>>() {
      @Override
      public List<AccountDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAccounts(_cursor);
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

  @Override
  public int getUserStatus() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT status FROM account LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both checks short-circuit. With no rows, moveToFirst is false and isNull is never called.
      // A row holding status 2 returns 2.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up each column by name once before the loop, so column order in SELECT * does not
   * matter; it throws if a column is missing.
   */
  private static List<AccountDbModel> readAccounts(Cursor _cursor) {
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    // getCount only sizes the list up front. Rows are still read one at a time by moveToNext,
    // starting from before the first row.
    final List<AccountDbModel> _result = new ArrayList<AccountDbModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
      final int _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
      final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus);
      // uid is not a constructor argument, so it is set afterwards; a NULL uid stays null rather
      // than becoming 0.
      final AccountDbModel _item = new AccountDbModel(_tmpEmail, _tmpCredits, _tmpStatus);
      _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getInt(_cursorIndexOfUid));
      _result.add(_item);
    }
    return _result;
  }
}
