/*
 * Forwards each non-null value to the downstream collector and silently skips nulls.
 */
package unnamed

class FilterNotNullCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
