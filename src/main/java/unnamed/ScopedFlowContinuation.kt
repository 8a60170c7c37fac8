/*
 * Runs block in a fresh coroutineScope with this collector, returning only after its children
 * finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.scopedFlow(
    block: suspend CoroutineScope.(FlowCollector<*>) -> Unit
): Unit = coroutineScope {
    block(this@scopedFlow)
}
