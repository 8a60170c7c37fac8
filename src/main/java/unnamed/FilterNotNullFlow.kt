/*
 * Wraps a flow so that its collectors receive only non-null values, through
 * FilterNotNullCollector.
 */
package unnamed

class FilterNotNullFlow(
    val source: Flow2<Any?>,
) : Flow2<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterNotNullCollector(collector))
    }
}
