/*
 * Room access to the AppContactDb table behind the CallsRepository overrides. Each suspend
 * override runs raw SQL through CoroutinesRoomHelper.execute using the private write or query
 * helpers; writes pass false, true and reads pass true, false. The observe methods wrap a query in
 * createFlow, which runs it again whenever AppContactDb changes. Phone numbers live in one
 * semicolon-joined text column: the insert adapter joins them and query splits them back. Read
 * each override's SQL rather than its name.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow

/**
 * Writes and one-shot reads go through CoroutinesRoomHelper.execute; the observe methods return
 * flows.
 */
class ContactDao(val __db: RoomDatabase) : CallsRepository() {
    @JvmField
    public val converters: SemicolonListUtils = SemicolonListUtils()

    /**
     * INSERT OR REPLACE means a contact whose id already exists replaces the stored row. Both
     * saveCalls and updateCall use this adapter.
     */
    val __insertionAdapterOfAppContactDb: EntityInsertAdapter<AppContactDb> =
        object : EntityInsertAdapter<AppContactDb>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `AppContactDb` (`id`,`firstName`,`lastName`,`phoneNumbers`,`photoPath`,`isRemoteContact`,`canReceiveMessages`,`isSystem`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, value: AppContactDb) {
                // Bind indexes 1 to 8 follow the column order in createQuery. Nullable fields are
                // bound as NULL.
                statement.bindLong(1,value.id)
                if (value.firstName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2,value.firstName)
                }

