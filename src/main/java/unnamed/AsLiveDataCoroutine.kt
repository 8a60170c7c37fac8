/*
 * Re-emits each value from the flow into this collector, in arrival order.
 */
package unnamed

private suspend fun <T> ValueCollector<T>.asLiveDataCoroutine(flow: Flow2<T>) {
    flow.collect { value ->
        emit(value)
    }
}
