/*
 * Reads and writes chat messages in the SQLite table messages through Room, and for one query also
 * joins the contacts table. Writes go through three entity adapters (insert or replace, delete by
 * id, full update by id) or through shared prepared statements that change a few columns chosen by
 * uuid, number or remote id. Each write runs in its own transaction that commits only when the
 * statement returns normally. Reads run either at once on the calling thread or as Flowable,
 * Single or LiveData values whose query re-runs after committed changes to the observed tables.
 * Every read maps a row into MessageDbModel by looking up columns by name, building the model from
 * twelve columns and then setting id separately.
 */
package com.belrelix.second.phone.secondphone.io.db.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and assigned once in the constructor. The methods below only borrow a
 * statement from them for the length of one call, or, for the reactive queries, for the life of
 * the returned stream.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl extends MessageDao {
  /**
   * The database that every method runs against. It opens and closes the transactions, and its
   * invalidation tracker signals table changes, which makes the Flowable and LiveData queries run
   * again.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole MessageDbModel with INSERT OR REPLACE and binds the thirteen columns in the
   * order of its column list. insert and insertAll use it.
   */
  public final EntityInsertionAdapter<MessageDbModel> __insertionAdapterOfMessageDbModel;

  /**
   * Deletes one row per model, matching on the model's id. delete uses it.
   */
  public final EntityDeletionOrUpdateAdapter<MessageDbModel> __deletionAdapterOfMessageDbModel;

  /**
   * Rewrites every column of the row whose id equals the model's id. update and updateAll use it.
   */
  public final EntityDeletionOrUpdateAdapter<MessageDbModel> __updateAdapterOfMessageDbModel;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL text. acquire hands out its compiled statement,
   * or a new one while another caller holds it, and release gives it back. This is why every
   * method that acquires one releases it in a finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateByUUID;

  public final SharedSQLiteStatement __preparedStmtOfUpdateImageUriByUuid;

  public final SharedSQLiteStatement __preparedStmtOfUpdateResendByUUID;

  public final SharedSQLiteStatement __preparedStmtOfReadNewMessage;

  public final SharedSQLiteStatement __preparedStmtOfMarkAsDeletedByNumberTo;

  public final SharedSQLiteStatement __preparedStmtOfMarkAsDeletedByUuid;

  public final SharedSQLiteStatement __preparedStmtOfRestoreMarkedAsDeletedByNumber;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNumberTo;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByRemoteId;

  /**
   * Builds every adapter and shared statement against the given database. None of them touches the
   * database until a method uses it, so building them costs no query.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDbModel = new EntityInsertionAdapter<MessageDbModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, MessageDbModel entity) {
        // Each nullable field binds SQL NULL instead of a value. The indices 1 to 13 follow the
        // column list in createQuery below, so a new column must go in at the same position in
        // both places, or values will land in the wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTo());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFrom());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        // Booleans are stored as the integers 1 and 0. The read paths turn any nonzero integer
        // back into true, so a stored 2 also reads as true.
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isMyMessage() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUuid());
        }
        // timestamp is a primitive long and is bound as it is, with no null branch. id and
        // remoteId are Long objects and do get one.
        statement.bindLong(8, entity.getTimestamp());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRemoteId());
        }
        if (entity.getImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage());
        }
        if (entity.getRemoteImage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRemoteImage());
        }
        // The soft-delete flag is written from the model. When REPLACE swaps out an existing row,
        // the new row takes this value, so writing a model whose flag is false clears an earlier
        // soft delete on that row.
        final int _tmp_2 = entity.getMarkAsDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
      }

      @Override
      public String createQuery() {
        // OR REPLACE means that a conflict with an existing row on a uniqueness constraint deletes
        // the old row and stores the new one, rather than failing the insert.
        return "INSERT OR REPLACE INTO `messages` (`id`,`number_to`,`number_from`,`body`,`is_read`,`is_my_message`,`uuid`,`timestamp`,`status`,`remote_id`,`image`,`remote_image`,`marked_as_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfMessageDbModel = new EntityDeletionOrUpdateAdapter<MessageDbModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, MessageDbModel entity) {
        // Only the id is bound. A model whose id is null binds NULL, and id = NULL is never true
        // in SQL, so that model deletes nothing and adds 0 to the count.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // Deletes by id only, so the other fields of the model passed in play no part in which row
        // goes.
        return "DELETE FROM `messages` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfMessageDbModel = new EntityDeletionOrUpdateAdapter<MessageDbModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, MessageDbModel entity) {
        // Indices 1 to 13 carry the new values in column order, including id itself. Index 14,
        // bound at the end, is the key in the WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTo());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFrom());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isMyMessage() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUuid());
        }
        statement.bindLong(8, entity.getTimestamp());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRemoteId());
        }
        if (entity.getImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage());
        }
        if (entity.getRemoteImage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRemoteImage());
        }
        final int _tmp_2 = entity.getMarkAsDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        // The 14th parameter repeats the id to pick the row. A null id matches no row, so a model
        // that was never saved updates nothing. Example: a model read back with id 42 rewrites row
        // 42 only.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception. The
        // exception leaves update or updateAll before the transaction is marked successful, so the
        // transaction rolls back.
        return "UPDATE OR ABORT `messages` SET `id` = ?,`number_to` = ?,`number_from` = ?,`body` = ?,`is_read` = ?,`is_my_message` = ?,`uuid` = ?,`timestamp` = ?,`status` = ?,`remote_id` = ?,`image` = ?,`remote_image` = ?,`marked_as_deleted` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfUpdateByUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameters in order are remote_id, status and timestamp, then uuid as the key.
        // updateByUUID binds them in this SQL order, not in the order of its own arguments, and
        // every row that carries the uuid is changed.
        final String _query = "UPDATE messages SET remote_id = ?, status = ?, timestamp = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageUriByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the image column changes. The remote_image column is left as it was.
        final String _query = "UPDATE messages SET image = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateResendByUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets the status literal that getNewMessage also selects, so a message passed here
        // shows up again in that Flowable's next emission.
        final String _query = "UPDATE messages SET status = 'need_resending'WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReadNewMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The is_read = 0 condition keeps rows that are already read out of the result, so the
        // returned count is the number of messages newly marked read.
        final String _query = "UPDATE messages SET is_read = 1 WHERE number_to = ? AND is_read = 0";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsDeletedByNumberTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both numbers must match, and only rows not yet marked change. The count returned is
        // therefore the number of messages newly hidden.
        final String _query = "UPDATE messages SET marked_as_deleted = 1 WHERE number_to = ? AND marked_as_deleted = 0 AND number_from = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsDeletedByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The guard on marked_as_deleted makes a second call for the same uuid return 0.
        final String _query = "UPDATE messages SET marked_as_deleted = 1 WHERE uuid = ? and marked_as_deleted = 0";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreMarkedAsDeletedByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches on number_to alone, so it restores hidden rows for that number whatever
        // their number_from is. That is wider than markAsDeletedByNumberTo, which needs both
        // numbers.
        final String _query = "UPDATE messages SET marked_as_deleted = 0 WHERE number_to = ? AND marked_as_deleted = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNumberTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A hard delete. Rows go whatever their marked_as_deleted value is, unlike the soft-delete
        // statements above.
        final String _query = "DELETE FROM messages WHERE number_to = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose remote_id is NULL never matches, because = with NULL is never true.
        final String _query = "DELETE FROM messages WHERE remote_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one model in its own transaction and returns the rowid that SQLite reports for the
   * written row. The suspending-transaction assertion runs first, so misuse fails before any
   * transaction is opened.
   */
  @Override
  public long insert(final MessageDbModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE the id returned belongs to the row just written, even when that row
      // replaced an existing one.
      final long _result = __insertionAdapterOfMessageDbModel.insertAndReturnId(item);
      // Marking success just before endTransaction lets the finally block commit. If the insert
      // throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<MessageDbModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessageDbModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows deleted across the list. A model with a null id, or with an
   * id no longer in the table, adds 0. Example: ids 1 and 2 plus a null id, with only row 1
   * present, returns 1.
   */
  @Override
  public int delete(final List<MessageDbModel> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      int result = __deletionAdapterOfMessageDbModel.handleMultiple(list);
      _total +=result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with the model's id existed and was rewritten, else 0. It runs in its own
   * transaction, so a constraint failure leaves the row unchanged.
   */
  @Override
  public int update(final MessageDbModel item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessageDbModel.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every model in one transaction. A constraint failure on any model rolls back the
   * updates already applied to the others in this call. The return value is the number of rows
   * matched across the whole list.
   */
  @Override
  public int updateAll(final List<MessageDbModel> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      int result = __updateAdapterOfMessageDbModel.handleMultiple(list);
      _total +=result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills in the remote id, status and timestamp of every row that has the given uuid, and returns
   * how many rows changed. A null argument writes NULL into its column. A null uuid matches
   * nothing and returns 0.
   */
  @Override
  public int updateByUUID(final String uuid, final Long remoteId, final String status,
      final Long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The statement taken here must go back to the pool in the finally block below on every path,
    // including when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByUUID.acquire();
    // The argument indices follow the SQL placeholders: remoteId is 1, status 2, timestamp 3 and
    // uuid 4. Reordering the placeholders in the query means changing these indices to match.
    int _argIndex = 1;
    if (remoteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, remoteId);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 3;
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, timestamp);
    }
    _argIndex = 4;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // Binding happens before the transaction opens. Only the execution inside the transaction can
    // commit or roll back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back only after endTransaction has finished. Without the release, the
      // shared statement would stay marked as in use, and every later call would build a new one.
      __preparedStmtOfUpdateByUUID.release(_stmt);
    }
  }

  /**
   * Sets the image of every row with the given uuid: image is bound first and uuid second, to
   * match SET then WHERE. Passing a null image clears the column, which can put a row whose body
   * is empty back into the results of getMmsMessagesWithoutImages.
   */
  @Override
  public int updateImageUriByUuid(final String uuid, final String image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageUriByUuid.acquire();
    int _argIndex = 1;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageUriByUuid.release(_stmt);
    }
  }

  /**
   * Sets the status of every row with the uuid to need_resending and returns the number of rows
   * changed. A null uuid changes none.
   */
  @Override
  public int updateResendByUUID(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResendByUUID.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateResendByUUID.release(_stmt);
    }
  }

  /**
   * Marks read every unread message whose number_to equals the argument. Example: three unread
   * rows and one read row for number X returns 3, and calling it again returns 0. The unread
   * Flowable and LiveData queries run again after this commit, but they filter on number_from, not
   * number_to.
   */
  @Override
  public int readNewMessage(final String numberTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReadNewMessage.acquire();
    int _argIndex = 1;
    if (numberTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberTo);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfReadNewMessage.release(_stmt);
    }
  }

  /**
   * Soft-deletes the messages between the two numbers. The rows stay in the table: getChatMessages
   * and getMessageGroups stop returning them, while getMessagesMarkedAsDeleted starts to. A null
   * for either number matches nothing.
   */
  @Override
  public int markAsDeletedByNumberTo(final String numberTo, final String numberFrom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeletedByNumberTo.acquire();
    int _argIndex = 1;
    if (numberTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberTo);
    }
    _argIndex = 2;
    if (numberFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberFrom);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsDeletedByNumberTo.release(_stmt);
    }
  }

  /**
   * Soft-deletes the rows with this uuid. It returns 0 when no row has the uuid or the row is
   * already marked, so repeating the call changes nothing.
   */
  @Override
  public int markAsDeletedByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeletedByUuid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsDeletedByUuid.release(_stmt);
    }
  }

  /**
   * Returns the number of rows whose flag went from 1 back to 0 for this number_to. A null
   * argument restores nothing.
   */
  @Override
  public int restoreMarkedAsDeletedByNumber(final String numberTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreMarkedAsDeletedByNumber.acquire();
    int _argIndex = 1;
    if (numberTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberTo);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRestoreMarkedAsDeletedByNumber.release(_stmt);
    }
  }

  /**
   * Removes every message with this number_to for good, hidden or not, and returns how many rows
   * went. A null argument removes nothing.
   */
  @Override
  public int deleteByNumberTo(final String numberTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNumberTo.acquire();
    int _argIndex = 1;
    if (numberTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberTo);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNumberTo.release(_stmt);
    }
  }

  /**
   * remoteId is a primitive, so it can never bind NULL. The count returned is the number of rows
   * removed, which is more than one if several rows share the remote id.
   */
  @Override
  public int deleteByRemoteId(final long remoteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRemoteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, remoteId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRemoteId.release(_stmt);
    }
  }

  /**
   * Runs the superclass logic inside one transaction. If it returns normally, everything it wrote
   * commits together; if it throws, everything it wrote is rolled back. Any of this class's own
   * methods it calls open nested transactions, which commit only with this outer one.
   */
  @Override
  public int deleteByRemoteIds(final List<Long> ids) {
    __db.beginTransaction();
    try {
      int _result = super.deleteByRemoteIds(ids);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the messages between the two numbers that are not soft-deleted, newest timestamp first,
   * and emits again after every committed change to messages. The arguments are bound once here,
   * and every run reuses the same statement, so the filter stays fixed for the life of the
   * Flowable.
   */
  @Override
  public Flowable<List<MessageDbModel>> getChatMessages(final String numberFrom, final String numberTo) {
    final String _sql = "SELECT * FROM messages WHERE number_from = ? AND number_to = ? AND marked_as_deleted = 0 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (numberFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberFrom);
    }
    _argIndex = 2;
    if (numberTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberTo);
    }
    // The table list names what makes the query run again. Passing false means each run is not
    // wrapped in a transaction of its own.
    return RxRoom.createFlowable(__db, false, new String[]{"messages"},new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        // Runs the query on the database. false means the cursor is not copied into memory first,
        // and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on each run, so the column order in the table does not
          // matter. A column that is missing makes the lookup throw, which fails that emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          // The list is sized from the row count, so it does not grow while rows are added.
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            // remote_id is checked for NULL first, because getLong cannot return null. A stored
            // NULL stays null in the model instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            // The constructor takes every column except id. The id is read separately just below
            // and applied through setId, with the same null check as remote_id.
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a lookup or a mapping step throws.
          _cursor.close();
        }
      }

      // The query goes back to the pool only when this Callable is garbage-collected. Every
      // emission of the Flowable reuses the query, so it cannot be released after a single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every soft-deleted message for all numbers, in no defined order, and emits again on each
   * change to messages. The query has no parameters, so it is acquired with zero arguments.
   */
  @Override
  public Flowable<List<MessageDbModel>> getMessagesMarkedAsDeleted() {
    final String _sql = "SELECT * FROM messages WHERE marked_as_deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"messages"},new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
   * Runs on the calling thread and returns the first row with this uuid, or null when there is
   * none. LIMIT 1 keeps the result to one row even if the uuid repeats. With no ORDER BY, which of
   * those rows is returned is not fixed.
   */
  @Override
  public MessageDbModel getMessageByUuid(final String uuid) {
    final String _sql = "SELECT * FROM messages WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The assertion comes after binding and before the query, so a misplaced call fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
      final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
      final MessageDbModel _result;
      // moveToFirst returns false on an empty result, and that branch gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpTo;
        _tmpTo = _cursor.getString(_cursorIndexOfTo);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final boolean _tmpIsMyMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
        _tmpIsMyMessage = _tmp_1 != 0;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpRemoteImage;
        _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
        final boolean _tmpMarkAsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
        _tmpMarkAsDeleted = _tmp_2 != 0;
        _result = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the reactive queries, this statement goes back to the pool at once, because it is
      // used only for this one call.
      _statement.release();
    }
  }

  /**
   * Builds a Single whose query runs each time it is subscribed, not when this method is called.
   * Bound arguments are fixed here. An empty result ends the Single with an error rather than a
   * value.
   */
  @Override
  public Single<MessageDbModel> getMessageByUuidSingle(final String uuid) {
    final String _sql = "SELECT * FROM messages WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createSingle(new Callable<MessageDbModel>() {
      @Override
      public MessageDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final MessageDbModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _result = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          // A Single cannot deliver null, so a missing row turns into EmptyResultSetException,
          // which reaches subscribers through onError. The message includes the SQL text with its
          // placeholder, not the uuid that was bound.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Emits every message whose status is new or need_resending, for all numbers and including
   * soft-deleted rows. updateResendByUUID adds rows to the next emission. updateByUUID removes
   * them once it writes any other status.
   */
  @Override
  public Flowable<List<MessageDbModel>> getNewMessage() {
    final String _sql = "SELECT * FROM messages WHERE status = 'new' OR status = 'need_resending'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"messages"},new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
   * Emits whole rows for every message with this number_to, whatever their read state or
   * soft-delete flag. It emits again after each change to messages.
   */
  @Override
  public Flowable<List<MessageDbModel>> getRemoteIdsByNumberTo(final String numberTo) {
    final String _sql = "SELECT * FROM messages WHERE number_to = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numberTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberTo);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"messages"},new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
   * Emits the unread messages whose number_from equals the argument, across all number_to values
   * and including soft-deleted rows. A null argument matches nothing, which gives empty lists.
   */
  @Override
  public Flowable<List<MessageDbModel>> getUnreadMessageBySelectNumber(final String numberFrom) {
    final String _sql = "SELECT * FROM messages WHERE number_from = ? AND is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numberFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberFrom);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"messages"},new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
   * Runs on the calling thread and returns the rows with no image whose body is exactly the empty
   * string. A NULL body is not equal to the empty string, so those rows are left out. The
   * statement is released in finally because it is used once.
   */
  @Override
  public List<MessageDbModel> getMmsMessagesWithoutImages() {
    final String _sql = "SELECT * FROM messages WHERE image IS NULL AND body = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
      final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
      final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageDbModel _item;
        final String _tmpTo;
        _tmpTo = _cursor.getString(_cursorIndexOfTo);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final boolean _tmpIsMyMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
        _tmpIsMyMessage = _tmp_1 != 0;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpRemoteImage;
        _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
        final boolean _tmpMarkAsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
        _tmpMarkAsDeleted = _tmp_2 != 0;
        _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL and mapping as getUnreadMessageBySelectNumber, delivered as LiveData. The query runs
   * when the LiveData becomes active and again after each invalidation of messages while it has
   * observers.
   */
  @Override
  public LiveData<List<MessageDbModel>> getUnreadMessageBySelectNumberLiveData(
      final String numberFrom) {
    final String _sql = "SELECT * FROM messages WHERE number_from = ? AND is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numberFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberFrom);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
   * count(*) returns exactly one row, so when no unread row matches, the LiveData gets 0 rather
   * than null. A null numberFrom also gives 0.
   */
  @Override
  public LiveData<Integer> getUnreadMessageBySelectNumberCountLiveData(final String numberFrom) {
    final String _sql = "SELECT count(*) FROM messages WHERE number_from = ? AND is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numberFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberFrom);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
   * Emits unread messages for every number. Rows are included even when soft-deleted.
   */
  @Override
  public LiveData<List<MessageDbModel>> getUnreadMessages() {
    final String _sql = "SELECT * FROM messages WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<MessageDbModel>>() {
      @Override
      public List<MessageDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageDbModel _item;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpIsMyMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
            _tmpIsMyMessage = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpRemoteImage;
            _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            final boolean _tmpMarkAsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
            _tmpMarkAsDeleted = _tmp_2 != 0;
            _item = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
   * Emits one entry per number_to that numberFrom has non-deleted messages with. Each entry pairs
   * that conversation's latest message with the matching contact, or with null when no contact has
   * that phone number. It emits again on changes to messages or contacts.
   */
  @Override
  public Flowable<List<MessageJoinContact>> getMessageGroups(final String numberFrom) {
    // With a lone MAX(id), SQLite takes the other columns of each group from the row that holds
    // the largest id, so each group carries its newest message by id. Example: messages with ids 3
    // and 7 to A and id 5 to B give A with message 7, then B with message 5.
    final String _sql = "SELECT first_name, last_name, MAX(id), * FROM messages LEFT JOIN contacts ON phone_number = number_to WHERE number_from = ? AND marked_as_deleted = 0 GROUP BY number_to ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numberFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numberFrom);
    }
    // Both tables are observed, so renaming a contact also emits new groups.
    return RxRoom.createFlowable(__db, false, new String[]{"messages","contacts"},new Callable<List<MessageJoinContact>>() {
      @Override
      public List<MessageJoinContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // first_name and last_name appear twice in the result: once selected by name and once
          // through the star. Each lookup goes by column name alone.
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "number_to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "number_from");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_message");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfMarkAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_deleted");
          // uid, phone_number and contact_api_id come only from the contacts side of the join.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_api_id");
          final List<MessageJoinContact> _result = new ArrayList<MessageJoinContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageJoinContact _item;
            _item = new MessageJoinContact();
            final ContactDbModel _tmpContact;
            // When no contact matches, the LEFT JOIN leaves every contact column NULL and the
            // contact is set to null. A single non-null contact column is enough to build one.
            if ((_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfContactId))) {
              _tmpContact = null;
            } else {
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              // the contact's own name columns are read but their values are not used
              _cursor.getString(_cursorIndexOfFirstName_1);
              _cursor.getString(_cursorIndexOfLastName_1);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final int _tmpContactId;
              // contact_api_id is read as an int with no null check, while uid just below keeps
              // NULL as null.
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
              // The contact gets the names from the first pair of lookups, plus the phone number
              // and the api id. uid is set after construction.
              _tmpContact = new ContactDbModel(_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpContactId);
              final Integer _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              }
              _tmpContact.setUid(_tmpUid);
            }
            final MessageDbModel _tmpMessage;
            // The message is set to null only if every one of its columns is NULL. Otherwise it is
            // built exactly as in the other queries.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfIsMyMessage) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfRemoteImage) && _cursor.isNull(_cursorIndexOfMarkAsDeleted))) {
              _tmpMessage = null;
            } else {
              final String _tmpTo;
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
              final String _tmpFrom;
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              final boolean _tmpRead;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp != 0;
              final boolean _tmpIsMyMessage;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyMessage);
              _tmpIsMyMessage = _tmp_1 != 0;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final Long _tmpRemoteId;
              if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                _tmpRemoteId = null;
              } else {
                _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
              }
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpRemoteImage;
              _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
              final boolean _tmpMarkAsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarkAsDeleted);
              _tmpMarkAsDeleted = _tmp_2 != 0;
              _tmpMessage = new MessageDbModel(_tmpTo,_tmpFrom,_tmpBody,_tmpRead,_tmpIsMyMessage,_tmpUuid,_tmpTimestamp,_tmpStatus,_tmpRemoteId,_tmpImage,_tmpRemoteImage,_tmpMarkAsDeleted);
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpMessage.setId(_tmpId);
            }
            // Both parts are set even when null, so callers must handle a null contact for numbers
            // that are not in contacts.
            _item.setContact(_tmpContact);
            _item.setMessage(_tmpMessage);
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
   * Runs the superclass logic in one transaction, so all the inserts and updates it makes commit
   * together or not at all. areMessagesFromService is passed through unchanged.
   */
  @Override
  public void updateMessages(final List<MessageDbModel> newMessages,
      final List<MessageDbModel> updatedMessages, final boolean areMessagesFromService) {
    __db.beginTransaction();
    try {
      super.updateMessages(newMessages, updatedMessages, areMessagesFromService);
      // Reached only if the superclass call returned normally. An exception skips this line, and
      // endTransaction then discards every write made in the call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
