/*
 * Drops emissions while the shared count is below one, incrementing it each time, and forwards
 * everything after that downstream; from zero, only the first value is dropped.
 */
package unnamed

class DropFlowCollector<T>(
    val limit: CountHolder,
    val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (limit.count<1) {
            limit.count++
        } else {
            downstream.emit(value)
        }
    }
}
