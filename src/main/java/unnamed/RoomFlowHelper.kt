/*
 * Builds the RoomFlow that re-runs block when the given tables change. It resolves table names to
 * ids through the invalidation tracker and turns tracker invalidations into a flow. When a
 * multi-instance client exists, it merges in that client's invalidations. It then buffers the
 * result and wraps it with the database, the transaction flag and block.
 */
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

internal object RoomFlowHelper {
    @Suppress("UNCHECKED_CAST")
    fun createFlow(
        database: AppDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: Function1<Any?, Any?>
    ): RoomFlow {
        val tracker: InvalidationTracker = database.invalidationTracker()
        val names = tableNames.copyOf(tableNames.size)
        val implementation = tracker.implementation
        val pair = implementation.validateTableNames(names)
        val resolvedNames = pair.first as Array<String>
        val tableIds = pair.second as IntArray
        var multiInstanceFlow: TableInvalidationFlow? = null
        val trackerBlock = InvalidationFlowCollector(implementation, tableIds, resolvedNames, null)
        var flow: Flow<Any?> = BlockFlow(trackerBlock)
        val client: MultiInstanceInvalidationClient? = tracker.multiInstanceInvalidationClient
        if (client != null) {
            val invalidated = client.invalidatedTables
            multiInstanceFlow = TableInvalidationFlow(invalidated, resolvedNames)
        }
        // With a client, the tracker flow and the client's invalidations are combined into one
        // flow; without one, flow stays the tracker flow alone.
        if (multiInstanceFlow != null) {
            val flows = arrayOf(flow, multiInstanceFlow)
            val concurrency = MergeDefaults.DEFAULT_CONCURRENCY
            val source = FlowArraySource(flows)
            flow = ChannelLimitedFlowMerge(source, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
        }
        // Whichever flow was chosen above is the one buffered and handed to RoomFlow.
        val buffered = AwaitHelper.buffer(flow, -1)
        return RoomFlow(buffered, database, inTransaction, block)
    }
}
