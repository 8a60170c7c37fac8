/*
 * Room data access for InAppDb rows: fetch and process calls run as suspending database work, and
 * getScope gives a Flow that emits again whenever the InAppDb table changes.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class InAppDao(
    database: RoomDatabase
) : SuspendingCollector() {

    val __db: RoomDatabase = database

    /**
     * Rows from this adapter are written with INSERT OR REPLACE, so a row whose key already exists
     * replaces the stored row.
     */
    val __insertionAdapterOfInAppDbRecord: EntityInsertAdapter<InAppDb> = InAppDbInsertionAdapter(8)

    override suspend fun fetchItems() {
        performSuspending(__db, false, true, FetchItemsCollector())
    }

    override suspend fun run(list: List<InAppDb>) {
        // The superclass work runs inside one transaction, so its writes commit or roll back
        // together.
        performInTransactionSuspending(__db) {
            super.run(list)
        }
    }

    override fun getScope(): Flow<List<InAppDb>> {
        // Only InAppDb is observed; writes to other tables do not cause a new emission.
        val _tables: Array<String> = arrayOf("InAppDb")
        val __flow: ScopeCollector = ScopeCollector()
        return createFlow(__db, false, _tables, __flow)
    }

    override suspend fun processItems(list: List<InAppDb>) {
        performSuspending(__db, false, true, ProcessItemsCollector(this@InAppDao, list))
    }
}
