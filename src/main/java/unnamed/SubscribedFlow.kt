/*
 * A shared flow that wraps each collector in a SafeFlowCollector together with the action. All
 * other members delegate to upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SubscribedFlow<T : Any?>(
    private val upstream: SharedFlow<T>,
    private val action: suspend FlowCollector<in T>.() -> Unit
) : SharedFlow<T> by upstream {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(SafeFlowCollector(collector, action))
    }
}
