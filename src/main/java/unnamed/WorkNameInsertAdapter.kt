/*
 * Supplies the insert SQL for WorkName and binds a KeyValue's key to name and its value to
 * work_spec_id.
 */
package unnamed

internal class WorkNameInsertAdapter(variant: Int) : InsertAdapter<KeyValue>(variant) {
    /**
     * OR IGNORE makes rows that break a uniqueness constraint be skipped rather than fail.
     */
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
    }

    /**
     * SQLite bind indexes start at 1.
     */
    override fun bind(statement: SqliteStatement, entity: KeyValue) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.value)
    }
}
