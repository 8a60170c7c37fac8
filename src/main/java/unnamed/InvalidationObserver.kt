/*
 * Receives notice when one table or several tables are invalidated.
 */
package unnamed

interface InvalidationObserver {

    fun onTableInvalidated(table: String)

    fun onTablesInvalidated(tableInvalidated: Map<String, Any>)
}
