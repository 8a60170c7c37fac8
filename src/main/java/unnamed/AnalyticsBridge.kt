/*
 * Forwards log messages and table invalidation callbacks, single or batched, unchanged to the
 * wrapped analytics tracker.
 */
package unnamed

class AnalyticsBridge(private val tracker: AnalyticsService) : InvalidationObserver, LogSink {

    override fun write(message: String) {
        tracker.write(message)
    }

    override fun onTableInvalidated(tableName: String) {
        tracker.invalidate(tableName)
    }

    override fun onTablesInvalidated(tables: Map<String, Any?>) {
        tracker.invalidateAll(tables)
    }
}
