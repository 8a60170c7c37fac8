/*
 * Ignores the contents of each emitted set; every emission, even null, triggers a fresh
 * TaskAwaiter.performSuspending call whose result goes downstream.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.FlowCollector

class RoomFlowCollector<T>(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val database: RoomDatabase,
    @JvmField val inTransaction: Boolean,
    @JvmField val mapper: (Any?) -> Any?
) : FlowCollector<Set<String>?> {

    override suspend fun emit(value: Set<String>?) {
        collector.emit(TaskAwaiter.performSuspending(database, mapper, true, inTransaction))
    }
}
