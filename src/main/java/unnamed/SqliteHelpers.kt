/*
 * execute runs one statement to its first step and closes it. throwSqlError always throws
 * SQLException.
 */
package unnamed

import android.database.SQLException

object SqliteHelpers {

    fun execute(db: SqliteConnection, sql: String) {
        db.prepare(sql).use { it.step() }
    }

    fun throwSqlError(errorCode: Int, message: String?): Nothing {
        throw SQLException("Error code: $errorCode, message: $message")
    }
}
