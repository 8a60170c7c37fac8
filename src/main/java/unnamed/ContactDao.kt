package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement

/**
 * Writes and one-shot reads go through CoroutinesRoomHelper.execute; the observe methods return
 * flows.
 */
class ContactDao(val __db: AppDatabase) : CallsRepository() {
    public val converters: SemicolonListUtils = SemicolonListUtils()

    /**
     * The 8 must match the number of placeholders in the insert query.
     */
    val __insertionAdapterOfAppContactDb: EntityInsertAdapter<AppContactDb> =
        object : EntityInsertAdapter<AppContactDb>() {
            // INSERT OR REPLACE overwrites a row with the same id instead of failing on the
            // conflict.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `AppContactDb` (`id`,`firstName`,`lastName`,`phoneNumbers`,`photoPath`,`isRemoteContact`,`canReceiveMessages`,`isSystem`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, value: AppContactDb) {
                // Indexes are 1-based and follow the column order in the query.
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

                // All phone numbers go into one text column, joined by converters; this column is
                // never bound as null.
                statement.bindText(4,SemicolonListUtils.joinWithSemicolon(value.phoneNumbers))
                if (value.photoPath == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5,value.photoPath)
                }

                // SQLite has no boolean type, so flags are stored as 1 or 0.
                statement.bindLong(6,(if (value.isRemoteContact) 1 else 0).toLong())
                statement.bindLong(7,(if (value.canReceiveMessages) 1 else 0).toLong())
                statement.bindLong(8,(if (value.isSystem) 1 else 0).toLong())
            }
        }

    public override suspend fun saveCalls(list: ArrayList<AppContactDb>): Unit {
        CoroutinesRoomHelper.execute(__db, SaveCallsBlock(this, list), false, true)
    }


    public override suspend fun fetchAccountStatus(): Unit {
        CoroutinesRoomHelper.execute(__db, AccountStatusBlock(0), false, true)
    }

    public override suspend fun fetchCallHistory(): Unit {
        CoroutinesRoomHelper.execute(__db, CallHistoryBlock(), false, true)
    }

    public override suspend fun fetchCallById(id: Long): Any? =
        CoroutinesRoomHelper.execute(__db, CallByIdBlock(id), false, true)

    public override suspend fun fetchCallDetails(id: Long): Any? =
        CoroutinesRoomHelper.execute(__db, CallDetailsBlock(id, this), true, false)

    public override suspend fun fetchContactByNumber(number: String): Any? =
        CoroutinesRoomHelper.execute(__db, ContactByNumberBlock(number, this), true, false)

    public override fun observeCallsByNumber(number: String): RoomCreateFlow<*> {
        // Only AppContactDb is listed, so the flow reacts to changes in that table alone; any
        // other table a query reads must be added here.
        val _tablesAndViews = arrayOf("AppContactDb")
        return createFlow(__db, false, _tablesAndViews,
            ObserveCallsByNumberBlock(number, this))
    }

    public override fun observeCalls(): RoomCreateFlow<*> {
        val _tablesAndViews = arrayOf("AppContactDb")
        return createFlow(__db, false, _tablesAndViews, AppContactLoader(this))
    }

    public override suspend fun updateCall(contact: AppContactDb): Unit {
        CoroutinesRoomHelper.execute(__db, UpdateCallBlock(this, contact), false, true)
    }

    public override suspend fun deleteCallsByNumber(number: String): Any? =
        CoroutinesRoomHelper.execute(__db, DeleteCallsBlock(number, this), true, false)

    public override suspend fun setCallBlocked(
        number: String,
        blocked: Boolean,
    ): Any? = CoroutinesRoomHelper.execute(__db,
        SetCallBlockedBlock(blocked, number, this), true, false)
}
