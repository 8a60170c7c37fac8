/*
 * Three callbacks run on a SQLiteConnection for the InAppDb table: one clears it, one inserts rows
 * through the DAO's insertion adapter, and one reads every row back. The two that prepare a
 * statement close it in finally, so it is released even when stepping throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/** The statements of InAppDao, each run on the connection Room hands it. */

/** Deletes every stored in-app offer. */
class FetchItemsCollector : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM InAppDb")
        try {
            // A DELETE yields no rows, so a single step runs it.
            statement.step()
        } finally {
            statement.close()
        }
    }
}

/** Inserts [items] through the DAO's insert adapter. */
class ProcessItemsCollector(
    private val dao: InAppDao,
    private val items: List<InAppDb>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.__insertionAdapterOfInAppDbRecord.insert(connection, items)
    }
}

/** Reads every stored in-app offer. */
class ScopeCollector : (SQLiteConnection) -> List<InAppDb> {
    override fun invoke(connection: SQLiteConnection): List<InAppDb> {
        val statement = connection.prepare("SELECT * FROM InAppDb")
        try {
            // Indices are looked up by column name once, before the loop, so a missing column
            // throws before any row is read.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val codeIndex = getColumnIndexOrThrow(statement, "code")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val trialDaysIndex = getColumnIndexOrThrow(statement, "trialDays")
            val productIndex = getColumnIndexOrThrow(statement, "product")
            val tariffGroupIndex = getColumnIndexOrThrow(statement, "tariffGroup")
            val result = mutableListOf<InAppDb>()
            // step returns true while a row is available, so an empty table gives an empty list.
            while (statement.step()) {
                // Integer columns are read as Long and narrowed with toInt, and a null product
                // column becomes null.
                result.add(
                    InAppDb(
                        id = statement.getLong(idIndex),
                        code = statement.getText(codeIndex),
                        type = statement.getLong(typeIndex).toInt(),
                        trialDays = statement.getLong(trialDaysIndex).toInt(),
                        product = if (statement.isNull(productIndex)) null else statement.getText(productIndex),
                        tariffGroup = statement.getLong(tariffGroupIndex).toInt(),
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
