/*
 * Implements Registry2 over AppDatabase for SystemIdInfo rows. Each method runs a lambda object
 * through blockingExecuteAndReturn: reads pass read-only without a transaction, and writes pass
 * writable inside one. Inserts go through SystemIdInfoInsertAdapter, whose statement replaces a
 * conflicting row.
 */
package unnamed

class SystemIdInfoDaoImpl(
    val database: AppDatabase
) : Registry2 {

    val insertAdapter = SystemIdInfoInsertAdapter()

    // Arguments after the database: read-only, in transaction
    override fun getNames(): List<String> =
        blockingExecuteAndReturn(database, true, false, ConnectionLambdaGroup(1))

    override fun findByIdAndName(id: Int, name: String): SystemIdInfo? =
        blockingExecuteAndReturn(database, true, false, SystemIdInfoQuery(name, id))

    override fun register(info: SystemIdInfo) {
        blockingExecuteAndReturn(database, false, true, SystemIdInfoInsert(this, info))
    }

    override fun unregister(name: String) {
        blockingExecuteAndReturn(database, false, true, StringConnectionLambdaGroup(name, 1))
    }

    class SystemIdInfoInsertAdapter(size: Int = 8) : CoroutineElement(size) {

        override fun createQuery(): String = "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"

        /**
         * Parameters are 1-based in column order, and the cast throws if value is not a
         * SystemIdInfo.
         */
        override fun insertObject(statement: SqliteStatement, value: Any?) {
            val obj = value as SystemIdInfo
            statement.bindText(1, obj.workSpecId)
            statement.bindLong(2, obj.generation.toLong())
            statement.bindLong(3, obj.systemId.toLong())
        }
    }
}
