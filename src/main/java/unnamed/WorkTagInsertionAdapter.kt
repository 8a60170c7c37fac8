/*
 * Binds a WorkTag's tag and work spec id to the insert's two placeholders. INSERT OR IGNORE skips
 * a row that would violate a table constraint instead of failing.
 */
package unnamed

internal class WorkTagInsertionAdapter(capacity: Int) :
    StatementAdapter(capacity) {
    override fun bind(statement: SQLiteStatement2, entity: Any?) {
        // The entity must be a WorkTag, or the cast throws.
        val workTag = entity as WorkTag
        statement.bindText(1, workTag.tag)
        statement.bindText(2, workTag.workSpecId)
    }

    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
}
