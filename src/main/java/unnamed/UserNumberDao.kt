/*
 * Reads and writes the UserNumberDb table and reads the UserNumberWithDataDb table through Room.
 * Writes go through two prepared-statement adapters that bind a UserNumberEntity's 22 columns in a
 * fixed order, and reads map each row back through the same EnumConverters, so stored text and
 * integers return as enums. Observing methods wrap queries in createFlow so they query again when
 * the named table changes. One-shot operations hand lambda objects to performSuspending, whose two
 * flags pick a read-only or writable connection and whether a transaction wraps the work.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class UserNumberDao(
    val database: RoomDatabase
) : UserNumberDaoContract() {

    /**
     * Shared by both bind methods and all row readers, so each enum column is written and read
     * through the same mapping.
     */
    @JvmField
    val converters = EnumConverters

    /**
     * Prepared insert for one UserNumberEntity, whose 22 placeholders follow the column list
     * order, which bind must match index for index.
     */
    val insertionAdapter = object : EntityInsertAdapter<UserNumberEntity>() {
        // OR REPLACE is SQLite conflict handling: a row that clashes on a primary or unique key is
        // deleted and this row is inserted, so inserting a known id again overwrites that row
        // instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `UserNumberDb` (`id`,`number`,`numberProvider`,`active`,`status`,`expirationDateMillis`,`setupDateMillis`,`pool`,`country`,`prefix`,`voice`,`sms`,`mms`,`voiceMail`,`voiceMailEnabled`,`voiceMailGreetingId`,`shouldVerify`,`addressType`,`tariffId`,`tariffCode`,`tariffGroup`,`isPrimary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: UserNumberEntity) {
            // Indices start at 1, as SQLite binding does, so index 1 is id and index 22 is
            // isPrimary.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.number)
            statement.bindText(3, converters.providerType(entity.numberProvider))
            // Booleans are stored as 1 or 0, and readers treat any non-zero value as true.
            statement.bindLong(4, if (entity.active) 1L else 0L)
            // Status is written as an integer through the converters and read back with
            // getLong().toInt().
            statement.bindLong(5, converters.callStatus(entity.status))
            statement.bindLong(6, entity.expirationDateMillis)
            statement.bindLong(7, entity.setupDateMillis)
            statement.bindLong(8, if (entity.pool) 1L else 0L)
            statement.bindText(9, entity.country)
            statement.bindText(10, entity.prefix)
            statement.bindLong(11, if (entity.voice) 1L else 0L)
            statement.bindLong(12, if (entity.sms) 1L else 0L)
            statement.bindLong(13, if (entity.mms) 1L else 0L)
            statement.bindLong(14, if (entity.voiceMail) 1L else 0L)
            statement.bindLong(15, if (entity.voiceMailEnabled) 1L else 0L)
            // The local copy lets the null check smart-cast, and a null greeting id is stored as
            // SQL NULL rather than 0.
            val greetingId = entity.voiceMailGreetingId
            if (greetingId == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, greetingId)
            }
            statement.bindLong(17, if (entity.shouldVerify) 1L else 0L)
            // Address type is written from its value property directly but read back through
            // converters.addressTypeFromStorage, so both must use the same text.
            statement.bindText(18, entity.addressType.value)
            // Int tariff fields are widened to Long for binding and narrowed back with toInt()
            // when read.
            statement.bindLong(19, entity.tariffId.toLong())
            statement.bindText(20, entity.tariffCode)
            statement.bindLong(21, entity.tariffGroup.toLong())
            statement.bindLong(22, if (entity.isPrimary) 1L else 0L)
        }
    }

    /**
     * Prepared update for one entity that binds the same 22 columns as the insert, plus the id
     * again for the WHERE clause.
     */
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<UserNumberEntity>() {
        // Setting id to its own value keeps the key, and OR REPLACE lets a unique clash delete the
        // other row instead of aborting the update.
        override fun createQuery(): String =
            "UPDATE OR REPLACE `UserNumberDb` SET `id` = ?,`number` = ?,`numberProvider` = ?,`active` = ?,`status` = ?,`expirationDateMillis` = ?,`setupDateMillis` = ?,`pool` = ?,`country` = ?,`prefix` = ?,`voice` = ?,`sms` = ?,`mms` = ?,`voiceMail` = ?,`voiceMailEnabled` = ?,`voiceMailGreetingId` = ?,`shouldVerify` = ?,`addressType` = ?,`tariffId` = ?,`tariffCode` = ?,`tariffGroup` = ?,`isPrimary` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: UserNumberEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.number)
            statement.bindText(3, converters.providerType(entity.numberProvider))
            statement.bindLong(4, if (entity.active) 1L else 0L)
            statement.bindLong(5, converters.callStatus(entity.status))
            statement.bindLong(6, entity.expirationDateMillis)
            statement.bindLong(7, entity.setupDateMillis)
            statement.bindLong(8, if (entity.pool) 1L else 0L)
            statement.bindText(9, entity.country)
            statement.bindText(10, entity.prefix)
            statement.bindLong(11, if (entity.voice) 1L else 0L)
            statement.bindLong(12, if (entity.sms) 1L else 0L)
            statement.bindLong(13, if (entity.mms) 1L else 0L)
            statement.bindLong(14, if (entity.voiceMail) 1L else 0L)
            statement.bindLong(15, if (entity.voiceMailEnabled) 1L else 0L)
            val greetingId = entity.voiceMailGreetingId
            if (greetingId == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, greetingId)
            }
            statement.bindLong(17, if (entity.shouldVerify) 1L else 0L)
            statement.bindText(18, entity.addressType.value)
            statement.bindLong(19, entity.tariffId.toLong())
            statement.bindText(20, entity.tariffCode)
            statement.bindLong(21, entity.tariffGroup.toLong())
            statement.bindLong(22, if (entity.isPrimary) 1L else 0L)
            // Parameter 23 selects the row to change, and since it is the entity's own id, an
            // entity with no stored row updates nothing.
            statement.bindLong(23, entity.id)
        }
    }

    // Read-only query, not wrapped in a transaction
    override suspend fun runInTransaction(): List<UserNumberEntity> =
        performSuspending(database, true, false, DaoQueryLambda(this, 1))

    /**
     * Emits the whole table as entities and queries again each time UserNumberDb changes, and with
     * no ORDER BY, SQLite promises no row order.
     */
    override fun getAllUserNumbers(): Flow<List<UserNumberEntity>> =
        createFlow(database, false, arrayOf("UserNumberDb")) {
            val stmt = it.prepare("SELECT * FROM UserNumberDb")
            // The finally block closes the statement even when a column lookup or row read throws.
            try {
                // Column positions are looked up by name once per query, and a missing column
                // throws instead of reading the wrong field.
                val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _cursorIndexOfNumber = getColumnIndexOrThrow(stmt, "number")
                val _cursorIndexOfNumberProvider = getColumnIndexOrThrow(stmt, "numberProvider")
                val _cursorIndexOfActive = getColumnIndexOrThrow(stmt, "active")
                val _cursorIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                val _cursorIndexOfExpirationDateMillis = getColumnIndexOrThrow(stmt, "expirationDateMillis")
                val _cursorIndexOfSetupDateMillis = getColumnIndexOrThrow(stmt, "setupDateMillis")
                val _cursorIndexOfPool = getColumnIndexOrThrow(stmt, "pool")
                val _cursorIndexOfCountry = getColumnIndexOrThrow(stmt, "country")
                val _cursorIndexOfPrefix = getColumnIndexOrThrow(stmt, "prefix")
                val _cursorIndexOfVoice = getColumnIndexOrThrow(stmt, "voice")
                val _cursorIndexOfSms = getColumnIndexOrThrow(stmt, "sms")
                val _cursorIndexOfMms = getColumnIndexOrThrow(stmt, "mms")
                val _cursorIndexOfVoiceMail = getColumnIndexOrThrow(stmt, "voiceMail")
                val _cursorIndexOfVoiceMailEnabled = getColumnIndexOrThrow(stmt, "voiceMailEnabled")
                val _cursorIndexOfVoiceMailGreetingId = getColumnIndexOrThrow(stmt, "voiceMailGreetingId")
                val _cursorIndexOfShouldVerify = getColumnIndexOrThrow(stmt, "shouldVerify")
                val _cursorIndexOfAddressType = getColumnIndexOrThrow(stmt, "addressType")
                val _cursorIndexOfTariffId = getColumnIndexOrThrow(stmt, "tariffId")
                val _cursorIndexOfTariffCode = getColumnIndexOrThrow(stmt, "tariffCode")
                val _cursorIndexOfTariffGroup = getColumnIndexOrThrow(stmt, "tariffGroup")
                val _cursorIndexOfIsPrimary = getColumnIndexOrThrow(stmt, "isPrimary")
                val _result = mutableListOf<UserNumberEntity>()
                // Each pass turns the current row into one entity, and with zero rows the loop
                // never runs and an empty list is emitted.
                while (step(stmt)) {
                    val _item: UserNumberEntity
                    val _tmpId = getLong(stmt, _cursorIndexOfId)
                    val _tmpNumber = getText(stmt, _cursorIndexOfNumber)
                    // Provider text goes back through the converters, the reverse of providerType
                    // used when binding.
                    val _tmpNumberProvider = converters.providerFromStorage(getText(stmt, _cursorIndexOfNumberProvider))
                    val _tmpActive = getLong(stmt, _cursorIndexOfActive) != 0L
                    val _tmpStatus = converters.callStatusFromStorage(getLong(stmt, _cursorIndexOfStatus).toInt())
                    val _tmpExpirationDateMillis = getLong(stmt, _cursorIndexOfExpirationDateMillis)
                    val _tmpSetupDateMillis = getLong(stmt, _cursorIndexOfSetupDateMillis)
                    val _tmpPool = getLong(stmt, _cursorIndexOfPool) != 0L
                    val _tmpCountry = getText(stmt, _cursorIndexOfCountry)
                    val _tmpPrefix = getText(stmt, _cursorIndexOfPrefix)
                    val _tmpVoice = getLong(stmt, _cursorIndexOfVoice) != 0L
                    val _tmpSms = getLong(stmt, _cursorIndexOfSms) != 0L
                    val _tmpMms = getLong(stmt, _cursorIndexOfMms) != 0L
                    val _tmpVoiceMail = getLong(stmt, _cursorIndexOfVoiceMail) != 0L
                    val _tmpVoiceMailEnabled = getLong(stmt, _cursorIndexOfVoiceMailEnabled) != 0L
                    // The null check comes first because SQLite reads a NULL integer column as 0,
                    // which would turn a missing greeting into id 0.
                    val _tmpVoiceMailGreetingId = if (isNull(stmt, _cursorIndexOfVoiceMailGreetingId)) {
                        null
                    } else {
                        getLong(stmt, _cursorIndexOfVoiceMailGreetingId)
                    }
                    val _tmpShouldVerify = getLong(stmt, _cursorIndexOfShouldVerify) != 0L
                    val _tmpAddressType = converters.addressTypeFromStorage(getText(stmt, _cursorIndexOfAddressType))
                    val _tmpTariffId = getLong(stmt, _cursorIndexOfTariffId).toInt()
                    val _tmpTariffCode = getText(stmt, _cursorIndexOfTariffCode)
                    val _tmpTariffGroup = getLong(stmt, _cursorIndexOfTariffGroup).toInt()
                    val _tmpIsPrimary = getLong(stmt, _cursorIndexOfIsPrimary) != 0L
                    // Arguments are positional, so their order must match the UserNumberEntity
                    // constructor.
                    _item = UserNumberEntity(_tmpId, _tmpNumber, _tmpNumberProvider, _tmpActive, _tmpStatus, _tmpExpirationDateMillis, _tmpSetupDateMillis, _tmpPool, _tmpCountry, _tmpPrefix, _tmpVoice, _tmpSms, _tmpMms, _tmpVoiceMail, _tmpVoiceMailEnabled, _tmpVoiceMailGreetingId, _tmpShouldVerify, _tmpAddressType, _tmpTariffId, _tmpTariffCode, _tmpTariffGroup, _tmpIsPrimary)
                    _result.add(_item)
                }
                _result
            } finally {
                stmt.close()
            }
        }

    /**
     * Reads UserNumberWithDataDb as UserNumberWithData items. The true argument runs each query
     * inside a transaction, and the flow queries again when that table changes.
     */
    override fun getAllUserNumbersWithData(): Flow<List<UserNumberWithData>> =
        createFlow(database, true, arrayOf("UserNumberWithDataDb")) {
            val stmt = it.prepare("SELECT * FROM UserNumberWithDataDb")
            try {
                // Row mapping for this type lives in readNumbersWithData, which
                // observeUserNumbersWithData shares.
                readNumbersWithData(stmt)
            } finally {
                stmt.close()
            }
        }

    /**
     * Uses the same mapping as getAllUserNumbers but returns the highest id first. SQL table names
     * are case-insensitive, so userNumberDb matches the observed UserNumberDb.
     */
    override fun observeUserNumbers(): Flow<List<UserNumberEntity>> =
        createFlow(database, false, arrayOf("UserNumberDb")) {
            val stmt = it.prepare("SELECT * FROM userNumberDb ORDER BY id DESC")
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _cursorIndexOfNumber = getColumnIndexOrThrow(stmt, "number")
                val _cursorIndexOfNumberProvider = getColumnIndexOrThrow(stmt, "numberProvider")
                val _cursorIndexOfActive = getColumnIndexOrThrow(stmt, "active")
                val _cursorIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                val _cursorIndexOfExpirationDateMillis = getColumnIndexOrThrow(stmt, "expirationDateMillis")
                val _cursorIndexOfSetupDateMillis = getColumnIndexOrThrow(stmt, "setupDateMillis")
                val _cursorIndexOfPool = getColumnIndexOrThrow(stmt, "pool")
                val _cursorIndexOfCountry = getColumnIndexOrThrow(stmt, "country")
                val _cursorIndexOfPrefix = getColumnIndexOrThrow(stmt, "prefix")
                val _cursorIndexOfVoice = getColumnIndexOrThrow(stmt, "voice")
                val _cursorIndexOfSms = getColumnIndexOrThrow(stmt, "sms")
                val _cursorIndexOfMms = getColumnIndexOrThrow(stmt, "mms")
                val _cursorIndexOfVoiceMail = getColumnIndexOrThrow(stmt, "voiceMail")
                val _cursorIndexOfVoiceMailEnabled = getColumnIndexOrThrow(stmt, "voiceMailEnabled")
                val _cursorIndexOfVoiceMailGreetingId = getColumnIndexOrThrow(stmt, "voiceMailGreetingId")
                val _cursorIndexOfShouldVerify = getColumnIndexOrThrow(stmt, "shouldVerify")
                val _cursorIndexOfAddressType = getColumnIndexOrThrow(stmt, "addressType")
                val _cursorIndexOfTariffId = getColumnIndexOrThrow(stmt, "tariffId")
                val _cursorIndexOfTariffCode = getColumnIndexOrThrow(stmt, "tariffCode")
                val _cursorIndexOfTariffGroup = getColumnIndexOrThrow(stmt, "tariffGroup")
                val _cursorIndexOfIsPrimary = getColumnIndexOrThrow(stmt, "isPrimary")
                val _result = mutableListOf<UserNumberEntity>()
                while (step(stmt)) {
                    val _item: UserNumberEntity
                    val _tmpId = getLong(stmt, _cursorIndexOfId)
                    val _tmpNumber = getText(stmt, _cursorIndexOfNumber)
                    val _tmpNumberProvider = converters.providerFromStorage(getText(stmt, _cursorIndexOfNumberProvider))
                    val _tmpActive = getLong(stmt, _cursorIndexOfActive) != 0L
                    val _tmpStatus = converters.callStatusFromStorage(getLong(stmt, _cursorIndexOfStatus).toInt())
                    val _tmpExpirationDateMillis = getLong(stmt, _cursorIndexOfExpirationDateMillis)
                    val _tmpSetupDateMillis = getLong(stmt, _cursorIndexOfSetupDateMillis)
                    val _tmpPool = getLong(stmt, _cursorIndexOfPool) != 0L
                    val _tmpCountry = getText(stmt, _cursorIndexOfCountry)
                    val _tmpPrefix = getText(stmt, _cursorIndexOfPrefix)
                    val _tmpVoice = getLong(stmt, _cursorIndexOfVoice) != 0L
                    val _tmpSms = getLong(stmt, _cursorIndexOfSms) != 0L
                    val _tmpMms = getLong(stmt, _cursorIndexOfMms) != 0L
                    val _tmpVoiceMail = getLong(stmt, _cursorIndexOfVoiceMail) != 0L
                    val _tmpVoiceMailEnabled = getLong(stmt, _cursorIndexOfVoiceMailEnabled) != 0L
                    val _tmpVoiceMailGreetingId = if (isNull(stmt, _cursorIndexOfVoiceMailGreetingId)) {
                        null
                    } else {
                        getLong(stmt, _cursorIndexOfVoiceMailGreetingId)
                    }
                    val _tmpShouldVerify = getLong(stmt, _cursorIndexOfShouldVerify) != 0L
                    val _tmpAddressType = converters.addressTypeFromStorage(getText(stmt, _cursorIndexOfAddressType))
                    val _tmpTariffId = getLong(stmt, _cursorIndexOfTariffId).toInt()
                    val _tmpTariffCode = getText(stmt, _cursorIndexOfTariffCode)
                    val _tmpTariffGroup = getLong(stmt, _cursorIndexOfTariffGroup).toInt()
                    val _tmpIsPrimary = getLong(stmt, _cursorIndexOfIsPrimary) != 0L
                    _item = UserNumberEntity(_tmpId, _tmpNumber, _tmpNumberProvider, _tmpActive, _tmpStatus, _tmpExpirationDateMillis, _tmpSetupDateMillis, _tmpPool, _tmpCountry, _tmpPrefix, _tmpVoice, _tmpSms, _tmpMms, _tmpVoiceMail, _tmpVoiceMailEnabled, _tmpVoiceMailGreetingId, _tmpShouldVerify, _tmpAddressType, _tmpTariffId, _tmpTariffCode, _tmpTariffGroup, _tmpIsPrimary)
                    _result.add(_item)
                }
                _result
            } finally {
                stmt.close()
            }
        }

    /**
     * Works like getAllUserNumbersWithData with descending id order, but the query runs without a
     * transaction.
     */
    override fun observeUserNumbersWithData(): Flow<List<UserNumberWithData>> =
        createFlow(database, false, arrayOf("UserNumberWithDataDb")) {
            val stmt = it.prepare("SELECT * FROM userNumberWithDataDb ORDER BY id DESC")
            try {
                readNumbersWithData(stmt)
            } finally {
                stmt.close()
            }
        }

    /**
     * All of SyncUserNumbersLambda's work runs in one transaction, so it commits or rolls back as
     * a unit.
     */
    override suspend fun syncUserNumbers(numbers: ArrayList<UserNumberEntity>) {
        performInTransactionSuspending(database, SyncUserNumbersLambda(this, numbers, null))
    }

    override suspend fun deleteAll() {
        // The flags false and true give a writable connection with the work wrapped in a
        // transaction.
        performSuspending(database, false, true, DeleteUserNumbersLambda())
    }

    /**
     * Read-only lookup outside a transaction that hands the id to UserNumberByIdLambda along with
     * this DAO.
     */
    override suspend fun getUserNumberById(id: Long): UserNumberEntity? =
        performSuspending(database, true, false, UserNumberByIdLambda(id, this))

    /**
     * Same pattern as getUserNumberById, keyed by the number string.
     */
    override suspend fun getUserNumberByNumber(number: String): UserNumberEntity? =
        performSuspending(database, true, false, UserNumberByNumberLambda(number, this))

    override suspend fun insertUserNumbers(numbers: List<UserNumberEntity>) {
        // Writable and transactional, so whatever the lambda writes for the list commits together.
        performSuspending(database, false, true, InsertUserNumbersLambda(this, numbers))
    }

    /**
     * One-shot read with no observation, run read-only and outside a transaction.
     */
    override suspend fun getUserNumbers(): List<UserNumberEntity> =
        performSuspending(database, true, false, UserNumbersLambda(this))

    /**
     * Observable form whose query and row mapping are delegated to UserNumbersFlowLambda, emitting
     * again on any UserNumberDb change.
     */
    override fun observeUserNumberChanges(): Flow<List<UserNumberEntity>> =
        createFlow(database, false, arrayOf("UserNumberDb"), UserNumbersFlowLambda(this))

    override suspend fun updateUserNumbers(numbers: ArrayList<UserNumberEntity>) {
        // Runs UpdateUserNumbersLambda over the given list on a writable connection inside a
        // transaction.
        performSuspending(database, false, true, UpdateUserNumbersLambda(this, numbers))
    }
 
    override suspend fun getPrimaryNumber(): UserNumberEntity? =
        performSuspending(database, true, false, PrimaryNumberLambda(this))

    override suspend fun deleteNumbers(numbers: List<UserNumberEntity>) {
        // Writable and transactional, and unlike the other lambdas here, DeleteNumbersLambda
        // receives only the list and not this DAO.
        performSuspending(database, false, true, DeleteNumbersLambda(numbers))
    }
}
