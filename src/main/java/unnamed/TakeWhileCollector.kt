/*
 * Forwards values downstream while the predicate holds and ends collection at the first value that
 * fails it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

private class TakeWhileCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!predicate(value))
            // The failing value is not emitted downstream.
            throw AbortFlowException(this)
        downstream.emit(value)
    }
}
