/*
 * Contract for a prepared SQLite statement: bind parameters by index, advance rows with step, read
 * the current row's columns, then reset or clear bindings to reuse it.
 */
package unnamed

public interface SqliteStatement : AutoCloseable {
  /**
   * Reads column 0 as a long and treats any nonzero value as true.
   */
  public fun getBoolean(): Boolean = getLong(0) != 0L

  public fun bindBlob(index: Int, value: ByteArray)
  public fun bindDouble(index: Int, value: Double)
  public fun bindLong(index: Int, value: Long)
  public fun bindText(index: Int, value: String)
  public fun bindNull(index: Int)
  public fun getBlob(index: Int): ByteArray
  public fun getDouble(index: Int): Double
  public fun getLong(index: Int): Long
  public fun getText(index: Int): String
  public fun isNull(index: Int): Boolean
  public fun getColumnCount(): Int
  public fun getColumnName(index: Int): String

  public fun step(): Boolean

  public fun reset()
  public fun clearBindings()
}
