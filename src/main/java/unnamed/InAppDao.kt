package unnamed

import androidx.room.RoomDatabase

class InAppDao(
    database: RoomDatabase
) : InAppDbDao() {

    val __db: RoomDatabase = database

    val __insertionAdapterOfInAppDbRecord: InsertStatementAdapter<InAppDbRecord> = InAppDbInsertionAdapter(8)

    override suspend fun fetchItems() {
        execute(__db, false, true, FetchItemsCollector())
    }

    override suspend fun run(list: ArrayList<InAppDbRecord>) {
        // The inherited run executes inside one transaction, so a failure partway leaves none of
        // its writes applied.
        performInTransaction(__db) {
            super.run(list)
        }
    }

    override fun getScope(): Flow2 {
        // The flow is tied to the InAppDb table, so writes to that table make it query again.
        val _tables: Array<String> = arrayOf("InAppDb")
        val __flow: ScopeCollector = ScopeCollector()
        return RoomFlowBuilder.createFlow(__db, false, _tables, __flow)
    }

    override suspend fun processItems(list: List<InAppDbRecord>) {
        execute(__db, false, true, ProcessItemsCollector(this@InAppDao, list))
    }
}
