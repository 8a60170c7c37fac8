/*
 * Collects upstream through an interceptor built with a fresh flag, the caller's collector and the
 * block.
 */
package unnamed

class TransformingFlow(
    private val upstream: Flow2,
    private val block: suspend (FlowCollector) -> Unit,
) : Flow2 {
    override suspend fun collect(collector: FlowCollector) {
        val flag = BooleanValue()
        val interceptor = OnInterceptJvmKt(flag, collector, block)
        upstream.collect(interceptor)
    }
}
