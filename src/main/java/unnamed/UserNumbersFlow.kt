/*
 * Turns each emitted subscription list into UI items. Hidden entries are dropped, and each
 * remaining one is mapped with a per-id setting read from the mapper's settingsStore, defaulting
 * to true.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserNumbersFlow(private val source: Flow<List<SubscriptionModel>>, private val mapper: UserNumbersViewModel) :
    Flow<List<AppNumberUi>> {
    override suspend fun collect(collector: FlowCollector<List<AppNumberUi>>) {
        source.collect { models ->
            collector.emit(
                models.filterNot { it.isHidden }.map { it.toAppNumberUi(mapper.settingsStore.get(it.id, true)) }
            )
        }
    }
}
