/*
 * Wraps a downstream collector. Each emitted subscription list loses its hidden entries, the rest
 * are mapped to UI numbers with an activation flag, and the new list is forwarded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector<T>(private val upstream: FlowCollector<List<AppNumberUi>>,
                             private val mapper: HomeTabViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as List<SubscriptionModel>)
            .filterNot { it.isHidden }
            .map {
                val isActivated = mapper.settingsStore.format(it.phoneNumber, true)
                AppNumberMapper.map(it, isActivated)
            }
        )
    }
}
