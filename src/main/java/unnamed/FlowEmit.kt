/*
 * Emits the value, then always throws EmitAbortException carrying owner.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.emit(value: T, owner: Any) {
    emit(value)
    throw EmitAbortException(owner)
}
