/*
 * Forwards each value downstream; if downstream throws, it stores the exception in
 * exceptionHandler, then rethrows it unchanged.
 */
package unnamed

internal class CatchingFlowCollector<T>(
    val downstream: FlowCollector<T>,
    val exceptionHandler: LatestJobHolder<Throwable>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            exceptionHandler.value = e
            throw e
        }
    }
}
