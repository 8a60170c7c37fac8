package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The rows of the in-app offers table as [InApp]s, one list per change of the table.
 */
class RecordsFlow(private val upstream: Flow<List<InAppDb>>) : Flow<List<InApp>> {
    override suspend fun collect(collector: FlowCollector<List<InApp>>) {
        upstream.collect { rows ->
            collector.emit(rows.map { InApp(it.id, it.code, it.type, it.trialDays, it.product, it.tariffGroup) })
        }
    }
}
