/*
 * Flow collector that skips values while predicate holds, then forwards every later value without
 * testing again, with state recording the switch.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DropWhileCollector<T>(
    val state: BooleanValue,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when {
            state.value -> downstream.emit(value)
            predicate(value) -> return
            else -> {
                state.value = true
                downstream.emit(value)
            }
        }
    }
}
