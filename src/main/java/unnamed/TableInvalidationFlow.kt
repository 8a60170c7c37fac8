/*
 * Turns a stream of changed table-name sets into a stream of the observed tables among them. Each
 * collect wraps the downstream collector in a new FilteringCollector, which compares every
 * incoming set with observedTableNames ignoring case and passes on only non-empty matches.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TableInvalidationFlow(
    val stringFlow: Flow<Set<String>>,
    val observedTableNames: Array<String>,
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        val filteringCollector = FilteringCollector(collector, observedTableNames)
        stringFlow.collect(filteringCollector)
    }

    class FilteringCollector(
        val downstream: FlowCollector<Set<String>>,
        val observedTableNames: Array<String>,
    ) : FlowCollector<Set<String>> {

        override suspend fun emit(value: Set<String>) {
            // Results use the observed spelling, and the set removes duplicates: observed
            // ["Users"] with change {"users", "logs"} yields {"Users"}.
            val invalidatedTables = buildSet {
                for (observedTable in observedTableNames) {
                    for (changedTable in value) {
                        if (observedTable.equals(changedTable, ignoreCase = true)) {
                            add(observedTable)
                        }
                    }
                }
            }

            // Changes that touch no observed table are dropped, so downstream never receives an
            // empty set.
            if (invalidatedTables.isNotEmpty()) {
                downstream.emit(invalidatedTables)
            }
        }
    }
}
