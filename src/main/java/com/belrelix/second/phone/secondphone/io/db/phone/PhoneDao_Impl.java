/*
 * Stores and reads PhoneDbModel rows in the SQLite phone table through one RoomDatabase, and
 * offers the same SELECTs as blocking, coroutine, LiveData and RxJava calls. The constructor
 * builds three entity adapters and five reusable update statements on the shared database handle.
 * Each write method borrows one of them, runs it between beginTransaction,
 * setTransactionSuccessful and endTransaction, and hands the statement back in a finally block.
 * Each read method binds its arguments into a pooled RoomSQLiteQuery, walks the cursor and
 * rebuilds one PhoneDbModel per row: thirteen columns go to the constructor, and uid, name,
 * recents count and theme ordinal are set afterwards. Observable and re-subscribable reads keep
 * their query object until the callable is finalized, while one-shot reads release it as soon as
 * the cursor closes.
 */
package com.belrelix.second.phone.secondphone.io.db.phone;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * All state is the database handle plus the adapters and statements created once in the
 * constructor. No method keeps per-call data in fields, so each call works only with locals and
 * these shared helpers.
 */
@SuppressWarnings("unchecked")
public final class PhoneDao_Impl extends PhoneDao {
  /**
   * One database handle serves transactions, cursors, invalidation tracking and coroutine
   * dispatch. Every adapter and shared statement below is bound to this same instance, so they all
   * see the same connection and transaction state.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE and binds all seventeen columns from a PhoneDbModel. insertPhone
   * and insertAllPhones share it, so a change to its bind order affects both.
   */
  public final EntityInsertionAdapter<PhoneDbModel> __insertionAdapterOfPhoneDbModel;

  /**
   * Deletes by uid alone. Every other field of the model passed in is ignored, so a model carrying
   * only the right uid is enough to remove a row.
   */
  public final EntityDeletionOrUpdateAdapter<PhoneDbModel> __deletionAdapterOfPhoneDbModel;

  /**
   * Rewrites all seventeen columns of the row whose uid matches the model's uid. It binds eighteen
   * parameters: the seventeen SET values plus the uid again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<PhoneDbModel> __updateAdapterOfPhoneDbModel;

  /**
   * Each shared statement is acquired before use and must be released in a finally block. If it is
   * not released, later acquires cannot reuse the cached copy and compile a fresh statement every
   * time.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPhones;

  /**
   * The new name binds at position 1 and the phone number at position 2, matching the SET clause
   * coming before the WHERE clause.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePhoneNameByNumber;

  /**
   * Takes no arguments and zeroes recents_count on every row whose is_selected is 1. Nothing here
   * limits that to a single row.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearRecentsCountMainPhone;

  /**
   * Despite the name, this sets the is_selected column, not the active column, on rows with the
   * given phone number.
   */
  public final SharedSQLiteStatement __preparedStmtOfMakePhoneActive;

  /**
   * Clears is_selected on every row of the table. Used together with the statement above, it lets
   * a caller move the selection from one number to another.
   */
  public final SharedSQLiteStatement __preparedStmtOfMakeAllPhonesInactive;

