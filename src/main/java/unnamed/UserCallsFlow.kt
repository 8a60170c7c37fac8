/*
 * Maps each call-log list from upstream to user call records for one user id, keeping their order;
 * every collect starts a new upstream collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserCallsFlow(
    private val upstream: Flow<List<CallLogEntry>>,
    private val mapper: RecentsRepositoryImpl,
    private val userId: String,
) : Flow<List<UserCall>> {
    override suspend fun collect(collector: FlowCollector<List<UserCall>>) {
        upstream.collect { list ->
            collector.emit(list.map { call ->
                mapper.toCallRecord(call, userId)
            })
        }
    }
}