                if (value.lastName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3,value.lastName)
                }

                // The numbers list becomes one text value from joinWithSemicolon, and query turns
                // it back with splitBySemicolon.
                statement.bindText(4,SemicolonListUtils.joinWithSemicolon(value.phoneNumbers))
                if (value.photoPath == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5,value.photoPath)
                }

                // Booleans are stored as 1 or 0, and query reads any nonzero value as true.
                statement.bindLong(6,(if (value.isRemoteContact) 1 else 0).toLong())
                statement.bindLong(7,(if (value.canReceiveMessages) 1 else 0).toLong())
                statement.bindLong(8,(if (value.isSystem) 1 else 0).toLong())
            }
        }

    public override suspend fun saveCalls(list: List<AppContactDb>): Unit {
        CoroutinesRoomHelper.execute(__db, { connection -> __insertionAdapterOfAppContactDb.insert(connection, list) }, false, true)
    }


    public override suspend fun fetchAccountStatus(): Unit {
        // Deletes every contact row.
        CoroutinesRoomHelper.execute(__db, { connection -> write(connection, "DELETE FROM AppContactDb") }, false, true)
    }

    public override suspend fun fetchCallHistory(): Unit {
        // Deletes only rows with isRemoteContact = 0, keeping the remote contacts.
        CoroutinesRoomHelper.execute(__db, { connection -> write(connection, "DELETE FROM AppContactDb WHERE isRemoteContact = 0") }, false, true)
    }

    /**
     * The Long id is bound through bindLong and deletes the row with that id.
     */
    public override suspend fun fetchCallById(id: Long): Unit =
        CoroutinesRoomHelper.execute(__db, { connection -> write(connection, "DELETE FROM AppContactDb WHERE id = ?", id) }, false, true)

    public override suspend fun fetchCallDetails(id: Long): AppContactDb? =
        CoroutinesRoomHelper.execute(__db, { connection -> query(connection, "SELECT * FROM AppContactDb WHERE id = ?", id).firstOrNull() }, true, false)

    /**
     * Both the column and the pattern are wrapped in semicolons so that only a whole entry
     * matches. For example, stored "111;222" becomes ";111;222;", which matches number "222" but
     * not "22".
     */
    public override suspend fun fetchContactByNumber(number: String): AppContactDb? =
        CoroutinesRoomHelper.execute(__db, { connection ->
            query(connection, "SELECT * FROM AppContactDb WHERE ';' || phoneNumbers || ';' LIKE '%;' || ? || ';%' LIMIT 1", number).firstOrNull()
        }, true, false)

    /**
     * Emits the first row whose id equals the given text, and emits again after every change to
     * AppContactDb.
     */
    public override fun observeCallsByNumber(number: String): Flow<AppContactDb?> {
        val _tablesAndViews = arrayOf("AppContactDb")
        return createFlow(__db, false, _tablesAndViews,
            { connection -> query(connection, "SELECT * FROM AppContactDb WHERE id = ?", number).firstOrNull() })
    }

    @Suppress("UNCHECKED_CAST")
    public override fun observeCalls(): Flow<List<AppContactDb>> {
        val _tablesAndViews = arrayOf("AppContactDb")
        // Rows are read by AppContactLoader, and its result is cast unchecked to a list.
        return createFlow(__db, false, _tablesAndViews) { connection -> AppContactLoader(this).invoke(connection) as List<AppContactDb> }
    }

    public override suspend fun updateCall(contact: AppContactDb): Unit {
        // Upserts one contact through the same REPLACE adapter.
        CoroutinesRoomHelper.execute(__db, { connection -> __insertionAdapterOfAppContactDb.insert(connection, contact) }, false, true)
    }

    /**
     * Only selects rows and deletes nothing. It matches the number anywhere in the joined text, so
     * "22" finds "111;222".
     */
    public override suspend fun deleteCallsByNumber(number: String): List<AppContactDb> =
        CoroutinesRoomHelper.execute(__db, { connection ->
            query(connection, "SELECT * FROM AppContactDb WHERE phoneNumbers LIKE '%' || ? || '%'", number)
        }, true, false)

    /**
     * Searches by full name or number; the flag only changes how strict the match is.
     */
    public override suspend fun setCallBlocked(
        number: String,
        blocked: Boolean,
    ): List<AppContactDb> = CoroutinesRoomHelper.execute(__db, { connection ->
        // The name is first and last name joined by a space; numbers are matched one by one.
        val pattern = if (blocked) number else "%$number%"
        // With blocked true, the pattern has no wildcards, so it matches the whole name or a whole
        // number entry. With blocked false, "%An%" finds "Anna Lee", and the number clause matches
        // a substring of any entry.
        query(connection, "SELECT * FROM AppContactDb WHERE TRIM(IFNULL(firstName, '') || ' ' || IFNULL(lastName, '')) LIKE ? " +
            "OR ';' || phoneNumbers || ';' LIKE '%;' || ? || ';%'", pattern, pattern)
    }, true, false)

    /** Runs one writing statement, its arguments bound in order. */
    private fun write(connection: SQLiteConnection, sql: String, vararg args: Any) {
        // use closes the statement even if step throws.
        connection.prepare(sql).use { statement ->
            bindAll(statement, args)
            // One step is enough for a statement that returns no rows.
            statement.step()
        }
    }

    /** Runs one query over AppContactDb and reads its rows, as the generated loader does. */
    private fun query(connection: SQLiteConnection, sql: String, vararg args: Any): List<AppContactDb> {
        // The finally block closes the statement on both a normal return and an exception.
        val statement = connection.prepare(sql)
        try {
            bindAll(statement, args)
            // Column indexes are looked up by name once. A SELECT missing any of these columns
            // throws, so every query here selects all columns.
            val id = getColumnIndexOrThrow(statement, "id")
            val firstName = getColumnIndexOrThrow(statement, "firstName")
            val lastName = getColumnIndexOrThrow(statement, "lastName")
            val phoneNumbers = getColumnIndexOrThrow(statement, "phoneNumbers")
            val photoPath = getColumnIndexOrThrow(statement, "photoPath")
            val isRemoteContact = getColumnIndexOrThrow(statement, "isRemoteContact")
            val canReceiveMessages = getColumnIndexOrThrow(statement, "canReceiveMessages")
            val isSystem = getColumnIndexOrThrow(statement, "isSystem")
            val result = ArrayList<AppContactDb>()
            // step returns true once for each result row, then false.
            while (statement.step()) {
                result.add(AppContactDb(
                    statement.getLong(id),
                    if (statement.isNull(firstName)) null else statement.getText(firstName),
                    if (statement.isNull(lastName)) null else statement.getText(lastName),
                    SemicolonListUtils.splitBySemicolon(statement.getText(phoneNumbers)),
                    if (statement.isNull(photoPath)) null else statement.getText(photoPath),
                    statement.getLong(isRemoteContact) != 0L,
                    statement.getLong(canReceiveMessages) != 0L,
                    statement.getLong(isSystem) != 0L,
                ))
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Bind indexes start at 1. A Long is bound as an integer and any other argument as its
     * toString text, so an Int 5 is bound as "5".
     */
    private fun bindAll(statement: SQLiteStatement, args: Array<out Any>) {
        args.forEachIndexed { index, arg ->
            when (arg) {
                is Long -> statement.bindLong(index + 1, arg)
                else -> statement.bindText(index + 1, arg.toString())
            }
        }
    }
}
