/*
 * A Closeable handle to a SQLite database that covers queries, updates, transactions, compiled
 * statements, raw SQL execution and maintenance through vacuum and checkpoint.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import java.io.Closeable

interface SqlDatabase : Closeable {
    fun update(values: ContentValues, whereArgs: Array<Any>?): Int
    val isReadOnly: Boolean
    fun query(query: SqlQuery): Cursor
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun inTransaction(): Boolean
    fun isWalEnabled(): Boolean
    val isOpen: Boolean
    fun compileStatement(sql: String): SQLiteStatementWrapper
    @Throws(SQLException::class)
    fun execute(bindArgs: Array<Any>)
    @Throws(SQLException::class)
    fun execSQL(sql: String)
    fun vacuum()
    fun checkpoint()
    fun release()
    /**
     * Unless an implementation overrides it, closeAll only calls release.
     */
    fun closeAll() = this.release()
}
