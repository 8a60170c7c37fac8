/*
 * Forwards values to a downstream collector and counts each one in a shared CountHolder. The
 * incremented count decides whether a value goes through emitSuspending with the controller or
 * straight to downstream.emit.
 */
package unnamed

class FlowTake<T>(
    private val counter: CountHolder,
    private val downstream: FlowCollector<T>,
    private val controller: Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The counter is incremented before the comparison, so the first value is counted too.
        if (++counter.count >= 1) {
            // limit of one value reached
            return emitSuspending(downstream, value, controller)
        }
        return downstream.emit(value)
    }
}
