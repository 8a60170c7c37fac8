/*
 * Wraps an SQLiteStatement as a SupportStatement and adds no members beyond those of the program
 * wrapper.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SQLiteStatementWrapper(private val delegate: SQLiteStatement) : SQLiteProgramWrapper(delegate),
    SupportStatement {
}
