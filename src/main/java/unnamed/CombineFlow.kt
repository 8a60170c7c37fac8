/*
 * Presents four source flows as one flow of transformed values that follows their latest values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток, объединяющий последние значения четырёх потоков из [flows] через [transform].
 */
class CombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // CombineFlowTransform reads positions 0 to 3 of each combined array.
        combineInternal(
            collector,
            CombineFlowTransform(transform),
            NullArrayFactory,
            flows,
        )
    }
}
