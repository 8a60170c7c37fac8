/*
 * On each database open, deletes workspec rows in states 2, 3 or 5 whose retention ended more than
 * a day ago. A row is kept if any dependent row is outside those states.
 */
package unnamed

internal class WorkSpecPruneCallback(private val clock: Clock) : AppDatabase.Callback() {
    override fun onOpen(managedDataStore: SqlDatabase) {
        managedDataStore.beginTransaction()
        try {
            // 86400000 ms is 24 hours. If now is 100000000, the cutoff is 13600000.
            managedDataStore.execSQL(
                "DELETE FROM workspec " + "WHERE state IN (2, 3, 5) " + "AND (last_enqueue_time + minimum_retention_duration) < " + (clock.currentTimeMillis() - 86400000L) + " " + "AND (SELECT COUNT(*)=0 FROM dependency WHERE " + "    prerequisite_id=id AND " + "    work_spec_id NOT IN " + "        (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
            )
            // Without this call, endTransaction rolls the delete back.
            managedDataStore.setTransactionSuccessful()
        } finally {
            // The finally block ends the transaction even when execSQL throws.
            managedDataStore.endTransaction()
        }
    }
}
