/*
 * A flow collector that throws its stored throwable as soon as any value is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlow(
    private val throwable: Throwable
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        throw throwable
    }
}
