/*
 * Flow that re-emits each list from the source flow after converting every element with
 * toExportFormat, keeping both element order and emission order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRecordsFlow(private val source: Flow<List<ViewUtilsBase>>) :
    Flow<List<ExportFormat2>> {

    override suspend fun collect(collector: FlowCollector<List<ExportFormat2>>) {
        source.collect { items ->
            collector.emit(items.map { it.toExportFormat() })
        }
    }
}