  /**
   * Builds every adapter and statement up front against the given database. Their SQL is only
   * compiled when a statement is first acquired, so construction does no database work.
   */
  public PhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneDbModel = new EntityInsertionAdapter<PhoneDbModel>(__db) {
      // The column list and the placeholder count must stay equal: seventeen names and seventeen
      // question marks. The bind method below fills each slot purely by position.
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on the primary key or a
        // unique constraint and then insert the new one. So inserting a model whose uid already
        // exists overwrites that row instead of throwing.
        return "INSERT OR REPLACE INTO `phone` (`uid`,`phone_name`,`recents_count`,`theme_ordinal`,`phoneId`,`type`,`status`,`phone_number`,`active`,`minutes`,`messages`,`expiration_date`,`locked_date`,`messages_allowed`,`voice_allowed`,`country`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are one-based and follow the column list: uid at 1, phone_name at 2, and so
      // on through is_selected at 17. Moving a column in the query without moving its bind call
      // would silently store values in the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneDbModel value) {
        // Nullable object fields are checked and bound as SQL NULL when absent. This way every
        // slot is filled on each bind, and no value is left over from the previous row of a batch.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // These getters return primitives that cannot be null, so recents_count, theme_ordinal,
        // phoneId, type and status are bound directly with no null check.
        stmt.bindLong(3, value.getRecentsCount());
        stmt.bindLong(4, value.getThemeOrdinal());
        stmt.bindLong(5, value.getPhoneId());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getStatus());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers turn any
        // nonzero value back into true. For example, isActive() true binds 1 at slot 9, and
        // reading it back gives getInt 1, so 1 != 0 yields true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getMinutes());
        stmt.bindLong(11, value.getMessages());
        // The expiration and locked dates are stored as the model's strings unchanged. This
        // adapter neither parses nor formats them, so their format is whatever the model holds.
        if (value.getExpirationDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpirationDate());
        }
        if (value.getLockedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLockedDate());
        }
        final int _tmp_1;
        _tmp_1 = value.isMessagesAllowed() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVoiceAllowed() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getCountry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountry());
        }
        final int _tmp_3;
        // is_selected is the flag that the main-phone queries filter on and that the select and
        // clear statements write. It is stored the same 1 or 0 way as the other flags.
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
      }
    };
    this.__deletionAdapterOfPhoneDbModel = new EntityDeletionOrUpdateAdapter<PhoneDbModel>(__db) {
      // The delete adapter compiles this once and reuses it for every model in a list passed to
      // deletePhones.
      @Override
      public String createQuery() {
        // Only the key is compared. If uid is null, the comparison uid = NULL is never true in
        // SQL, so nothing is deleted and no error is raised.
        return "DELETE FROM `phone` WHERE `uid` = ?";
      }

      // Binds slot 1 only, from the same uid the WHERE clause compares against.
      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneDbModel value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    this.__updateAdapterOfPhoneDbModel = new EntityDeletionOrUpdateAdapter<PhoneDbModel>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts this statement with an exception and
        // undoes only its own changes. The calling method then skips setTransactionSuccessful, so
        // its whole transaction rolls back.
        return "UPDATE OR ABORT `phone` SET `uid` = ?,`phone_name` = ?,`recents_count` = ?,`theme_ordinal` = ?,`phoneId` = ?,`type` = ?,`status` = ?,`phone_number` = ?,`active` = ?,`minutes` = ?,`messages` = ?,`expiration_date` = ?,`locked_date` = ?,`messages_allowed` = ?,`voice_allowed` = ?,`country` = ?,`is_selected` = ? WHERE `uid` = ?";
      }

      // Slots 1 to 17 carry the SET values in the same order and with the same null and boolean
      // handling as the insert adapter. Both bind methods must change together when a column is
      // added, removed or reordered.
      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneDbModel value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getRecentsCount());
        stmt.bindLong(4, value.getThemeOrdinal());
        stmt.bindLong(5, value.getPhoneId());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getStatus());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getMinutes());
        stmt.bindLong(11, value.getMessages());
        if (value.getExpirationDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpirationDate());
        }
        if (value.getLockedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLockedDate());
        }
        final int _tmp_1;
        _tmp_1 = value.isMessagesAllowed() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVoiceAllowed() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getCountry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountry());
        }
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // Slot 18 is the WHERE key, taken from the same uid that slot 1 writes, so the key is
        // rewritten to its current value. For example, a model with uid 7 runs SET uid = 7, ...
        // WHERE uid = 7 and changes only that row. A null uid matches no row.
        if (value.getUid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUid());
        }
      }
    };
    // The five statements below are plain UPDATE or DELETE text with at most two placeholders.
    // Callers bind any arguments after acquiring.
    this.__preparedStmtOfDeleteAllPhones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of phone is removed in one statement.
        final String _query = "DELETE FROM phone";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhoneNameByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on phone_number, so every row sharing that number is renamed, not only the first
        // one found.
        final String _query = "UPDATE phone SET phone_name = ? WHERE phone_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRecentsCountMainPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal 0 needs no binding, so the statement runs exactly as acquired.
        final String _query = "UPDATE phone SET recents_count = 0 WHERE is_selected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfMakePhoneActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows that are already selected stay selected. This statement only adds the flag and
        // never clears it on other rows.
        final String _query = "UPDATE phone SET is_selected = 1 WHERE phone_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMakeAllPhonesInactive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE phone SET is_selected = 0";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction. If the insert throws, the exception
   * reaches the caller after the rollback.
   */
  @Override
  public void insertPhone(final PhoneDbModel phone) {
    // Room's guard against this blocking call being made from a coroutine context inherited from a
    // suspending transaction. It throws in that case rather than running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls the transaction back, leaving the table unchanged.
      __insertionAdapterOfPhoneDbModel.insert(phone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every element goes through one transaction, so a failure on any row rolls back the rows before
   * it too. An empty list commits with no change.
   */
  @Override
  public void insertAllPhones(final List<PhoneDbModel> phones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload binds and executes the single compiled insert once per element, in list
      // order. A later element with the same uid as an earlier one therefore replaces it.
      __insertionAdapterOfPhoneDbModel.insert(phones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose uid matches the model. A model whose uid is null or missing from the
   * table deletes nothing and does not throw.
   */
  @Override
  public void deletePhone(final PhoneDbModel phone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it and returns
      // nothing.
      __deletionAdapterOfPhoneDbModel.handle(phone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per element inside one transaction. The total from handleMultiple is not
   * returned, so callers cannot tell how many rows actually went.
   */
  @Override
  public void deletePhones(final List<PhoneDbModel> phones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoneDbModel.handleMultiple(phones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when a row with the model's uid exists, and 0 when none
   * does or the uid is null.
   */
  @Override
  public int updatePhone(final PhoneDbModel phone) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return comes after setTransactionSuccessful, and the finally block still runs
      // endTransaction before control leaves. So the change is committed by the time the caller
      // sees the count.
      _total +=__updateAdapterOfPhoneDbModel.handle(phone);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each element by its uid within one transaction. Elements whose uid matches no row are
   * skipped silently, and a constraint failure on any element rolls back all of them.
   */
  @Override
  public void updatePhones(final List<PhoneDbModel> phones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoneDbModel.handleMultiple(phones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole table in one transaction. Observers of the phone table are notified once the
   * transaction ends.
   */
  @Override
  public void deleteAllPhones() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so a failing delete still hands it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPhones.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPhones.release(_stmt);
    }
  }

  /**
   * Suspending rename. CoroutinesRoom.execute with inTransaction true runs the callable on Room's
   * transaction executor and resumes the continuation with the row count. The Object returned is
   * either that result or the coroutine suspension marker.
   */
  @Override
  public Object updatePhoneNameByNumber(final String phoneNumber, final String newPhoneName,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhoneNameByNumber.acquire();
        // Note the order: newPhoneName fills the SET slot and phoneNumber fills the WHERE slot,
        // the reverse of the parameter list. For example, updatePhoneNameByNumber("555", "Work")
        // runs SET phone_name = 'Work' WHERE phone_number = '555'.
        if (newPhoneName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, newPhoneName);
        }
        // A null phoneNumber binds NULL. phone_number = NULL matches no row, so the coroutine
        // resumes with 0.
        if (phoneNumber == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, phoneNumber);
        }
        // Binding happens before the transaction opens. The update and its commit then run on
        // whichever thread the executor picked for this callable.
        __db.beginTransaction();
        try {
          // executeUpdateDelete gives the number of rows matched, which is boxed into the Integer
          // the Callable must return.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The release sits after endTransaction in the same finally block, so the shared
          // statement is returned whether the update succeeded or threw.
          __preparedStmtOfUpdatePhoneNameByNumber.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Zeroes recents_count on all selected rows in one transaction. If no row is selected, it
   * changes nothing.
   */
  @Override
  public void clearRecentsCountMainPhone() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecentsCountMainPhone.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRecentsCountMainPhone.release(_stmt);
    }
  }

  /**
   * Adds the selection flag to every row with the given number. It never clears the flag on other
   * rows, so on its own it can leave several rows with is_selected = 1. makeAllPhonesInactive
   * clears them all.
   */
  @Override
  public void makePhoneActive(final String phoneNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMakePhoneActive.acquire();
    // A null number binds NULL, which selects no row and leaves the table unchanged.
    if (phoneNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, phoneNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMakePhoneActive.release(_stmt);
    }
  }

  /**
   * Clears is_selected on every row inside one transaction. Afterwards, the main-phone queries
   * return an empty list or null until a row is selected again.
   */
  @Override
  public void makeAllPhonesInactive() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllPhonesInactive.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMakeAllPhonesInactive.release(_stmt);
    }
  }

  /**
   * Blocking read of every row. It runs on the calling thread and returns an empty list, never
   * null, when the table is empty.
   */
  @Override
  public List<PhoneDbModel> getAllPhonesData() {
    final String _sql = "SELECT * FROM phone";
    // Zero bound arguments. The query object comes from Room's shared pool and goes back through
    // release in finally, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the live cursor is returned as is, and the null cancellation signal
    // means this query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once per query rather than once per row, so the order
      // of columns produced by SELECT * does not matter.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
      final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
      final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
      final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
      final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
      final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
      final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
      // The list is presized to the cursor's row count so it does not need to grow while being
      // filled.
      final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneDbModel _item;
        final String _tmpPhoneNumber;
        // TEXT columns can hold NULL, so each one is checked before getString. phone_number,
        // expiration_date, locked_date and country therefore reach the model as null rather than
        // as text.
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpLockedDate;
        if (_cursor.isNull(_cursorIndexOfLockedDate)) {
          _tmpLockedDate = null;
        } else {
          _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        // The constructor takes phoneId, type, status, phone_number, active, minutes, messages,
        // expiration_date, locked_date, messages_allowed, voice_allowed, country and is_selected,
        // in that order. Flags are decoded with != 0, so a stored 2 also reads as true.
        _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        // uid, phone_name, recents_count and theme_ordinal are not constructor arguments. They are
        // filled through setters after construction, and each is taken from this same row.
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpRecentsCount;
        // recents_count and theme_ordinal are read without a null check, because the model holds
        // them as ints.
        _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
        _item.setRecentsCount(_tmpRecentsCount);
        final int _tmpThemeOrdinal;
        _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
        _item.setThemeOrdinal(_tmpThemeOrdinal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run on success and on exception: the cursor is closed first, then the pooled
      // query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SELECT as getAllPhonesData, but suspending. inTransaction false runs the callable on
   * Room's query executor instead of a transaction, and the continuation resumes with the list.
   */
  @Override
  public Object getAllAccountsSuspend(final Continuation<? super List<PhoneDbModel>> arg0) {
    final String _sql = "SELECT * FROM phone";
    // The query object is acquired on the caller's thread but used and released inside the
    // callable. Each call of this method gets its own, and the callable runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          // The list is created inside the callable, so each execution returns a new one that the
          // caller may keep or change.
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            // All twelve readers in this class build the model with the same positional
            // constructor call. Changing the order of PhoneDbModel's constructor parameters means
            // updating every one of them.
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Releasing here, inside call, ties the query object's lifetime to its single execution.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Observable list: while the LiveData is active, the invalidation tracker reruns the callable on
   * Room's query executor whenever the phone table changes, and delivers a fresh list each time.
   */
  @Override
  public LiveData<List<PhoneDbModel>> getAllPhonesLiveData() {
    final String _sql = "SELECT * FROM phone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // phone is the only table watched, and false means the query does not run inside a
    // transaction. Any write to phone through this class triggers a rerun after it commits.
    return __db.getInvalidationTracker().createLiveData(new String[]{"phone"}, false, new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        // The same query object is reused on every rerun. So unlike the one-shot readers, this
        // closes the cursor each time but does not release the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          // Each rerun builds a new list, so observers never see an earlier delivered list change
          // under them.
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage collected, because the LiveData
      // may rerun it at any moment until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the whole table when subscribed and again after each change to phone. The list is empty,
   * not null, for an empty table.
   */
  @Override
  public Flowable<List<PhoneDbModel>> getAllPhones() {
    final String _sql = "SELECT * FROM phone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the phone table and runs the query outside a transaction. Every invalidation
    // produces a new emission, even if the rows read back are the same.
    return RxRoom.createFlowable(__db, false, new String[]{"phone"}, new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each emission. The query object must outlive each run
          // because the Flowable reruns it on every change.
          _cursor.close();
        }
      }

      // Keeps the query until the callable is collected, mirroring the LiveData reader above.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot Rx read. The callable runs once per subscription and emits the list, which is empty
   * rather than null when there are no rows.
   */
  @Override
  public Single<List<PhoneDbModel>> getAllPhonesSingle() {
    final String _sql = "SELECT * FROM phone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Flowable, nothing here watches the table, so later writes do not produce new
    // emissions. Subscribing again runs the query again.
    return RxRoom.createSingle(new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          // The fresh list per run means separate subscribers never share a list instance.
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // A Single can be subscribed more than once, so the query object is kept until finalize
      // rather than released after the first run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every row with is_selected = 1. It emits more than one row if several are flagged, and
   * an empty list if none is.
   */
  @Override
  public Flowable<List<PhoneDbModel>> getMainPhones() {
    final String _sql = "SELECT * FROM phone WHERE is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The whole phone table is watched, so a write that touches only unselected rows still reruns
    // this query and emits again.
    return RxRoom.createFlowable(__db, false, new String[]{"phone"}, new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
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

  /**
   * Maybe.fromCallable runs the query on subscription, on whatever scheduler the subscriber uses.
   * The callable always returns a list, so the Maybe emits a value, possibly an empty list, and
   * never completes empty.
   */
  @Override
  public Maybe<List<PhoneDbModel>> getMainPhoneMaybe() {
    final String _sql = "SELECT * FROM phone WHERE is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Built with plain RxJava rather than Room's helpers, so no table tracking applies. Each
    // subscription simply reruns the callable against the current data.
    return Maybe.fromCallable(new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          // An empty result still succeeds with a list of size 0. Callers test the list rather
          // than relying on the Maybe's empty case.
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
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

  /**
   * Single form of the selected-rows query. It gives one list per subscription and emits again
   * only if subscribed again.
   */
  @Override
  public Single<List<PhoneDbModel>> getMainPhoneSingle() {
    final String _sql = "SELECT * FROM phone WHERE is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle wraps the callable; because the callable never returns null, the
    // no-result error path is not reached.
    return RxRoom.createSingle(new Callable<List<PhoneDbModel>>() {
      @Override
      public List<PhoneDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneDbModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _item.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _item.setThemeOrdinal(_tmpThemeOrdinal);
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

  /**
   * Blocking read of the selected rows on the calling thread. It returns all flagged rows, not
   * just one, and an empty list when none is selected.
   */
  @Override
  public List<PhoneDbModel> getMainPhoneData() {
    final String _sql = "SELECT * FROM phone WHERE is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other blocking readers, it goes through Room's suspending-transaction guard before
    // touching the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
      final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
      final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
      final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
      final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
      final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
      final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
      final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneDbModel _item;
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpLockedDate;
        if (_cursor.isNull(_cursorIndexOfLockedDate)) {
          _tmpLockedDate = null;
        } else {
          _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpRecentsCount;
        _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
        _item.setRecentsCount(_tmpRecentsCount);
        final int _tmpThemeOrdinal;
        _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
        _item.setThemeOrdinal(_tmpThemeOrdinal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes a single selected phone. With LIMIT 1 and no ORDER BY, when several rows are flagged,
   * SQLite decides which one is returned.
   */
  @Override
  public LiveData<PhoneDbModel> getMainPhoneLiveData() {
    final String _sql = "SELECT * FROM phone WHERE is_selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on every change to phone, so clearing and then setting the selection can deliver an
    // intermediate null if the two writes commit separately.
    return __db.getInvalidationTracker().createLiveData(new String[]{"phone"}, false, new Callable<PhoneDbModel>() {
      @Override
      public PhoneDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
          final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
          final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
          final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
          final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
          final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
          final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          final PhoneDbModel _result;
          // moveToFirst returns false when no row is selected, and the LiveData then holds null,
          // so observers must handle a null value.
          if(_cursor.moveToFirst()) {
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpLockedDate;
            if (_cursor.isNull(_cursorIndexOfLockedDate)) {
              _tmpLockedDate = null;
            } else {
              _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            // The single row is mapped exactly as in the list readers, but assigned straight to
            // the result instead of being added to a list.
            _result = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _result.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpRecentsCount;
            _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
            _result.setRecentsCount(_tmpRecentsCount);
            final int _tmpThemeOrdinal;
            _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
            _result.setThemeOrdinal(_tmpThemeOrdinal);
          } else {
            _result = null;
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

  /**
   * Blocking lookup by exact phone_name. LIMIT 1 keeps the list to at most one element, and a null
   * name matches nothing and yields an empty list.
   */
  @Override
  public List<PhoneDbModel> getPhoneByName(final String phoneName) {
    final String _sql = "SELECT * FROM phone WHERE phone_name = ? LIMIT 1";
    // One argument slot for the single placeholder. Binding at index 1 fills it, and NULL is bound
    // when the name is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
      final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
      final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
      final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
      final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
      final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
      final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
      // The list type is kept although the query limits the result to one row, so callers check
      // for an empty list rather than null.
      final List<PhoneDbModel> _result = new ArrayList<PhoneDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneDbModel _item;
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpLockedDate;
        if (_cursor.isNull(_cursorIndexOfLockedDate)) {
          _tmpLockedDate = null;
        } else {
          _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpRecentsCount;
        _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
        _item.setRecentsCount(_tmpRecentsCount);
        final int _tmpThemeOrdinal;
        _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
        _item.setThemeOrdinal(_tmpThemeOrdinal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup by exact phone_number. It returns the first matching row, or null when no row
   * matches or phoneNumber is null.
   */
  @Override
  public PhoneDbModel getPhoneByPhoneNumberData(final String phoneNumber) {
    final String _sql = "SELECT * FROM phone WHERE phone_number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "phone_name");
      final int _cursorIndexOfRecentsCount = CursorUtil.getColumnIndex(_cursor, "recents_count");
      final int _cursorIndexOfThemeOrdinal = CursorUtil.getColumnIndex(_cursor, "theme_ordinal");
      final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndex(_cursor, "phoneId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndex(_cursor, "minutes");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(_cursor, "messages");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
      final int _cursorIndexOfLockedDate = CursorUtil.getColumnIndex(_cursor, "locked_date");
      final int _cursorIndexOfMessagesAllowed = CursorUtil.getColumnIndex(_cursor, "messages_allowed");
      final int _cursorIndexOfVoiceAllowed = CursorUtil.getColumnIndex(_cursor, "voice_allowed");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
      final PhoneDbModel _result;
      // Only the first row is mapped and the cursor is not moved further, which matches the LIMIT
      // 1 in the query.
      if(_cursor.moveToFirst()) {
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpLockedDate;
        if (_cursor.isNull(_cursorIndexOfLockedDate)) {
          _tmpLockedDate = null;
        } else {
          _tmpLockedDate = _cursor.getString(_cursorIndexOfLockedDate);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result = new PhoneDbModel(_cursor.getInt(_cursorIndexOfPhoneId),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfStatus),_tmpPhoneNumber,_cursor.getInt(_cursorIndexOfActive) != 0,_cursor.getInt(_cursorIndexOfMinutes),_cursor.getInt(_cursorIndexOfMessages),_tmpExpirationDate,_tmpLockedDate,_cursor.getInt(_cursorIndexOfMessagesAllowed) != 0,_cursor.getInt(_cursorIndexOfVoiceAllowed) != 0,_tmpCountry,_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpRecentsCount;
        _tmpRecentsCount = _cursor.getInt(_cursorIndexOfRecentsCount);
        _result.setRecentsCount(_tmpRecentsCount);
        final int _tmpThemeOrdinal;
        _tmpThemeOrdinal = _cursor.getInt(_cursorIndexOfThemeOrdinal);
        _result.setThemeOrdinal(_tmpThemeOrdinal);
      } else {
        // null tells the caller there is no match, instead of returning an empty or default model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned whether a row was found or mapping threw.
      _statement.release();
    }
  }

  /**
   * Runs the base class's selectActivePhone inside one transaction, so the writes it makes commit
   * together or, if it throws, roll back together. Write methods of this class called from it open
   * nested transactions that join this outer one.
   */
  @Override
  public void selectActivePhone(final PhoneDbModel phone) {
    __db.beginTransaction();
    try {
      super.selectActivePhone(phone);
      // Reached only when the base method returns normally. An exception skips it, and
      // endTransaction then rolls back every change made inside.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
