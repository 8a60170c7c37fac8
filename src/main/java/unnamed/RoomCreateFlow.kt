/*
 * On each upstream set of strings, RoomFlowCollector passes database, mapper and inTransaction to
 * TaskAwaiter.performSuspending and emits whatever it returns.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomCreateFlow(
    @JvmField val upstream: Flow<Set<String>>,
    @JvmField val database: RoomDatabase,
    @JvmField val inTransaction: Boolean,
    @JvmField val mapper: (Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RoomFlowCollector<Any?>(collector, database, inTransaction, mapper))
    }
}
