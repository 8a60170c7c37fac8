/*
 * Room database over five tables (account, phone, contacts, messages, recents). It builds the
 * SQLite open helper whose delegate creates, drops, validates and migrates the schema at version
 * 4, tracks changes on the same tables, empties them on request, and hands out one lazily built
 * DAO per table. On open, the delegate stores the connection, turns foreign keys on and starts the
 * invalidation tracker before any registered callback runs. The SQL in createAllTables and the
 * expected specs in onValidateSchema must describe the same schema, or opening an existing file
 * fails validation.
 */
package com.belrelix.second.phone.secondphone.io.db;

import android.content.Context;
import android.database.Cursor;

import com.belrelix.second.phone.secondphone.io.db.account.AccountDao;
import com.belrelix.second.phone.secondphone.io.db.account.AccountDao_Impl;
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDao;
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDao_Impl;
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDao;
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDao_Impl;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao_Impl;
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDao;
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends AppDatabase so callers reach the five DAO getters below; every DAO field starts null and
 * is filled on its first request.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so that the unlocked first read in each getter sees a fully built
   * object that another thread published inside the lock.
   */
  public volatile AccountDao _accountDao;

  public volatile PhoneDao _phoneDao;

  public volatile ContactDao _contactDao;

  public volatile MessageDao _messageDao;

  public volatile RecentsDao _recentsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) declares schema version 4. The two strings after the delegate go to
    // RoomOpenHelper for comparison with the identity stored in room_master_table, and the first
    // is the same string that createAllTables writes there.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // uid is an AUTOINCREMENT key, so an insert with a null uid lets SQLite assign it; credits
        // is the only NOT NULL column in this table.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `account` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `email` TEXT, `credits` INTEGER NOT NULL, `status` INTEGER)");
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `phone` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `phone_name` TEXT, `recents_count` INTEGER NOT NULL, `theme_ordinal` INTEGER NOT NULL, `phoneId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `active` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `messages` INTEGER NOT NULL, `expiration_date` TEXT NOT NULL, `locked_date` TEXT, `messages_allowed` INTEGER NOT NULL, `voice_allowed` INTEGER NOT NULL, `country` TEXT NOT NULL, `is_selected` INTEGER NOT NULL)");
        // The unique index on phone_number also makes that column a valid parent key for the
        // messages foreign key below; inserting a second phone with the same number fails.
        _sqliteDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_phone_phone_number` ON `phone` (`phone_number`)");
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `first_name` TEXT, `last_name` TEXT, `phone_number` TEXT NOT NULL, `contact_api_id` INTEGER NOT NULL)");
        _sqliteDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_phone_number` ON `contacts` (`phone_number`)");
        // While foreign keys are on, each message's number_from must match an existing
        // phone.phone_number, and deleting that phone cascades to remove its messages.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `number_to` TEXT NOT NULL, `number_from` TEXT NOT NULL, `body` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `is_my_message` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, `remote_id` INTEGER, `image` TEXT, `remote_image` TEXT, `marked_as_deleted` INTEGER NOT NULL, FOREIGN KEY(`number_from`) REFERENCES `phone`(`phone_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sqliteDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_uuid` ON `messages` (`uuid`)");
        // recents rows point at phone.uid, so deleting a phone also deletes its recents rows; the
        // separate id column is kept unique by the index that follows.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `recents_from` TEXT NOT NULL, `recents_to` TEXT NOT NULL, `duration` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date` TEXT NOT NULL, `type` INTEGER NOT NULL, `phone_id` INTEGER NOT NULL, FOREIGN KEY(`phone_id`) REFERENCES `phone`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sqliteDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recents_id` ON `recents` (`id`)");
        // room_master_table holds a single row with id 42; INSERT OR REPLACE keeps it a single row
        // if creation runs again.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ef8152ac0b788aa21294395d6066fae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // Only the five app tables are dropped, and their indexes go with them; room_master_table
        // stays, and the INSERT OR REPLACE in createAllTables overwrites its row.
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `account`");
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `phone`");
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `contacts`");
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `messages`");
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `recents`");
        // Callbacks hear of the destructive migration only after all drops have succeeded;
        // mCallbacks is null when no callbacks were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialized, because the tracker and the
        // DAOs both work through this database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker before any user callback can write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop leftover FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        final SupportSQLiteDatabase _sqliteDb = _db;
        // Trigger names are collected first and dropped only after the cursor closes, so
        // sqlite_master is not changed while it is still being read.
        final Cursor _cursor = _sqliteDb.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are removed; any other trigger in the file is left in
          // place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _sqliteDb.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected shape of one table and compares it with what
        // TableInfo.read finds in the file. The Column arguments are name, type, not-null flag,
        // primary key position, default and source; uid has position 1 and a false not-null flag,
        // matching its declaration without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(4);
        _columnsAccount.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAccount.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        // Tables are checked in a fixed order and the method returns at the first mismatch, with a
        // message that names the table and its model class and prints both the expected and the
        // found shape.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.belrelix.second.phone.secondphone.io.db.account.AccountDbModel).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Seventeen entries, matching the phone CREATE TABLE; phone_name and locked_date are the
        // nullable TEXT columns, so their not-null flag is false.
        final HashMap<String, TableInfo.Column> _columnsPhone = new HashMap<String, TableInfo.Column>(17);
        _columnsPhone.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsPhone.put("phone_name", new TableInfo.Column("phone_name", "TEXT", false, 0, null, 1));
        _columnsPhone.put("recents_count", new TableInfo.Column("recents_count", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("theme_ordinal", new TableInfo.Column("theme_ordinal", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("phoneId", new TableInfo.Column("phoneId", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
        _columnsPhone.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("messages", new TableInfo.Column("messages", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", true, 0, null, 1));
        _columnsPhone.put("locked_date", new TableInfo.Column("locked_date", "TEXT", false, 0, null, 1));
        _columnsPhone.put("messages_allowed", new TableInfo.Column("messages_allowed", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("voice_allowed", new TableInfo.Column("voice_allowed", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsPhone.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhone = new HashSet<TableInfo.Index>(1);
        // Expects a unique index on phone_number alone under this exact name; a non-unique or
        // differently named index fails validation.
        _indicesPhone.add(new TableInfo.Index("index_phone_phone_number", true, Arrays.asList("phone_number")));
        final TableInfo _infoPhone = new TableInfo("phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
        final TableInfo _existingPhone = TableInfo.read(_db, "phone");
        if (! _infoPhone.equals(_existingPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "phone(com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel).\n"
                  + " Expected:\n" + _infoPhone + "\n"
                  + " Found:\n" + _existingPhone);
        }
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(5);
        _columnsContacts.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsContacts.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsContacts.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsContacts.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
        _columnsContacts.put("contact_api_id", new TableInfo.Column("contact_api_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(1);
        _indicesContacts.add(new TableInfo.Index("index_contacts_phone_number", true, Arrays.asList("phone_number")));
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(13);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMessages.put("number_to", new TableInfo.Column("number_to", "TEXT", true, 0, null, 1));
        _columnsMessages.put("number_from", new TableInfo.Column("number_from", "TEXT", true, 0, null, 1));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsMessages.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("is_my_message", new TableInfo.Column("is_my_message", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMessages.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsMessages.put("remote_image", new TableInfo.Column("remote_image", "TEXT", false, 0, null, 1));
        _columnsMessages.put("marked_as_deleted", new TableInfo.Column("marked_as_deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key lists the referenced table, on-delete CASCADE, on-update NO
        // ACTION, then the child and parent columns; it must match the FOREIGN KEY clause in
        // createAllTables exactly.
        _foreignKeysMessages.add(new TableInfo.ForeignKey("phone", "CASCADE", "NO ACTION",Arrays.asList("number_from"),Arrays.asList("phone_number")));
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(1);
        _indicesMessages.add(new TableInfo.Index("index_messages_uuid", true, Arrays.asList("uuid")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.belrelix.second.phone.secondphone.io.db.messages.MessageDbModel).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsRecents = new HashMap<String, TableInfo.Column>(9);
        _columnsRecents.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsRecents.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("recents_from", new TableInfo.Column("recents_from", "TEXT", true, 0, null, 1));
        _columnsRecents.put("recents_to", new TableInfo.Column("recents_to", "TEXT", true, 0, null, 1));
        _columnsRecents.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsRecents.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("phone_id", new TableInfo.Column("phone_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecents = new HashSet<TableInfo.ForeignKey>(1);
        // Here the parent column is phone.uid rather than phone_number, matching the recents table
        // definition.
        _foreignKeysRecents.add(new TableInfo.ForeignKey("phone", "CASCADE", "NO ACTION",Arrays.asList("phone_id"),Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesRecents = new HashSet<TableInfo.Index>(1);
        _indicesRecents.add(new TableInfo.Index("index_recents_id", true, Arrays.asList("id")));
        final TableInfo _infoRecents = new TableInfo("recents", _columnsRecents, _foreignKeysRecents, _indicesRecents);
        final TableInfo _existingRecents = TableInfo.read(_db, "recents");
        if (! _infoRecents.equals(_existingRecents)) {
          return new RoomOpenHelper.ValidationResult(false, "recents(com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel).\n"
                  + " Expected:\n" + _infoRecents + "\n"
                  + " Found:\n" + _existingRecents);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3ef8152ac0b788aa21294395d6066fae", "80c4f45187f799dff09ccaecbb0a21e5");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The helper cannot be built without a context, so a configuration that lacks one is rejected
    // before the factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name from the configuration gives an in-memory database. The callback is the
    // RoomOpenHelper built above, which drives creation, upgrade, validation and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory from the configuration picks the SQLite implementation; this method only returns
    // what the factory builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the five base
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","phone","contacts","messages","recents");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the configuration allows main-thread queries, since
    // the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are always deferred until the transaction ends
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, so every table keeps its rows.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting from phone also cascades into messages and recents while foreign keys are on; the
      // later deletes then clear any rows that remain.
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `phone`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `recents`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      final SupportSQLiteDatabase _sqliteDb = _db;
      // The checkpoint copies the write-ahead log into the main file before VACUUM shrinks it.
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to run
      // it inside a transaction.
      _sqliteDb.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_sqliteDb.inTransaction()) {
        _sqliteDb.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public PhoneDao phoneDao() {
    if (_phoneDao != null) {
      return _phoneDao;
    } else {
      // Every getter locks the same monitor, this database, so building one DAO briefly blocks the
      // first calls to the other getters.
      synchronized(this) {
        if(_phoneDao == null) {
          _phoneDao = new PhoneDao_Impl(this);
        }
        return _phoneDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public RecentsDao recentsDao() {
    if (_recentsDao != null) {
      return _recentsDao;
    } else {
      synchronized(this) {
        if(_recentsDao == null) {
          // Built once per database instance, bound to this database; every later call returns the
          // same object.
          _recentsDao = new RecentsDao_Impl(this);
        }
        return _recentsDao;
      }
    }
  }
}
