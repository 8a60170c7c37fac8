/*
 * Defines the SQLite schema for the database object it is built with, and lets Room create, drop
 * and check that schema while opening a connection. The class passes schema version 22 and two
 * identity hash strings to RoomOpenDelegate, and Room calls the overrides below at the matching
 * points of opening or migrating. createAllTables describes eighteen tables, one index and two
 * views as SQL. onValidateSchema describes the same objects again as expected TableInfo and
 * ViewInfo values, and dropAllTables lists them a third time. Any schema change therefore has to
 * be made in all three places. The only shared state is the database field, which onOpen uses.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.belrelix.second.phone.core.database.SPhoneDatabase_Impl

/**
 * Creates, drops and validates the schema of the database behind [SPhoneDatabase_Impl].
 */
public class RoomSchemaDelegate(
    val database: SPhoneDatabase_Impl,
) : RoomOpenDelegate(22, "ee68bd8f7328a15c5dc9256cb023d6ba", "a11eff8e2dceffcd5c69127d4b6b5876") {
    /**
     * Runs one statement per table, then the index, then the two views, and finally writes the
     * identity hash. Every table uses CREATE TABLE IF NOT EXISTS, so rerunning it over existing
     * tables leaves them and their rows untouched. The views use plain CREATE VIEW, so this method
     * expects them to be absent, as on an empty file or right after dropAllTables.
     */
    override fun createAllTables(db: SQLiteConnection) {
        // AUTOINCREMENT on id makes SQLite hand out increasing ids and never reuse the id of a
        // deleted row. Only email, authProvider, timeZoneIdentifier and userId lack NOT NULL,
        // which is why only their TableInfo entries pass false for that flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentUserDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `credits` INTEGER NOT NULL, `status` INTEGER NOT NULL, `authProvider` TEXT, `freeNumbers` INTEGER NOT NULL, `boughtPhoneNumbers` INTEGER NOT NULL, `callRecordingsEnabled` INTEGER NOT NULL, `availableNumbersLeft` INTEGER NOT NULL, `isDoNotDisturbEnabled` INTEGER NOT NULL, `isWorkingDays` INTEGER NOT NULL, `timeZoneSeconds` INTEGER NOT NULL, `timeZoneIdentifier` TEXT, `businessHours` TEXT NOT NULL, `isCaptchaVerified` INTEGER NOT NULL, `isFraud` INTEGER NOT NULL, `fraudValue` INTEGER NOT NULL, `userId` INTEGER)")
        // id has no AUTOINCREMENT, so the caller supplies it. Flag-like columns such as
        // isRemoteContact and isSystem are declared INTEGER because SQLite has no boolean storage
        // class.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppContactDb` (`id` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumbers` TEXT NOT NULL, `photoPath` TEXT, `isRemoteContact` INTEGER NOT NULL, `canReceiveMessages` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Twenty-two columns, and only voiceMailGreetingId may be null. tariffId is the join key
        // that PurchaseWithNumberDbView matches against UserPurchaseDb. number is compared by
        // UserNumberWithDataDb with message receivers and with call callers and recipients.
        // Renaming either column means rewriting both view texts here and their copies in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserNumberDb` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `numberProvider` TEXT NOT NULL, `active` INTEGER NOT NULL, `status` INTEGER NOT NULL, `expirationDateMillis` INTEGER NOT NULL, `setupDateMillis` INTEGER NOT NULL, `pool` INTEGER NOT NULL, `country` TEXT NOT NULL, `prefix` TEXT NOT NULL, `voice` INTEGER NOT NULL, `sms` INTEGER NOT NULL, `mms` INTEGER NOT NULL, `voiceMail` INTEGER NOT NULL, `voiceMailEnabled` INTEGER NOT NULL, `voiceMailGreetingId` INTEGER, `shouldVerify` INTEGER NOT NULL, `addressType` TEXT NOT NULL, `tariffId` INTEGER NOT NULL, `tariffCode` TEXT NOT NULL, `tariffGroup` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The primary key is tariffId, so the table holds at most one purchase row per tariffId.
        // purchaseState and isTrial are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPurchaseDb` (`tariffId` INTEGER NOT NULL, `tariffGroup` INTEGER NOT NULL, `tariffCode` TEXT NOT NULL, `purchaseDateMillis` INTEGER NOT NULL, `expirationDateMillis` INTEGER NOT NULL, `purchaseState` INTEGER, `isTrial` INTEGER, PRIMARY KEY(`tariffId`))")
        // The primary key is the text uuid, not id. id is NOT NULL but not unique, so two rows may
        // share an id as long as their uuids differ. UserNumberWithDataDb counts the rows whose
        // receiver is the number, whose isReadLocally is 0 and whose status is 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserMessageDb` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `status` INTEGER NOT NULL, `sentDateMillis` INTEGER NOT NULL, `body` TEXT, `mediaItems` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `isReadLocally` INTEGER NOT NULL, `isAiNotes` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        // Keyed by id. UserNumberWithDataDb counts a row when the number is its caller or its
        // recipient, isReadLocally is 0 and status is 4 or 5.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneCallDb` (`id` INTEGER NOT NULL, `caller` TEXT NOT NULL, `recipient` TEXT NOT NULL, `durationMillis` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dateMillis` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isReadLocally` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds only an autoincrement id and a required systemPhoneNumber. Nothing in the schema
        // limits the table to a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteConfigDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systemPhoneNumber` TEXT NOT NULL)")
        // uuid is the primary key. messageUuid and messageId are plain columns with no FOREIGN KEY
        // clause, so deleting a UserMessageDb row leaves its media rows in place unless the caller
        // removes them too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageMediaDb` (`uuid` TEXT NOT NULL, `messageUuid` TEXT NOT NULL, `messageId` INTEGER NOT NULL, `path` TEXT, `type` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        // The name of this unique index, its uniqueness and its ascending column order must match
        // the TableInfo.Index added in onValidateSchema, or MessageMediaDb is reported as
        // mismatched. SQLite drops an index together with its table, which is why dropAllTables
        // has no DROP INDEX.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MessageMediaDb_uuid_messageUuid_messageId` ON `MessageMediaDb` (`uuid`, `messageUuid`, `messageId`)")
        // Twelve columns, and only path is nullable. callId is a plain INTEGER with no constraint
        // tying it to rows in PhoneCallDb or CallRecordTranscriptionDb.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordDb` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `userNumber` TEXT NOT NULL, `contactNumber` TEXT NOT NULL, `dateMillis` INTEGER NOT NULL, `status` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `path` TEXT, `isReadLocally` INTEGER NOT NULL, `callId` INTEGER NOT NULL, `transcribed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // duration is the only REAL column in the whole schema, so its TableInfo entry must
        // declare REAL and not INTEGER. numberId is nullable, while isSelected and isPlaying are
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GreetingsDb` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT, `uuid` TEXT NOT NULL, `duration` REAL NOT NULL, `numberId` INTEGER, `isSelected` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `recordedDateMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // callId is the primary key, so each callId can have only one transcription row. summaries
        // is a single required TEXT value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordTranscriptionDb` (`callId` INTEGER NOT NULL, `success` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `summaries` TEXT NOT NULL, PRIMARY KEY(`callId`))")
        // Rows are keyed by their own id, with callId and recordId as plain columns, so many
        // dialog items can share a callId. The backquotes let offset, which is an SQL keyword,
        // serve as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordTranscriptionDialogItemDb` (`id` INTEGER NOT NULL, `callId` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // recordId links a note to a call record with no constraint. CallRecordAiNoteActionDb rows
        // refer to these notes through their noteId column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordAiNoteDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `combined` INTEGER NOT NULL, `value` TEXT NOT NULL, `recordId` INTEGER NOT NULL)")
        // Has the same seven columns as SmsChatAiNoteActionDb, but the two are separate tables
        // with independent AUTOINCREMENT sequences, so equal ids in them are unrelated.
        // calendarEventId is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordAiNoteActionDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `text` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `calendarEventId` INTEGER)")
        // Mirrors CallRecordAiNoteDb, but the link is messageUuid, a TEXT column that has the same
        // type as the primary key of UserMessageDb. It also adds a required isOpened flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SmsChatAiNoteDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `combined` INTEGER NOT NULL, `value` TEXT NOT NULL, `messageUuid` TEXT NOT NULL, `isOpened` INTEGER NOT NULL)")
        // onValidateSchema lists this layout a second time, separately from
        // CallRecordAiNoteActionDb, so a change to one action table does not carry over to the
        // other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SmsChatAiNoteActionDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `text` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `calendarEventId` INTEGER)")
        // There is no unique constraint on sender and receiver, so several rows may exist for the
        // same pair. aiNotesStatus is stored as required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationSettingsDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `aiNotesStatus` TEXT NOT NULL)")
        // product is the only nullable column. code is required but not unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InAppDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `type` INTEGER NOT NULL, `trialDays` INTEGER NOT NULL, `product` TEXT, `tariffGroup` INTEGER NOT NULL)")
        // The LEFT JOIN keeps every purchase. For example, a purchase with tariffId 7 and no
        // UserNumberDb row with tariffId 7 yields one row whose numberId, phoneNumber and
        // isNumberActive are null. If two numbers carry tariffId 7, the purchase appears twice.
        // This text must stay identical to its copy in onValidateSchema.
        db.execSQL("CREATE VIEW `PurchaseWithNumberDbView` AS SELECT UserPurchaseDb.tariffId as tariffId, UserPurchaseDb.tariffGroup as tariffGroup, UserPurchaseDb.tariffCode as tariffCode,UserNumberDb.id as numberId, UserNumberDb.number as phoneNumber, UserNumberDb.active as isNumberActive FROM UserPurchaseDb LEFT JOIN UserNumberDb ON UserPurchaseDb.tariffId = UserNumberDb.tariffId")
        // Yields one row per UserNumberDb row, plus two correlated COUNT(*) subqueries. Example:
        // number A has three messages with receiver A, isReadLocally 0 and status 6, and one with
        // status 5, so messagesCount is 3. A call whose caller and recipient are both A matches as
        // one row and adds 1 to callsCount. When nothing matches, both counts are 0, not null.
        db.execSQL("CREATE VIEW `UserNumberWithDataDb` AS SELECT UserNumberDb.id as id, UserNumberDb.number as number, UserNumberDb.active as active,UserNumberDb.status as status, UserNumberDb.expirationDateMillis as expirationDateMillis, UserNumberDb.setupDateMillis as setupDateMillis,  UserNumberDb.tariffId as tariffId, UserNumberDb.tariffCode as tariffCode,  UserNumberDb.tariffGroup as tariffGroup, UserNumberDb.isPrimary as isPrimary, UserNumberDb.country as country, (SELECT COUNT(*) FROM UserMessageDb WHERE receiver = UserNumberDb.number AND isReadLocally = 0 AND status = 6) as messagesCount, (SELECT COUNT(*) FROM PhoneCallDb WHERE (caller = UserNumberDb.number OR recipient = UserNumberDb.number) AND isReadLocally = 0 AND (status = 5 OR status = 4)) as callsCount FROM UserNumberDb")
        // A bookkeeping table for Room that this class neither validates nor drops, so it survives
        // dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed primary key 42 overwrites the same row on every run
        // instead of adding rows. The hash literal is the same string passed as the first hash to
        // the constructor, and the two must be kept equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee68bd8f7328a15c5dc9256cb023d6ba')")
    }

    /**
     * Drops the eighteen tables and then the two views. IF EXISTS skips objects that are absent,
     * so a partly built schema can still be cleared. Indices go with their tables, and
     * room_master_table is kept. SQLite allows dropping a table that a view still reads, so
     * dropping tables before views does not fail.
     */
    override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `CurrentUserDb`")
        db.execSQL("DROP TABLE IF EXISTS `AppContactDb`")
        db.execSQL("DROP TABLE IF EXISTS `UserNumberDb`")
        db.execSQL("DROP TABLE IF EXISTS `UserPurchaseDb`")
        db.execSQL("DROP TABLE IF EXISTS `UserMessageDb`")
        db.execSQL("DROP TABLE IF EXISTS `PhoneCallDb`")
        db.execSQL("DROP TABLE IF EXISTS `RemoteConfigDb`")
        db.execSQL("DROP TABLE IF EXISTS `MessageMediaDb`")
        db.execSQL("DROP TABLE IF EXISTS `CallRecordDb`")
        db.execSQL("DROP TABLE IF EXISTS `GreetingsDb`")
        db.execSQL("DROP TABLE IF EXISTS `CallRecordTranscriptionDb`")
        db.execSQL("DROP TABLE IF EXISTS `CallRecordTranscriptionDialogItemDb`")
        db.execSQL("DROP TABLE IF EXISTS `CallRecordAiNoteDb`")
        db.execSQL("DROP TABLE IF EXISTS `CallRecordAiNoteActionDb`")
        db.execSQL("DROP TABLE IF EXISTS `SmsChatAiNoteDb`")
        db.execSQL("DROP TABLE IF EXISTS `SmsChatAiNoteActionDb`")
        db.execSQL("DROP TABLE IF EXISTS `ConversationSettingsDb`")
        db.execSQL("DROP TABLE IF EXISTS `InAppDb`")
        // After both views are gone, createAllTables can run its plain CREATE VIEW statements
        // without a name clash.
        db.execSQL("DROP VIEW IF EXISTS `PurchaseWithNumberDbView`")
        db.execSQL("DROP VIEW IF EXISTS `UserNumberWithDataDb`")
    }

    /**
     * Left empty, so no rows are seeded after the tables are first created. The only row written
     * at creation is the identity hash in createAllTables.
     */
    override fun onCreate(db: SQLiteConnection) {
    }

    /**
     * Runs on every open. This is the only place the database field is used.
     */
    override fun onOpen(db: SQLiteConnection) {
        // Hands the opened connection to the invalidation tracker of the database object, which
        // Room uses to tell observers when tables change.
        database.initInvalidationTracker(db)
    }

    /**
     * Left empty, so nothing is prepared before migrations run.
     */
    override fun onPreMigrate(db: SQLiteConnection) {
    }

    override fun onPostMigrate(db: SQLiteConnection) {
        // Removes any full-text-search content-sync triggers left on the connection after
        // migrations. No FTS tables are declared in this schema.
        dropFtsSyncTriggers(db)
    }

    /**
     * For each table, builds the expected TableInfo from a column map, an empty foreign-key set
     * and an index set. It reads the live table with TableInfo.read and compares the two with
     * equals. It returns on the first mismatch, so later tables go unchecked. Only when all
     * eighteen tables and both views match does it report the schema as valid. The checks follow
     * the same order as createAllTables.
     */
    override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The map is keyed by column name. Map equality ignores insertion order, so the puts need
        // not follow the column order of the CREATE statement. A second put with the same name
        // would replace the first.
        val columnsCurrentUserDb = mutableMapOf<String, TableInfo.Column>()
        // Arguments follow the file's private Column helper: primary-key position, name, declared
        // type, default value, NOT NULL and origin. Here id gets position 1 and notNull true,
        // matching id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. Every entry in this method
        // passes null as the default, since no CREATE statement has a DEFAULT clause.
        columnsCurrentUserDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        // Passes false for NOT NULL because the email column omits NOT NULL. Changing only the SQL
        // side or only this entry makes validation fail.
        columnsCurrentUserDb.put("email", TableInfo.Column(0, "email", "TEXT", null, false, 1))
        columnsCurrentUserDb.put("credits", TableInfo.Column(0, "credits", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("authProvider", TableInfo.Column(0, "authProvider", "TEXT", null, false, 1))
        columnsCurrentUserDb.put("freeNumbers", TableInfo.Column(0, "freeNumbers", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("boughtPhoneNumbers", TableInfo.Column(0, "boughtPhoneNumbers", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("callRecordingsEnabled", TableInfo.Column(0, "callRecordingsEnabled", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("availableNumbersLeft", TableInfo.Column(0, "availableNumbersLeft", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("isDoNotDisturbEnabled", TableInfo.Column(0, "isDoNotDisturbEnabled", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("isWorkingDays", TableInfo.Column(0, "isWorkingDays", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("timeZoneSeconds", TableInfo.Column(0, "timeZoneSeconds", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("timeZoneIdentifier", TableInfo.Column(0, "timeZoneIdentifier", "TEXT", null, false, 1))
        columnsCurrentUserDb.put("businessHours", TableInfo.Column(0, "businessHours", "TEXT", null, true, 1))
        columnsCurrentUserDb.put("isCaptchaVerified", TableInfo.Column(0, "isCaptchaVerified", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("isFraud", TableInfo.Column(0, "isFraud", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("fraudValue", TableInfo.Column(0, "fraudValue", "INTEGER", null, true, 1))
        columnsCurrentUserDb.put("userId", TableInfo.Column(0, "userId", "INTEGER", null, false, 1))
        // No table in this schema declares foreign keys, so every foreign-key set stays empty and
        // the live table must report none.
        val foreignKeysCurrentUserDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCurrentUserDb = mutableSetOf<TableInfo.Index>()
        val infoCurrentUserDb = TableInfo("CurrentUserDb", columnsCurrentUserDb, foreignKeysCurrentUserDb, indicesCurrentUserDb)
        // Reads the live columns, foreign keys and indices of the table from SQLite. A table that
        // does not exist reads back with no columns, which cannot equal the expected map.
        val existingCurrentUserDb = TableInfo.read(db, "CurrentUserDb")
        // equals compares the table name, column map, foreign keys and indices, so any one
        // differing column property fails the whole table.
        if (!infoCurrentUserDb.equals(existingCurrentUserDb)) {
            // Room reports this text when validation fails. It names the table and its model class
            // and prints the expected description before the found one, so a mismatch can be
            // traced column by column.
            return RoomOpenDelegate.ValidationResult(
                false,
                "CurrentUserDb(com.belrelix.second.phone.core.database.model.CurrentUserDb).\n" +
                        " Expected:\n" + infoCurrentUserDb + "\n" +
                        " Found:\n" + existingCurrentUserDb,
            )
        }
        // Same pattern. id takes primary-key position 1 to match the PRIMARY KEY(`id`) table
        // constraint, even though the column itself has no inline key clause.
        val columnsAppContactDb = mutableMapOf<String, TableInfo.Column>()
        columnsAppContactDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsAppContactDb.put("firstName", TableInfo.Column(0, "firstName", "TEXT", null, false, 1))
        columnsAppContactDb.put("lastName", TableInfo.Column(0, "lastName", "TEXT", null, false, 1))
        columnsAppContactDb.put("phoneNumbers", TableInfo.Column(0, "phoneNumbers", "TEXT", null, true, 1))
        columnsAppContactDb.put("photoPath", TableInfo.Column(0, "photoPath", "TEXT", null, false, 1))
        columnsAppContactDb.put("isRemoteContact", TableInfo.Column(0, "isRemoteContact", "INTEGER", null, true, 1))
        columnsAppContactDb.put("canReceiveMessages", TableInfo.Column(0, "canReceiveMessages", "INTEGER", null, true, 1))
        columnsAppContactDb.put("isSystem", TableInfo.Column(0, "isSystem", "INTEGER", null, true, 1))
        val foreignKeysAppContactDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesAppContactDb = mutableSetOf<TableInfo.Index>()
        val infoAppContactDb = TableInfo("AppContactDb", columnsAppContactDb, foreignKeysAppContactDb, indicesAppContactDb)
        val existingAppContactDb = TableInfo.read(db, "AppContactDb")
        if (!infoAppContactDb.equals(existingAppContactDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "AppContactDb(com.belrelix.second.phone.core.database.model.AppContactDb).\n" +
                        " Expected:\n" + infoAppContactDb + "\n" +
                        " Found:\n" + existingAppContactDb,
            )
        }
        // Has twenty-two entries, one per column. Only voiceMailGreetingId passes false for NOT
        // NULL.
        val columnsUserNumberDb = mutableMapOf<String, TableInfo.Column>()
        columnsUserNumberDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("number", TableInfo.Column(0, "number", "TEXT", null, true, 1))
        columnsUserNumberDb.put("numberProvider", TableInfo.Column(0, "numberProvider", "TEXT", null, true, 1))
        columnsUserNumberDb.put("active", TableInfo.Column(0, "active", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("expirationDateMillis", TableInfo.Column(0, "expirationDateMillis", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("setupDateMillis", TableInfo.Column(0, "setupDateMillis", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("pool", TableInfo.Column(0, "pool", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("country", TableInfo.Column(0, "country", "TEXT", null, true, 1))
        columnsUserNumberDb.put("prefix", TableInfo.Column(0, "prefix", "TEXT", null, true, 1))
        columnsUserNumberDb.put("voice", TableInfo.Column(0, "voice", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("sms", TableInfo.Column(0, "sms", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("mms", TableInfo.Column(0, "mms", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("voiceMail", TableInfo.Column(0, "voiceMail", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("voiceMailEnabled", TableInfo.Column(0, "voiceMailEnabled", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("voiceMailGreetingId", TableInfo.Column(0, "voiceMailGreetingId", "INTEGER", null, false, 1))
        columnsUserNumberDb.put("shouldVerify", TableInfo.Column(0, "shouldVerify", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("addressType", TableInfo.Column(0, "addressType", "TEXT", null, true, 1))
        columnsUserNumberDb.put("tariffId", TableInfo.Column(0, "tariffId", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("tariffCode", TableInfo.Column(0, "tariffCode", "TEXT", null, true, 1))
        columnsUserNumberDb.put("tariffGroup", TableInfo.Column(0, "tariffGroup", "INTEGER", null, true, 1))
        columnsUserNumberDb.put("isPrimary", TableInfo.Column(0, "isPrimary", "INTEGER", null, true, 1))
        val foreignKeysUserNumberDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesUserNumberDb = mutableSetOf<TableInfo.Index>()
        val infoUserNumberDb = TableInfo("UserNumberDb", columnsUserNumberDb, foreignKeysUserNumberDb, indicesUserNumberDb)
        val existingUserNumberDb = TableInfo.read(db, "UserNumberDb")
        if (!infoUserNumberDb.equals(existingUserNumberDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "UserNumberDb(com.belrelix.second.phone.core.database.model.UserNumberDb).\n" +
                        " Expected:\n" + infoUserNumberDb + "\n" +
                        " Found:\n" + existingUserNumberDb,
            )
        }
        // Primary-key position 1 sits on tariffId, because this table has no id column.
        val columnsUserPurchaseDb = mutableMapOf<String, TableInfo.Column>()
        columnsUserPurchaseDb.put("tariffId", TableInfo.Column(1, "tariffId", "INTEGER", null, true, 1))
        columnsUserPurchaseDb.put("tariffGroup", TableInfo.Column(0, "tariffGroup", "INTEGER", null, true, 1))
        columnsUserPurchaseDb.put("tariffCode", TableInfo.Column(0, "tariffCode", "TEXT", null, true, 1))
        columnsUserPurchaseDb.put("purchaseDateMillis", TableInfo.Column(0, "purchaseDateMillis", "INTEGER", null, true, 1))
        columnsUserPurchaseDb.put("expirationDateMillis", TableInfo.Column(0, "expirationDateMillis", "INTEGER", null, true, 1))
        columnsUserPurchaseDb.put("purchaseState", TableInfo.Column(0, "purchaseState", "INTEGER", null, false, 1))
        columnsUserPurchaseDb.put("isTrial", TableInfo.Column(0, "isTrial", "INTEGER", null, false, 1))
        val foreignKeysUserPurchaseDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesUserPurchaseDb = mutableSetOf<TableInfo.Index>()
        val infoUserPurchaseDb = TableInfo("UserPurchaseDb", columnsUserPurchaseDb, foreignKeysUserPurchaseDb, indicesUserPurchaseDb)
        val existingUserPurchaseDb = TableInfo.read(db, "UserPurchaseDb")
        if (!infoUserPurchaseDb.equals(existingUserPurchaseDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "UserPurchaseDb(com.belrelix.second.phone.core.database.model.UserPurchaseDb).\n" +
                        " Expected:\n" + infoUserPurchaseDb + "\n" +
                        " Found:\n" + existingUserPurchaseDb,
            )
        }
        // id is given position 0 and uuid position 1, matching PRIMARY KEY(`uuid`). Putting 1 on
        // id instead would report UserMessageDb as mismatched.
        val columnsUserMessageDb = mutableMapOf<String, TableInfo.Column>()
        columnsUserMessageDb.put("id", TableInfo.Column(0, "id", "INTEGER", null, true, 1))
        columnsUserMessageDb.put("uuid", TableInfo.Column(1, "uuid", "TEXT", null, true, 1))
        columnsUserMessageDb.put("sender", TableInfo.Column(0, "sender", "TEXT", null, true, 1))
        columnsUserMessageDb.put("receiver", TableInfo.Column(0, "receiver", "TEXT", null, true, 1))
        columnsUserMessageDb.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        columnsUserMessageDb.put("sentDateMillis", TableInfo.Column(0, "sentDateMillis", "INTEGER", null, true, 1))
        columnsUserMessageDb.put("body", TableInfo.Column(0, "body", "TEXT", null, false, 1))
        columnsUserMessageDb.put("mediaItems", TableInfo.Column(0, "mediaItems", "TEXT", null, true, 1))
        columnsUserMessageDb.put("isRead", TableInfo.Column(0, "isRead", "INTEGER", null, true, 1))
        columnsUserMessageDb.put("isReadLocally", TableInfo.Column(0, "isReadLocally", "INTEGER", null, true, 1))
        columnsUserMessageDb.put("isAiNotes", TableInfo.Column(0, "isAiNotes", "INTEGER", null, true, 1))
        val foreignKeysUserMessageDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesUserMessageDb = mutableSetOf<TableInfo.Index>()
        val infoUserMessageDb = TableInfo("UserMessageDb", columnsUserMessageDb, foreignKeysUserMessageDb, indicesUserMessageDb)
        val existingUserMessageDb = TableInfo.read(db, "UserMessageDb")
        if (!infoUserMessageDb.equals(existingUserMessageDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "UserMessageDb(com.belrelix.second.phone.core.database.model.UserMessageDb).\n" +
                        " Expected:\n" + infoUserMessageDb + "\n" +
                        " Found:\n" + existingUserMessageDb,
            )
        }
        // Eight required columns, matching the PhoneCallDb statement in createAllTables, with id
        // as the only key column.
        val columnsPhoneCallDb = mutableMapOf<String, TableInfo.Column>()
        columnsPhoneCallDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsPhoneCallDb.put("caller", TableInfo.Column(0, "caller", "TEXT", null, true, 1))
        columnsPhoneCallDb.put("recipient", TableInfo.Column(0, "recipient", "TEXT", null, true, 1))
        columnsPhoneCallDb.put("durationMillis", TableInfo.Column(0, "durationMillis", "INTEGER", null, true, 1))
        columnsPhoneCallDb.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        columnsPhoneCallDb.put("dateMillis", TableInfo.Column(0, "dateMillis", "INTEGER", null, true, 1))
        columnsPhoneCallDb.put("isRead", TableInfo.Column(0, "isRead", "INTEGER", null, true, 1))
        columnsPhoneCallDb.put("isReadLocally", TableInfo.Column(0, "isReadLocally", "INTEGER", null, true, 1))
        val foreignKeysPhoneCallDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesPhoneCallDb = mutableSetOf<TableInfo.Index>()
        val infoPhoneCallDb = TableInfo("PhoneCallDb", columnsPhoneCallDb, foreignKeysPhoneCallDb, indicesPhoneCallDb)
        val existingPhoneCallDb = TableInfo.read(db, "PhoneCallDb")
        if (!infoPhoneCallDb.equals(existingPhoneCallDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "PhoneCallDb(com.belrelix.second.phone.core.database.model.PhoneCallDb).\n" +
                        " Expected:\n" + infoPhoneCallDb + "\n" +
                        " Found:\n" + existingPhoneCallDb,
            )
        }
        // Only two columns, both required, with id as the autoincrement key.
        val columnsRemoteConfigDb = mutableMapOf<String, TableInfo.Column>()
        columnsRemoteConfigDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsRemoteConfigDb.put("systemPhoneNumber", TableInfo.Column(0, "systemPhoneNumber", "TEXT", null, true, 1))
        val foreignKeysRemoteConfigDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesRemoteConfigDb = mutableSetOf<TableInfo.Index>()
        val infoRemoteConfigDb = TableInfo("RemoteConfigDb", columnsRemoteConfigDb, foreignKeysRemoteConfigDb, indicesRemoteConfigDb)
        val existingRemoteConfigDb = TableInfo.read(db, "RemoteConfigDb")
        if (!infoRemoteConfigDb.equals(existingRemoteConfigDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "RemoteConfigDb(com.belrelix.second.phone.core.database.model.RemoteConfigDb).\n" +
                        " Expected:\n" + infoRemoteConfigDb + "\n" +
                        " Found:\n" + existingRemoteConfigDb,
            )
        }
        // Besides the columns, this check also compares the one index declared for MessageMediaDb.
        val columnsMessageMediaDb = mutableMapOf<String, TableInfo.Column>()
        columnsMessageMediaDb.put("uuid", TableInfo.Column(1, "uuid", "TEXT", null, true, 1))
        columnsMessageMediaDb.put("messageUuid", TableInfo.Column(0, "messageUuid", "TEXT", null, true, 1))
        columnsMessageMediaDb.put("messageId", TableInfo.Column(0, "messageId", "INTEGER", null, true, 1))
        columnsMessageMediaDb.put("path", TableInfo.Column(0, "path", "TEXT", null, false, 1))
        columnsMessageMediaDb.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        columnsMessageMediaDb.put("state", TableInfo.Column(0, "state", "INTEGER", null, true, 1))
        val foreignKeysMessageMediaDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesMessageMediaDb = mutableSetOf<TableInfo.Index>()
        // This is the only index expected anywhere in the schema. The arguments are the name,
        // unique set to true, the column list and one sort order per column. Unlike the column
        // map, the order of this list matters: uuid, messageUuid, messageId.
        indicesMessageMediaDb.add(TableInfo.Index("index_MessageMediaDb_uuid_messageUuid_messageId", true, listOf("uuid", "messageUuid", "messageId"), listOf("ASC", "ASC", "ASC")))
        val infoMessageMediaDb = TableInfo("MessageMediaDb", columnsMessageMediaDb, foreignKeysMessageMediaDb, indicesMessageMediaDb)
        val existingMessageMediaDb = TableInfo.read(db, "MessageMediaDb")
        if (!infoMessageMediaDb.equals(existingMessageMediaDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "MessageMediaDb(com.belrelix.second.phone.core.database.model.MessageMediaDb).\n" +
                        " Expected:\n" + infoMessageMediaDb + "\n" +
                        " Found:\n" + existingMessageMediaDb,
            )
        }
        // Twelve entries, and only path passes false for NOT NULL. callId and transcribed are
        // required integers.
        val columnsCallRecordDb = mutableMapOf<String, TableInfo.Column>()
        columnsCallRecordDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("name", TableInfo.Column(0, "name", "TEXT", null, true, 1))
        columnsCallRecordDb.put("userNumber", TableInfo.Column(0, "userNumber", "TEXT", null, true, 1))
        columnsCallRecordDb.put("contactNumber", TableInfo.Column(0, "contactNumber", "TEXT", null, true, 1))
        columnsCallRecordDb.put("dateMillis", TableInfo.Column(0, "dateMillis", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("durationSec", TableInfo.Column(0, "durationSec", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("direction", TableInfo.Column(0, "direction", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("path", TableInfo.Column(0, "path", "TEXT", null, false, 1))
        columnsCallRecordDb.put("isReadLocally", TableInfo.Column(0, "isReadLocally", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("callId", TableInfo.Column(0, "callId", "INTEGER", null, true, 1))
        columnsCallRecordDb.put("transcribed", TableInfo.Column(0, "transcribed", "INTEGER", null, true, 1))
        val foreignKeysCallRecordDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCallRecordDb = mutableSetOf<TableInfo.Index>()
        val infoCallRecordDb = TableInfo("CallRecordDb", columnsCallRecordDb, foreignKeysCallRecordDb, indicesCallRecordDb)
        val existingCallRecordDb = TableInfo.read(db, "CallRecordDb")
        if (!infoCallRecordDb.equals(existingCallRecordDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "CallRecordDb(com.belrelix.second.phone.core.database.model.CallRecordDb).\n" +
                        " Expected:\n" + infoCallRecordDb + "\n" +
                        " Found:\n" + existingCallRecordDb,
            )
        }
        // duration must be declared REAL here to match the CREATE statement. numberId and path are
        // the nullable columns.
        val columnsGreetingsDb = mutableMapOf<String, TableInfo.Column>()
        columnsGreetingsDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsGreetingsDb.put("name", TableInfo.Column(0, "name", "TEXT", null, true, 1))
        columnsGreetingsDb.put("path", TableInfo.Column(0, "path", "TEXT", null, false, 1))
        columnsGreetingsDb.put("uuid", TableInfo.Column(0, "uuid", "TEXT", null, true, 1))
        columnsGreetingsDb.put("duration", TableInfo.Column(0, "duration", "REAL", null, true, 1))
        columnsGreetingsDb.put("numberId", TableInfo.Column(0, "numberId", "INTEGER", null, false, 1))
        columnsGreetingsDb.put("isSelected", TableInfo.Column(0, "isSelected", "INTEGER", null, true, 1))
        columnsGreetingsDb.put("isPlaying", TableInfo.Column(0, "isPlaying", "INTEGER", null, true, 1))
        columnsGreetingsDb.put("recordedDateMillis", TableInfo.Column(0, "recordedDateMillis", "INTEGER", null, true, 1))
        val foreignKeysGreetingsDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesGreetingsDb = mutableSetOf<TableInfo.Index>()
        val infoGreetingsDb = TableInfo("GreetingsDb", columnsGreetingsDb, foreignKeysGreetingsDb, indicesGreetingsDb)
        val existingGreetingsDb = TableInfo.read(db, "GreetingsDb")
        if (!infoGreetingsDb.equals(existingGreetingsDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "GreetingsDb(com.belrelix.second.phone.core.database.model.GreetingsDb).\n" +
                        " Expected:\n" + infoGreetingsDb + "\n" +
                        " Found:\n" + existingGreetingsDb,
            )
        }
        // callId carries primary-key position 1, so one transcription per call id is expected.
        val columnsCallRecordTranscriptionDb = mutableMapOf<String, TableInfo.Column>()
        columnsCallRecordTranscriptionDb.put("callId", TableInfo.Column(1, "callId", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDb.put("success", TableInfo.Column(0, "success", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDb.put("duration", TableInfo.Column(0, "duration", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDb.put("summaries", TableInfo.Column(0, "summaries", "TEXT", null, true, 1))
        val foreignKeysCallRecordTranscriptionDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCallRecordTranscriptionDb = mutableSetOf<TableInfo.Index>()
        val infoCallRecordTranscriptionDb = TableInfo("CallRecordTranscriptionDb", columnsCallRecordTranscriptionDb, foreignKeysCallRecordTranscriptionDb, indicesCallRecordTranscriptionDb)
        val existingCallRecordTranscriptionDb = TableInfo.read(db, "CallRecordTranscriptionDb")
        if (!infoCallRecordTranscriptionDb.equals(existingCallRecordTranscriptionDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "CallRecordTranscriptionDb(com.belrelix.second.phone.core.database.model.CallRecordTranscriptionDb).\n" +
                        " Expected:\n" + infoCallRecordTranscriptionDb + "\n" +
                        " Found:\n" + existingCallRecordTranscriptionDb,
            )
        }
        // The column is listed simply as offset. The quoting needed in the CREATE statement is not
        // part of the name being compared.
        val columnsCallRecordTranscriptionDialogItemDb = mutableMapOf<String, TableInfo.Column>()
        columnsCallRecordTranscriptionDialogItemDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDialogItemDb.put("callId", TableInfo.Column(0, "callId", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDialogItemDb.put("recordId", TableInfo.Column(0, "recordId", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDialogItemDb.put("speaker", TableInfo.Column(0, "speaker", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDialogItemDb.put("offset", TableInfo.Column(0, "offset", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDialogItemDb.put("duration", TableInfo.Column(0, "duration", "INTEGER", null, true, 1))
        columnsCallRecordTranscriptionDialogItemDb.put("text", TableInfo.Column(0, "text", "TEXT", null, true, 1))
        val foreignKeysCallRecordTranscriptionDialogItemDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCallRecordTranscriptionDialogItemDb = mutableSetOf<TableInfo.Index>()
        val infoCallRecordTranscriptionDialogItemDb = TableInfo("CallRecordTranscriptionDialogItemDb", columnsCallRecordTranscriptionDialogItemDb, foreignKeysCallRecordTranscriptionDialogItemDb, indicesCallRecordTranscriptionDialogItemDb)
        val existingCallRecordTranscriptionDialogItemDb = TableInfo.read(db, "CallRecordTranscriptionDialogItemDb")
        if (!infoCallRecordTranscriptionDialogItemDb.equals(existingCallRecordTranscriptionDialogItemDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "CallRecordTranscriptionDialogItemDb(com.belrelix.second.phone.core.database.model.CallRecordTranscriptionDialogItemDb).\n" +
                        " Expected:\n" + infoCallRecordTranscriptionDialogItemDb + "\n" +
                        " Found:\n" + existingCallRecordTranscriptionDialogItemDb,
            )
        }
        // Five columns, with the autoincrement id as key and recordId as a required plain integer.
        val columnsCallRecordAiNoteDb = mutableMapOf<String, TableInfo.Column>()
        columnsCallRecordAiNoteDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsCallRecordAiNoteDb.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        columnsCallRecordAiNoteDb.put("combined", TableInfo.Column(0, "combined", "INTEGER", null, true, 1))
        columnsCallRecordAiNoteDb.put("value", TableInfo.Column(0, "value", "TEXT", null, true, 1))
        columnsCallRecordAiNoteDb.put("recordId", TableInfo.Column(0, "recordId", "INTEGER", null, true, 1))
        val foreignKeysCallRecordAiNoteDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCallRecordAiNoteDb = mutableSetOf<TableInfo.Index>()
        val infoCallRecordAiNoteDb = TableInfo("CallRecordAiNoteDb", columnsCallRecordAiNoteDb, foreignKeysCallRecordAiNoteDb, indicesCallRecordAiNoteDb)
        val existingCallRecordAiNoteDb = TableInfo.read(db, "CallRecordAiNoteDb")
        if (!infoCallRecordAiNoteDb.equals(existingCallRecordAiNoteDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "CallRecordAiNoteDb(com.belrelix.second.phone.core.database.model.CallRecordAiNoteDb).\n" +
                        " Expected:\n" + infoCallRecordAiNoteDb + "\n" +
                        " Found:\n" + existingCallRecordAiNoteDb,
            )
        }
        // calendarEventId is the only entry passing false, in line with the nullable column in the
        // CREATE statement.
        val columnsCallRecordAiNoteActionDb = mutableMapOf<String, TableInfo.Column>()
        columnsCallRecordAiNoteActionDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsCallRecordAiNoteActionDb.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        columnsCallRecordAiNoteActionDb.put("label", TableInfo.Column(0, "label", "TEXT", null, true, 1))
        columnsCallRecordAiNoteActionDb.put("value", TableInfo.Column(0, "value", "TEXT", null, true, 1))
        columnsCallRecordAiNoteActionDb.put("text", TableInfo.Column(0, "text", "TEXT", null, true, 1))
        columnsCallRecordAiNoteActionDb.put("noteId", TableInfo.Column(0, "noteId", "INTEGER", null, true, 1))
        columnsCallRecordAiNoteActionDb.put("calendarEventId", TableInfo.Column(0, "calendarEventId", "INTEGER", null, false, 1))
        val foreignKeysCallRecordAiNoteActionDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCallRecordAiNoteActionDb = mutableSetOf<TableInfo.Index>()
        val infoCallRecordAiNoteActionDb = TableInfo("CallRecordAiNoteActionDb", columnsCallRecordAiNoteActionDb, foreignKeysCallRecordAiNoteActionDb, indicesCallRecordAiNoteActionDb)
        val existingCallRecordAiNoteActionDb = TableInfo.read(db, "CallRecordAiNoteActionDb")
        if (!infoCallRecordAiNoteActionDb.equals(existingCallRecordAiNoteActionDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "CallRecordAiNoteActionDb(com.belrelix.second.phone.core.database.model.CallRecordAiNoteActionDb).\n" +
                        " Expected:\n" + infoCallRecordAiNoteActionDb + "\n" +
                        " Found:\n" + existingCallRecordAiNoteActionDb,
            )
        }
        // messageUuid is declared TEXT to match the CREATE statement. isOpened is the column that
        // separates this layout from the call-record note table.
        val columnsSmsChatAiNoteDb = mutableMapOf<String, TableInfo.Column>()
        columnsSmsChatAiNoteDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsSmsChatAiNoteDb.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        columnsSmsChatAiNoteDb.put("combined", TableInfo.Column(0, "combined", "INTEGER", null, true, 1))
        columnsSmsChatAiNoteDb.put("value", TableInfo.Column(0, "value", "TEXT", null, true, 1))
        columnsSmsChatAiNoteDb.put("messageUuid", TableInfo.Column(0, "messageUuid", "TEXT", null, true, 1))
        columnsSmsChatAiNoteDb.put("isOpened", TableInfo.Column(0, "isOpened", "INTEGER", null, true, 1))
        val foreignKeysSmsChatAiNoteDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSmsChatAiNoteDb = mutableSetOf<TableInfo.Index>()
        val infoSmsChatAiNoteDb = TableInfo("SmsChatAiNoteDb", columnsSmsChatAiNoteDb, foreignKeysSmsChatAiNoteDb, indicesSmsChatAiNoteDb)
        val existingSmsChatAiNoteDb = TableInfo.read(db, "SmsChatAiNoteDb")
        if (!infoSmsChatAiNoteDb.equals(existingSmsChatAiNoteDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "SmsChatAiNoteDb(com.belrelix.second.phone.core.database.model.SmsChatAiNoteDb).\n" +
                        " Expected:\n" + infoSmsChatAiNoteDb + "\n" +
                        " Found:\n" + existingSmsChatAiNoteDb,
            )
        }
        // The entries repeat those of CallRecordAiNoteActionDb but are built separately, so each
        // action table can diverge independently.
        val columnsSmsChatAiNoteActionDb = mutableMapOf<String, TableInfo.Column>()
        columnsSmsChatAiNoteActionDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsSmsChatAiNoteActionDb.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        columnsSmsChatAiNoteActionDb.put("label", TableInfo.Column(0, "label", "TEXT", null, true, 1))
        columnsSmsChatAiNoteActionDb.put("value", TableInfo.Column(0, "value", "TEXT", null, true, 1))
        columnsSmsChatAiNoteActionDb.put("text", TableInfo.Column(0, "text", "TEXT", null, true, 1))
        columnsSmsChatAiNoteActionDb.put("noteId", TableInfo.Column(0, "noteId", "INTEGER", null, true, 1))
        columnsSmsChatAiNoteActionDb.put("calendarEventId", TableInfo.Column(0, "calendarEventId", "INTEGER", null, false, 1))
        val foreignKeysSmsChatAiNoteActionDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSmsChatAiNoteActionDb = mutableSetOf<TableInfo.Index>()
        val infoSmsChatAiNoteActionDb = TableInfo("SmsChatAiNoteActionDb", columnsSmsChatAiNoteActionDb, foreignKeysSmsChatAiNoteActionDb, indicesSmsChatAiNoteActionDb)
        val existingSmsChatAiNoteActionDb = TableInfo.read(db, "SmsChatAiNoteActionDb")
        if (!infoSmsChatAiNoteActionDb.equals(existingSmsChatAiNoteActionDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "SmsChatAiNoteActionDb(com.belrelix.second.phone.core.database.model.SmsChatAiNoteActionDb).\n" +
                        " Expected:\n" + infoSmsChatAiNoteActionDb + "\n" +
                        " Found:\n" + existingSmsChatAiNoteActionDb,
            )
        }
        // Four required columns. Since no index is expected, a unique index added to the live
        // table would make this check fail.
        val columnsConversationSettingsDb = mutableMapOf<String, TableInfo.Column>()
        columnsConversationSettingsDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsConversationSettingsDb.put("sender", TableInfo.Column(0, "sender", "TEXT", null, true, 1))
        columnsConversationSettingsDb.put("receiver", TableInfo.Column(0, "receiver", "TEXT", null, true, 1))
        columnsConversationSettingsDb.put("aiNotesStatus", TableInfo.Column(0, "aiNotesStatus", "TEXT", null, true, 1))
        val foreignKeysConversationSettingsDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesConversationSettingsDb = mutableSetOf<TableInfo.Index>()
        val infoConversationSettingsDb = TableInfo("ConversationSettingsDb", columnsConversationSettingsDb, foreignKeysConversationSettingsDb, indicesConversationSettingsDb)
        val existingConversationSettingsDb = TableInfo.read(db, "ConversationSettingsDb")
        if (!infoConversationSettingsDb.equals(existingConversationSettingsDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "ConversationSettingsDb(com.belrelix.second.phone.core.database.model.ConversationSettingsDb).\n" +
                        " Expected:\n" + infoConversationSettingsDb + "\n" +
                        " Found:\n" + existingConversationSettingsDb,
            )
        }
        // product is the only entry passing false for NOT NULL.
        val columnsInAppDb = mutableMapOf<String, TableInfo.Column>()
        columnsInAppDb.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        columnsInAppDb.put("code", TableInfo.Column(0, "code", "TEXT", null, true, 1))
        columnsInAppDb.put("type", TableInfo.Column(0, "type", "INTEGER", null, true, 1))
        columnsInAppDb.put("trialDays", TableInfo.Column(0, "trialDays", "INTEGER", null, true, 1))
        columnsInAppDb.put("product", TableInfo.Column(0, "product", "TEXT", null, false, 1))
        columnsInAppDb.put("tariffGroup", TableInfo.Column(0, "tariffGroup", "INTEGER", null, true, 1))
        val foreignKeysInAppDb = mutableSetOf<TableInfo.ForeignKey>()
        val indicesInAppDb = mutableSetOf<TableInfo.Index>()
        val infoInAppDb = TableInfo("InAppDb", columnsInAppDb, foreignKeysInAppDb, indicesInAppDb)
        val existingInAppDb = TableInfo.read(db, "InAppDb")
        if (!infoInAppDb.equals(existingInAppDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "InAppDb(com.belrelix.second.phone.core.database.model.InAppDb).\n" +
                        " Expected:\n" + infoInAppDb + "\n" +
                        " Found:\n" + existingInAppDb,
            )
        }
        // ViewInfo holds the view name and the full CREATE VIEW text. ViewInfo.read fetches the
        // stored text from SQLite, and equals compares it, so this string must match the
        // createAllTables statement character for character, including its spacing around commas.
        val infoPurchaseWithNumberDbView = ViewInfo("PurchaseWithNumberDbView", "CREATE VIEW `PurchaseWithNumberDbView` AS SELECT UserPurchaseDb.tariffId as tariffId, UserPurchaseDb.tariffGroup as tariffGroup, UserPurchaseDb.tariffCode as tariffCode,UserNumberDb.id as numberId, UserNumberDb.number as phoneNumber, UserNumberDb.active as isNumberActive FROM UserPurchaseDb LEFT JOIN UserNumberDb ON UserPurchaseDb.tariffId = UserNumberDb.tariffId")
        val existingPurchaseWithNumberDbView = ViewInfo.read(db, "PurchaseWithNumberDbView")
        if (!infoPurchaseWithNumberDbView.equals(existingPurchaseWithNumberDbView)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "PurchaseWithNumberDbView(com.belrelix.second.phone.core.database.model.PurchaseWithNumberDbView).\n" +
                        " Expected:\n" + infoPurchaseWithNumberDbView + "\n" +
                        " Found:\n" + existingPurchaseWithNumberDbView,
            )
        }
        // The double spaces before the tariffId and tariffGroup selections are part of the
        // compared text. Reformatting either copy alone makes the view fail validation.
        val infoUserNumberWithDataDb = ViewInfo("UserNumberWithDataDb", "CREATE VIEW `UserNumberWithDataDb` AS SELECT UserNumberDb.id as id, UserNumberDb.number as number, UserNumberDb.active as active,UserNumberDb.status as status, UserNumberDb.expirationDateMillis as expirationDateMillis, UserNumberDb.setupDateMillis as setupDateMillis,  UserNumberDb.tariffId as tariffId, UserNumberDb.tariffCode as tariffCode,  UserNumberDb.tariffGroup as tariffGroup, UserNumberDb.isPrimary as isPrimary, UserNumberDb.country as country, (SELECT COUNT(*) FROM UserMessageDb WHERE receiver = UserNumberDb.number AND isReadLocally = 0 AND status = 6) as messagesCount, (SELECT COUNT(*) FROM PhoneCallDb WHERE (caller = UserNumberDb.number OR recipient = UserNumberDb.number) AND isReadLocally = 0 AND (status = 5 OR status = 4)) as callsCount FROM UserNumberDb")
        val existingUserNumberWithDataDb = ViewInfo.read(db, "UserNumberWithDataDb")
        if (!infoUserNumberWithDataDb.equals(existingUserNumberWithDataDb)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "UserNumberWithDataDb(com.belrelix.second.phone.core.database.model.UserNumberWithDataDb).\n" +
                        " Expected:\n" + infoUserNumberWithDataDb + "\n" +
                        " Found:\n" + existingUserNumberWithDataDb,
            )
        }
        // Reached only when all twenty checks pass, and returns a valid result with no message.
        return RoomOpenDelegate.ValidationResult(
            true,
            null,
        )
    }

}

/**
 * Column description in the argument order used above: primary-key place, name, type, default
 * value, NOT NULL, origin.
 */
private fun TableInfo.Companion.Column(
    primaryKeyPosition: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
    createdFrom: Int,
): TableInfo.Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
