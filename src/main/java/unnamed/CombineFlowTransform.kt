package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Применяет [transform] к четырём объединённым значениям и отправляет результат в коллектор.
 */
class CombineFlowTransform(
    private val transform: suspend (Any?, Any?, Any?, Any?) -> Any?,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * results must hold at least four items or indexing throws. Any extra items are ignored.
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        results: Array<Any?>,
    ) = collector.emit(transform(results[0], results[1], results[2], results[3]))
}
