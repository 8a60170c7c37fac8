/*
 * Turns ContactDao calls into SQL on the contacts table through Room. Inserts, updates and deletes
 * each use a prebuilt adapter or shared statement inside their own transaction, and insert and
 * update share bindContact for the five column values. Reads run SELECT statements whose rows
 * readContacts turns into ContactDbModel lists. getAllContactsData reads them directly,
 * getAllContacts returns a Flowable that re-queries after changes to contacts, and the
 * phone-number and API-id lookups return a Single built by readOnce.
 */
package com.belrelix.second.phone.secondphone.io.db.contact;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Room implementation of ContactDao for the `contacts` table (uid, first_name, last_name,
 * phone_number, contact_api_id). The photo fields of ContactDbModel are not columns of this table.
 */
@SuppressWarnings("unchecked")
public final class ContactDao_Impl extends ContactDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContactDbModel> __insertionAdapterOfContactDbModel;

  /**
   * Deletes by uid only; the other fields of the passed contact play no part.
   */
  public final EntityDeletionOrUpdateAdapter<ContactDbModel> __deletionAdapterOfContactDbModel;

  /**
   * Matches on uid and rewrites every column, uid included; the WHERE value is bound at position
   * 6.
   */
  public final EntityDeletionOrUpdateAdapter<ContactDbModel> __updateAdapterOfContactDbModel;

  /**
   * One-parameter shared statement: each run binds contact_api_id first and releases the statement
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteContactByApiId;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactDbModel = new EntityInsertionAdapter<ContactDbModel>(__db) {
      @Override
      public String createQuery() {
        // phone_number is unique, so a contact synced again replaces its old row.
        return "INSERT OR REPLACE INTO `contacts` (`uid`,`first_name`,`last_name`,`phone_number`,`contact_api_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactDbModel value) {
        // Positions 1 to 5 follow the column list of the INSERT.
        bindContact(stmt, value);
      }
    };
    this.__deletionAdapterOfContactDbModel = new EntityDeletionOrUpdateAdapter<ContactDbModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contacts` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactDbModel value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    this.__updateAdapterOfContactDbModel = new EntityDeletionOrUpdateAdapter<ContactDbModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, new values that break a table constraint make SQLite abort the statement,
        // and handle throws.
        return "UPDATE OR ABORT `contacts` SET `uid` = ?,`first_name` = ?,`last_name` = ?,`phone_number` = ?,`contact_api_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactDbModel value) {
        // Binds positions 1 to 5 for SET, then the same uid again at 6 for WHERE. A contact whose
        // uid is null therefore matches no row, because uid = NULL is never true, and 0 rows are
        // updated.
        bindContact(stmt, value);
        if (value.getUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteContactByApiId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM contacts WHERE contact_api_id = ?";
      }
    };
  }

  /**
   * Shared by insert and update, so both bind the five columns in the same order.
   */
  private static void bindContact(SupportSQLiteStatement stmt, ContactDbModel value) {
    if (value.getUid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getUid());
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLastName());
    }
    // phone_number is bound with no null check, so getPhoneNumber must not return null, or
    // bindString throws. contact_api_id is a plain int.
    stmt.bindString(4, value.getPhoneNumber());
    stmt.bindLong(5, value.getContactApiId());
  }

  @Override
  public void insert(final ContactDbModel contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactDbModel.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAllContacts(final Collection<ContactDbModel> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All contacts go in under one transaction: the ids come back in the collection's iteration
      // order, and if any row fails, none are kept. An empty collection inserts nothing and
      // returns an empty list.
      List<Long> _result = __insertionAdapterOfContactDbModel.insertAndReturnIdsList(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContact(final ContactDbModel contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has the contact's uid.
      int _total = __updateAdapterOfContactDbModel.handle(contact);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteContact(final ContactDbModel contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with that uid was removed, otherwise 0.
      int _total = __deletionAdapterOfContactDbModel.handle(contact);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContactByApiId(final int contactApiId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactByApiId.acquire();
    // Bound before the transaction starts. An id with no rows deletes nothing and does not throw.
    _stmt.bindLong(1, contactApiId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteContactByApiId.release(_stmt);
    }
  }

  @Override
  public List<ContactDbModel> getAllContactsData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readContacts(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ContactDbModel>> getAllContacts() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0);
    // Emits on subscribe and again after every change to `contacts`.
    return RxRoom.createFlowable(__db, false, new String[]{"contacts"}, new Callable<List<ContactDbModel>>() {
      @Override
      public List<ContactDbModel> call() throws Exception {
        // The statement is reused for every re-query, so only finalize releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readContacts(_cursor);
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
  public Single<List<ContactDbModel>> getContactByPhoneNumber(final String phoneNumber) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE phone_number = ?", 1);
    // A null number binds NULL, and phone_number = NULL is never true in SQL, so the Single emits
    // an empty list.
    if (phoneNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, phoneNumber);
    }
    return readOnce(_statement);
  }

  @Override
  public Single<List<ContactDbModel>> getContactByApiId(final int contactApiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contact_api_id = ?", 1);
    // An id with no matching row gives an empty list, not an error.
    _statement.bindLong(1, contactApiId);
    return readOnce(_statement);
  }

  /** One read on subscription; emits the (possibly empty) list once. */
  private Single<List<ContactDbModel>> readOnce(final RoomSQLiteQuery _statement) {
    // Each subscription runs the Callable again with the same bound statement. The statement stays
    // alive until finalize releases it.
    return RxRoom.createSingle(new Callable<List<ContactDbModel>>() {
      @Override
      public List<ContactDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readContacts(_cursor);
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

  /**
   * Columns are resolved by name once. first_name and last_name may be NULL; phone_number and
   * contact_api_id are read without a null check.
   */
  private static List<ContactDbModel> readContacts(Cursor _cursor) {
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
    final int _cursorIndexOfContactApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_api_id");
    final List<ContactDbModel> _result = new ArrayList<ContactDbModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
      final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
      final String _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
      final int _tmpContactApiId = _cursor.getInt(_cursorIndexOfContactApiId);
      final ContactDbModel _item = new ContactDbModel(_tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpContactApiId);
      // uid is not a constructor argument, so it is set after construction and stays null for a
      // NULL column.
      _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getInt(_cursorIndexOfUid));
      _result.add(_item);
    }
    return _result;
  }
}
