/*
 * Presents a SavedValue as a flow with a current value, forwarding value and collect to it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class ValueFlowWrapper<T>(
    val delegate: SavedValue<T>,
    job: JobHandle?,
) : CurrentValueFlow<T>, Flow<T>, FlowProducer<T> {

    override val value: T
        get() = delegate.value

    override suspend fun collect(collector: FlowCollector<T>) {
        delegate.collect(collector)
    }

    override fun buffer(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = when (capacity) {
        // -2 stands for the default buffered capacity
        -2, in 0..1 -> {
            // With capacity -2, 0 or 1 and DROP_OLDEST, the wrapper returns itself unfused. Every
            // other case, such as capacity 64 or SUSPEND, goes through fuseFlow.
            if (onBufferOverflow != BufferOverflow.DROP_OLDEST) {
                fuseFlow(this, context, capacity, onBufferOverflow)
            } else this
        }

        else -> {
            fuseFlow(this, context, capacity, onBufferOverflow)
        }
    }
}
