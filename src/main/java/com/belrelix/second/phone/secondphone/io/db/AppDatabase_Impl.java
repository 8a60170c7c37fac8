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

import g.x.j_2;
import g.x.l_2;
import g.x.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of AppDatabase over five tables: account, phone, contacts, messages and recents.
 * It builds and checks the schema, clears all data, and hands out one lazily created DAO of each
 * kind.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile makes a lazily built DAO visible to other threads only after its construction, which
   * the unlocked first check in each getter depends on.
   */
  public volatile AccountDao _accountDao;

  public volatile PhoneDao _phoneDao;

  public volatile ContactDao _contactDao;

  public volatile MessageDao _messageDao;

  public volatile RecentsDao _recentsDao;

  @Override
  public g.z.a.c createOpenHelper(g.x.c configuration) {
    final m_2 _openCallback = new m_2(configuration, new m_2.a(4) {
      @Override
      public void createAllTables(g.z.a.b _db) {
        final g.z.a.g.a _sqliteDb = (g.z.a.g.a) _db;
        _sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `account` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `email` TEXT, `credits` INTEGER NOT NULL, `status` INTEGER)");
        _sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `phone` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `phone_name` TEXT, `recents_count` INTEGER NOT NULL, `theme_ordinal` INTEGER NOT NULL, `phoneId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `active` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `messages` INTEGER NOT NULL, `expiration_date` TEXT NOT NULL, `locked_date` TEXT, `messages_allowed` INTEGER NOT NULL, `voice_allowed` INTEGER NOT NULL, `country` TEXT NOT NULL, `is_selected` INTEGER NOT NULL)");
        // Messages use phone_number as their foreign-key parent, and SQLite accepts a parent
        // column only when a primary key or unique index backs it. Dropping this index makes
        // writes to messages fail with a foreign key mismatch.
        _sqliteDb.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_phone_phone_number` ON `phone` (`phone_number`)");
        _sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `first_name` TEXT, `last_name` TEXT, `phone_number` TEXT NOT NULL, `contact_api_id` INTEGER NOT NULL)");
        _sqliteDb.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_phone_number` ON `contacts` (`phone_number`)");
        // number_from must equal an existing phone.phone_number. Deleting that phone deletes its
        // messages. Changing its phone_number while messages point at it is rejected, since
        // updates do not cascade. uuid is unique, so inserting a message with a uuid that already
        // exists is a constraint conflict.
        _sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `number_to` TEXT NOT NULL, `number_from` TEXT NOT NULL, `body` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `is_my_message` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, `remote_id` INTEGER, `image` TEXT, `remote_image` TEXT, `marked_as_deleted` INTEGER NOT NULL, FOREIGN KEY(`number_from`) REFERENCES `phone`(`phone_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sqliteDb.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_uuid` ON `messages` (`uuid`)");
        // phone_id points at phone.uid, so recents are deleted with their phone. The unique index
        // on id makes a second row with the same id a conflict.
        _sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `recents_from` TEXT NOT NULL, `recents_to` TEXT NOT NULL, `duration` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date` TEXT NOT NULL, `type` INTEGER NOT NULL, `phone_id` INTEGER NOT NULL, FOREIGN KEY(`phone_id`) REFERENCES `phone`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sqliteDb.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recents_id` ON `recents` (`id`)");
        _sqliteDb.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42 however often this runs. The same
        // string is passed as the first hash argument to the callback below, so change both
        // together.
        _sqliteDb.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ef8152ac0b788aa21294395d6066fae')");
      }

      // Only the five entity tables are dropped, and room_master_table is left in place. Each
      // registered callback is called after all five are gone.
      @Override
      public void dropAllTables(g.z.a.b _db) {
        final g.z.a.g.a _sqliteDb = (g.z.a.g.a) _db;
        _sqliteDb.e.execSQL("DROP TABLE IF EXISTS `account`");
        _sqliteDb.e.execSQL("DROP TABLE IF EXISTS `phone`");
        _sqliteDb.e.execSQL("DROP TABLE IF EXISTS `contacts`");
        _sqliteDb.e.execSQL("DROP TABLE IF EXISTS `messages`");
        _sqliteDb.e.execSQL("DROP TABLE IF EXISTS `recents`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.a) mCallbacks.get(_i)).b();
          }
        }
      }

      // Creates nothing itself and only notifies each registered callback.
      @Override
      public void onCreate(g.z.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.a) mCallbacks.get(_i)).a();
          }
        }
      }

      @Override
      public void onOpen(g.z.a.b _db) {
        mDatabase = _db;
        ((g.z.a.g.a) _db).e.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.a) mCallbacks.get(_i)).c();
          }
        }
      }

      // Names are gathered and the cursor closed before any DROP, so sqlite_master is not altered
      // while it is being read. Only triggers with the room_fts_content_sync_ prefix are dropped,
      // and all others survive the migration.
      @Override
      public void onPreMigrate(g.z.a.b _db) {
        // Drop leftover FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        final g.z.a.g.a _sqliteDb = (g.z.a.g.a) _db;
        final Cursor _cursor = _sqliteDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _sqliteDb.e.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public void onPostMigrate(g.z.a.b _db) {
      }

      // Tables are checked in order and the method returns on the first mismatch, so later tables
      // go unchecked. The failure text names the table, its model class, and both the expected and
      // the found shape.
      @Override
      public m_2.b onValidateSchema(g.z.a.b _db) {
        // Each table's expected columns, foreign keys and indices must stay in step with its
        // CREATE statement in createAllTables, or every open of an existing database fails
        // validation. Map and set capacities equal the entry counts.
        final HashMap<String, g.x.w.c.a> _columnsAccount = new HashMap<String, g.x.w.c.a>(4);
        _columnsAccount.put("uid", new g.x.w.c.a("uid", "INTEGER", false, 1, null, 1));
        _columnsAccount.put("email", new g.x.w.c.a("email", "TEXT", false, 0, null, 1));
        _columnsAccount.put("credits", new g.x.w.c.a("credits", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("status", new g.x.w.c.a("status", "INTEGER", false, 0, null, 1));
        final HashSet<g.x.w.c.b> _foreignKeysAccount = new HashSet<g.x.w.c.b>(0);
        final HashSet<g.x.w.c.d> _indicesAccount = new HashSet<g.x.w.c.d>(0);
        final g.x.w.c _infoAccount = new g.x.w.c("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final g.x.w.c _existingAccount = g.x.w.c.a(_db, "account");
        if (! _infoAccount.equals(_existingAccount)) {
          return new m_2.b(false, "account(com.belrelix.second.phone.secondphone.io.db.account.AccountDbModel).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, g.x.w.c.a> _columnsPhone = new HashMap<String, g.x.w.c.a>(17);
        _columnsPhone.put("uid", new g.x.w.c.a("uid", "INTEGER", false, 1, null, 1));
        _columnsPhone.put("phone_name", new g.x.w.c.a("phone_name", "TEXT", false, 0, null, 1));
        _columnsPhone.put("recents_count", new g.x.w.c.a("recents_count", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("theme_ordinal", new g.x.w.c.a("theme_ordinal", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("phoneId", new g.x.w.c.a("phoneId", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("type", new g.x.w.c.a("type", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("status", new g.x.w.c.a("status", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("phone_number", new g.x.w.c.a("phone_number", "TEXT", true, 0, null, 1));
        _columnsPhone.put("active", new g.x.w.c.a("active", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("minutes", new g.x.w.c.a("minutes", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("messages", new g.x.w.c.a("messages", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("expiration_date", new g.x.w.c.a("expiration_date", "TEXT", true, 0, null, 1));
        _columnsPhone.put("locked_date", new g.x.w.c.a("locked_date", "TEXT", false, 0, null, 1));
        _columnsPhone.put("messages_allowed", new g.x.w.c.a("messages_allowed", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("voice_allowed", new g.x.w.c.a("voice_allowed", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("country", new g.x.w.c.a("country", "TEXT", true, 0, null, 1));
        _columnsPhone.put("is_selected", new g.x.w.c.a("is_selected", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.w.c.b> _foreignKeysPhone = new HashSet<g.x.w.c.b>(0);
        final HashSet<g.x.w.c.d> _indicesPhone = new HashSet<g.x.w.c.d>(1);
        _indicesPhone.add(new g.x.w.c.d("index_phone_phone_number", true, Arrays.asList("phone_number")));
        final g.x.w.c _infoPhone = new g.x.w.c("phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
        final g.x.w.c _existingPhone = g.x.w.c.a(_db, "phone");
        if (! _infoPhone.equals(_existingPhone)) {
          return new m_2.b(false, "phone(com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel).\n"
                  + " Expected:\n" + _infoPhone + "\n"
                  + " Found:\n" + _existingPhone);
        }
        final HashMap<String, g.x.w.c.a> _columnsContacts = new HashMap<String, g.x.w.c.a>(5);
        _columnsContacts.put("uid", new g.x.w.c.a("uid", "INTEGER", false, 1, null, 1));
        _columnsContacts.put("first_name", new g.x.w.c.a("first_name", "TEXT", false, 0, null, 1));
        _columnsContacts.put("last_name", new g.x.w.c.a("last_name", "TEXT", false, 0, null, 1));
        _columnsContacts.put("phone_number", new g.x.w.c.a("phone_number", "TEXT", true, 0, null, 1));
        _columnsContacts.put("contact_api_id", new g.x.w.c.a("contact_api_id", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.w.c.b> _foreignKeysContacts = new HashSet<g.x.w.c.b>(0);
        final HashSet<g.x.w.c.d> _indicesContacts = new HashSet<g.x.w.c.d>(1);
        _indicesContacts.add(new g.x.w.c.d("index_contacts_phone_number", true, Arrays.asList("phone_number")));
        final g.x.w.c _infoContacts = new g.x.w.c("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final g.x.w.c _existingContacts = g.x.w.c.a(_db, "contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          return new m_2.b(false, "contacts(com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, g.x.w.c.a> _columnsMessages = new HashMap<String, g.x.w.c.a>(13);
        _columnsMessages.put("id", new g.x.w.c.a("id", "INTEGER", false, 1, null, 1));
        _columnsMessages.put("number_to", new g.x.w.c.a("number_to", "TEXT", true, 0, null, 1));
        _columnsMessages.put("number_from", new g.x.w.c.a("number_from", "TEXT", true, 0, null, 1));
        _columnsMessages.put("body", new g.x.w.c.a("body", "TEXT", true, 0, null, 1));
        _columnsMessages.put("is_read", new g.x.w.c.a("is_read", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("is_my_message", new g.x.w.c.a("is_my_message", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("uuid", new g.x.w.c.a("uuid", "TEXT", true, 0, null, 1));
        _columnsMessages.put("timestamp", new g.x.w.c.a("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("status", new g.x.w.c.a("status", "TEXT", true, 0, null, 1));
        _columnsMessages.put("remote_id", new g.x.w.c.a("remote_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("image", new g.x.w.c.a("image", "TEXT", false, 0, null, 1));
        _columnsMessages.put("remote_image", new g.x.w.c.a("remote_image", "TEXT", false, 0, null, 1));
        _columnsMessages.put("marked_as_deleted", new g.x.w.c.a("marked_as_deleted", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.w.c.b> _foreignKeysMessages = new HashSet<g.x.w.c.b>(1);
        _foreignKeysMessages.add(new g.x.w.c.b("phone", "CASCADE", "NO ACTION",Arrays.asList("number_from"),Arrays.asList("phone_number")));
        final HashSet<g.x.w.c.d> _indicesMessages = new HashSet<g.x.w.c.d>(1);
        _indicesMessages.add(new g.x.w.c.d("index_messages_uuid", true, Arrays.asList("uuid")));
        final g.x.w.c _infoMessages = new g.x.w.c("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final g.x.w.c _existingMessages = g.x.w.c.a(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new m_2.b(false, "messages(com.belrelix.second.phone.secondphone.io.db.messages.MessageDbModel).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, g.x.w.c.a> _columnsRecents = new HashMap<String, g.x.w.c.a>(9);
        _columnsRecents.put("uid", new g.x.w.c.a("uid", "INTEGER", false, 1, null, 1));
        _columnsRecents.put("id", new g.x.w.c.a("id", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("recents_from", new g.x.w.c.a("recents_from", "TEXT", true, 0, null, 1));
        _columnsRecents.put("recents_to", new g.x.w.c.a("recents_to", "TEXT", true, 0, null, 1));
        _columnsRecents.put("duration", new g.x.w.c.a("duration", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("status", new g.x.w.c.a("status", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("date", new g.x.w.c.a("date", "TEXT", true, 0, null, 1));
        _columnsRecents.put("type", new g.x.w.c.a("type", "INTEGER", true, 0, null, 1));
        _columnsRecents.put("phone_id", new g.x.w.c.a("phone_id", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.w.c.b> _foreignKeysRecents = new HashSet<g.x.w.c.b>(1);
        _foreignKeysRecents.add(new g.x.w.c.b("phone", "CASCADE", "NO ACTION",Arrays.asList("phone_id"),Arrays.asList("uid")));
        final HashSet<g.x.w.c.d> _indicesRecents = new HashSet<g.x.w.c.d>(1);
        _indicesRecents.add(new g.x.w.c.d("index_recents_id", true, Arrays.asList("id")));
        final g.x.w.c _infoRecents = new g.x.w.c("recents", _columnsRecents, _foreignKeysRecents, _indicesRecents);
        final g.x.w.c _existingRecents = g.x.w.c.a(_db, "recents");
        if (! _infoRecents.equals(_existingRecents)) {
          return new m_2.b(false, "recents(com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel).\n"
                  + " Expected:\n" + _infoRecents + "\n"
                  + " Found:\n" + _existingRecents);
        }
        // Reached only when all five tables match.
        return new m_2.b(true, null);
      }
    }, "3ef8152ac0b788aa21294395d6066fae", "80c4f45187f799dff09ccaecbb0a21e5");
    // A missing context is rejected before any helper is built. The name is passed on as given.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g.z.a.c.b _sqliteConfig = new g.z.a.c.b(_context, _name, _openCallback);
    final g.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * These are the five tables whose changes are tracked, and a table left off this list is never
   * passed to the tracker. There are no shadow tables or views, so both maps are empty.
   */
  @Override
  public j_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new j_2(this, _shadowTablesMap, _viewTables, "account","phone","contacts","messages","recents");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming must stay off the main thread.
    super.assertNotMainThread();
    final g.z.a.b _db = super.getOpenHelper().a();
    // Foreign key checks are always deferred until the transaction ends
    final boolean _supportsDeferForeignKeys = true;
    try {
      // The flag is fixed to true, so foreign keys are never switched off here or back on in the
      // finally block.
      if (!_supportsDeferForeignKeys) {
        ((g.z.a.g.a) _db).e.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        ((g.z.a.g.a) _db).e.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      ((g.z.a.g.a) _db).e.execSQL("DELETE FROM `account`");
      ((g.z.a.g.a) _db).e.execSQL("DELETE FROM `phone`");
      ((g.z.a.g.a) _db).e.execSQL("DELETE FROM `contacts`");
      ((g.z.a.g.a) _db).e.execSQL("DELETE FROM `messages`");
      ((g.z.a.g.a) _db).e.execSQL("DELETE FROM `recents`");
      // Only a run that gets this far commits. If any DELETE throws, endTransaction in the finally
      // block rolls back all five.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        ((g.z.a.g.a) _db).e.execSQL("PRAGMA foreign_keys = TRUE");
      }
      final g.z.a.g.a _sqliteDb = (g.z.a.g.a) _db;
      _sqliteDb.b("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, which is why it follows endTransaction. It is
      // skipped when d() is true. The checkpoint cursor above is closed at once, because only its
      // side effect is wanted.
      if (!_sqliteDb.d()) {
        _sqliteDb.e.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // With double-checked locking, the fast path skips the lock once the field is set. The recheck
    // under the lock stops two threads from each building an AccountDao_Impl. The other four
    // getters follow the same pattern.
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
          _recentsDao = new RecentsDao_Impl(this);
        }
        return _recentsDao;
      }
    }
  }
}
