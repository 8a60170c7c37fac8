/*
 * Room data access object for the CurrentUserDb table. Two adapters turn an entity into statement
 * parameters, one for insert-or-replace and one for an update matched by id. The overridden
 * ItemsSource methods hand callable objects to Room: createFlow for observed reads that run again
 * when CurrentUserDb changes, and performSuspending for one-off suspending work. The callables
 * receive this DAO, so they can reach the database, the adapters and the converters.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class UserDao(database: RoomDatabase) : ItemsSource() {

    val database: RoomDatabase = database

    /**
     * Parameter numbers in bind follow the column order in createQuery; nullif(?, 0) turns an id
     * of 0 into NULL, and OR REPLACE replaces a row whose key conflicts rather than failing.
     */
    @JvmField
    val insertAdapter: EntityInsertAdapter<CurrentUserDb> =
        object : EntityInsertAdapter<CurrentUserDb>() {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `CurrentUserDb` (`id`,`email`,`credits`,`status`,`authProvider`,`freeNumbers`,`boughtPhoneNumbers`,`callRecordingsEnabled`,`availableNumbersLeft`,`isDoNotDisturbEnabled`,`isWorkingDays`,`timeZoneSeconds`,`timeZoneIdentifier`,`businessHours`,`isCaptchaVerified`,`isFraud`,`fraudValue`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SQLiteStatement, entity: CurrentUserDb) {
                val id = entity.id
                // The id is bound exactly as given; the SQL itself maps 0 to NULL.
                statement.bindLong(1, id)

                val email = entity.email
                // Each nullable text field binds NULL when it is null.
                email?.let { statement.bindText(2, it) } ?: statement.bindNull(2)

                val credits = entity.credits
                statement.bindLong(3, credits.toLong())

                val statusConverter = this@UserDao.creditsConverter
                val status = entity.status
                // status is stored as its numeric code.
                statement.bindLong(4, status.code.toLong())

                val authProvider = entity.authProvider
                authProvider?.let { statement.bindText(5, it) } ?: statement.bindNull(5)

                statement.bindLong(6, entity.freeNumbers.toLong())

                // Booleans are stored as 1 or 0, e.g. true binds 1.
                val boughtPhoneNumbers: Long = if (entity.boughtPhoneNumbers) 1 else 0
                statement.bindLong(7, boughtPhoneNumbers)

                val callRecordingsEnabled: Long = if (entity.callRecordingsEnabled) 1 else 0
                statement.bindLong(8, callRecordingsEnabled)

                statement.bindLong(9, entity.availableNumbersLeft.toLong())

                val doNotDisturbEnabled: Long = if (entity.isDoNotDisturbEnabled) 1 else 0
                statement.bindLong(10, doNotDisturbEnabled)

                val workingDays: Long = if (entity.isWorkingDays) 1 else 0
                statement.bindLong(11, workingDays)

                statement.bindLong(12, entity.timeZoneSeconds.toLong())

                val timeZoneIdentifier = entity.timeZoneIdentifier
                timeZoneIdentifier?.let { statement.bindText(13, it) } ?: statement.bindNull(13)

                val listConverter = this@UserDao.stringListConverter
                val businessHours = entity.businessHours
                // businessHours is stored as a single text value built by
                // JsonListConverter.joinWithSemicolon.
                statement.bindText(14, JsonListConverter.joinWithSemicolon(businessHours))

                val captchaVerified: Long = if (entity.isCaptchaVerified) 1 else 0
                statement.bindLong(15, captchaVerified)

                val fraud: Long = if (entity.isFraud) 1 else 0
                statement.bindLong(16, fraud)

                statement.bindLong(17, entity.fraudValue.toLong())

                val userId = entity.userId
                if (userId != null) {
                    // userId is nullable and binds NULL when absent.
                    statement.bindLong(18, userId)
                } else {
                    statement.bindNull(18)
                }
            }
        }

    /**
     * Binds the same 18 values in the same order as the insert, plus parameter 19 for the WHERE
     * clause; OR ABORT aborts the statement on a constraint conflict instead of replacing a row.
     */
    val updateAdapter: EntityDeleteOrUpdateAdapter<CurrentUserDb> =
        object : EntityDeleteOrUpdateAdapter<CurrentUserDb>() {

            override fun createQuery() =
                    "UPDATE OR ABORT `CurrentUserDb` SET `id` = ?,`email` = ?,`credits` = ?,`status` = ?,`authProvider` = ?,`freeNumbers` = ?,`boughtPhoneNumbers` = ?,`callRecordingsEnabled` = ?,`availableNumbersLeft` = ?,`isDoNotDisturbEnabled` = ?,`isWorkingDays` = ?,`timeZoneSeconds` = ?,`timeZoneIdentifier` = ?,`businessHours` = ?,`isCaptchaVerified` = ?,`isFraud` = ?,`fraudValue` = ?,`userId` = ? WHERE `id` = ?"


            override fun bind(statement: SQLiteStatement, entity: CurrentUserDb) {
                val id = entity.id
                statement.bindLong(1, id)
                val email = entity.email
                if (email != null) {
                    statement.bindText(2, email)
                } else {
                    statement.bindNull(2)
                }
                statement.bindLong(3, entity.credits.toLong())
                val statusConverter = this@UserDao.creditsConverter
                val status = entity.status
                statement.bindLong(4, status.code.toLong())
                val authProvider = entity.authProvider
                if (authProvider != null) {
                    statement.bindText(5, authProvider)
                } else {
                    statement.bindNull(5)
                }
                statement.bindLong(6, entity.freeNumbers.toLong())
                val boughtPhoneNumbers: Long = if (entity.boughtPhoneNumbers) 1 else 0
                statement.bindLong(7, boughtPhoneNumbers)
                val callRecordingsEnabled: Long = if (entity.callRecordingsEnabled) 1 else 0
                statement.bindLong(8, callRecordingsEnabled)
                statement.bindLong(9, entity.availableNumbersLeft.toLong())
                val doNotDisturbEnabled: Long = if (entity.isDoNotDisturbEnabled) 1 else 0
                statement.bindLong(10, doNotDisturbEnabled)
                val workingDays: Long = if (entity.isWorkingDays) 1 else 0
                statement.bindLong(11, workingDays)
                statement.bindLong(12, entity.timeZoneSeconds.toLong())
                val timeZoneIdentifier = entity.timeZoneIdentifier
                if (timeZoneIdentifier != null) {
                    statement.bindText(13, timeZoneIdentifier)
                } else {
                    statement.bindNull(13)
                }
                val listConverter = this@UserDao.stringListConverter
                val businessHours = entity.businessHours
                val joinedBusinessHours = JsonListConverter.joinWithSemicolon(businessHours)
                statement.bindText(14, joinedBusinessHours)
                val captchaVerified: Long = if (entity.isCaptchaVerified) 1 else 0
                statement.bindLong(15, captchaVerified)
                val fraud: Long = if (entity.isFraud) 1 else 0
                statement.bindLong(16, fraud)
                statement.bindLong(17, entity.fraudValue.toLong())
                val userId = entity.userId
                if (userId != null) {
                    statement.bindLong(18, userId)
                } else {
                    statement.bindNull(18)
                }
                // Parameter 19 reuses the entity's own id, so the matched row is the one whose id
                // equals the id being written, and the id cannot change through this adapter.
                statement.bindLong(19, id)
            }
        }

    /**
     * createFlow runs CurrentUserQuery again whenever the CurrentUserDb table is invalidated;
     * false means the query does not run inside a transaction.
     */
    override fun getUiState(): Flow<CurrentUserDb?> {
        val tableNames = arrayOf("CurrentUserDb")
        val callable = CurrentUserQuery(this)
        @Suppress("UNCHECKED_CAST")
        return createFlow(database, false, tableNames, callable) as Flow<CurrentUserDb?>
    }

    override suspend fun fetchItems() {
        val callable = FetchItemsCallable(0)
        // The flags are read-only false and in-transaction true, so the callable runs as a write
        // inside one transaction.
        performSuspending(this.database, false, true, callable)
    }

    override suspend fun loadNext(): CurrentUserDb? {
        val callable = CurrentUserLoader(this)
        // Read-only and outside a transaction; the cast relies on the callable returning a
        // CurrentUserDb or null.
        return performSuspending(database, true, false, callable) as CurrentUserDb?
    }

    override suspend fun updateItem(item: CurrentUserDb) {
        val callable = ModelUpdater(this, item)
        // Runs as a write inside a transaction, the same mode as fetchItems and applyFilter.
        performSuspending(this.database, false, true, callable)
    }

    override fun getEvents(): Flow<CurrentUserDb?> {
        val tableNames = arrayOf("CurrentUserDb")
        val callable = GetEventsCallable(0)
        // Observes the same table as getUiState but with GetEventsCallable, so both flows emit
        // again after any change to CurrentUserDb.
        return createFlow(database, false, tableNames, callable)
    }

    override suspend fun applyFilter(item: CurrentUserDb) {
        val callable = ApplyFilterCallable(this, item)
        performSuspending(this.database, false, true, callable)
    }

    /**
     * Both adapters read this through this@UserDao only when a statement is bound, after
     * construction, so declaring it after them leaves it set by then.
     */
    @JvmField
    val creditsConverter = StatusMapper()
    @JvmField
    val stringListConverter = JsonListConverter()
}
