/*
 * Collects by handing the collector straight to the upstream flow, and a forwards its arguments
 * unchanged to ny6.d along with this wrapper.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowWrapper<T>(
    private val upstream: ly6<T>,
    owner: n67?
) : ky6<T>, qm2<T>, vx2<T> {
    override fun a(context: CoroutineContext, capacity: Int, policy: h10): qm2<T> =
        ny6.d(this, context, capacity, policy)

    override suspend fun collect(collector: rm2<T>) = upstream.collect(collector)
}
