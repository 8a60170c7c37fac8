/*
 * Backs SuspendingProcessor's hooks for UserPurchaseDb rows with Room tasks on database. getSource
 * streams query results as a Flow; loadAll reads inside a read-only transaction. fetch and apply
 * run their tasks outside a transaction, while process wraps InsertPurchasesTask in one.
 * replaceAll reaches the base-class process.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

class UserPurchaseDao(
    val database: RoomDatabase
) : SuspendingProcessor<UserPurchaseDb>() {

    val insertAdapter = UserPurchaseInsertAdapter(8)

    override suspend fun fetch() {
        CoroutinesRoomHelper.execute(
            database,
            InsertPurchaseTask(),
            inTransaction = false,
            isReadOnly = false
        )
    }

    override fun getSource(): Flow<List<UserPurchaseDb>> {
        // The flow re-runs UserPurchaseQuery whenever the UserPurchaseDb table is invalidated;
        // false runs it outside a transaction.
        return createFlow(
            database,
            false,
            arrayOf("UserPurchaseDb"),
            UserPurchaseQuery()
        )
    }

    override suspend fun process(data: ArrayList<UserPurchaseDb>) {
        // The task runs in one transaction, so its writes are committed together or rolled back
        // together.
        CoroutinesRoomHelper.executeInTransaction(database, InsertPurchasesTask(this, data, null))
    }

    override suspend fun loadAll(): List<UserPurchaseDb> {
        return CoroutinesRoomHelper.execute(
            database,
            SelectPurchasesTask(),
            inTransaction = true,
            isReadOnly = true
        )
    }

    override suspend fun apply(data: List<UserPurchaseDb>) {
        // DeletePurchaseTask is given the rows to delete and this DAO.
        CoroutinesRoomHelper.execute(
            database,
            DeletePurchaseTask(this, data),
            inTransaction = false,
            isReadOnly = false
        )
    }

    /** The delete and the inserts of process, for the transaction it opens. */
    internal suspend fun replaceAll(data: ArrayList<UserPurchaseDb>) = super.process(data)
}
