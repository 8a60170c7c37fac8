/*
 * Passes each list from the upstream flow on to the downstream collector with only the sessions
 * whose status is LOCKED or ACTIVE. Collecting this flow collects the upstream through the private
 * filtering collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveSubscriptionsFlow(
    private val upstream: Flow<List<Session>>
) : Flow<List<Session>> {

    override suspend fun collect(collector: FlowCollector<List<Session>>) {
        upstream.collect(ActiveSubscriptionsCollector(collector))
    }

    private class ActiveSubscriptionsCollector(
        private val collector: FlowCollector<List<Session>>
    ) : FlowCollector<List<Session>> {

        override suspend fun emit(value: List<Session>) {
            // An empty result is still emitted, so the collector gets one list per upstream list.
            val activeSubscriptions = value.filter { subscription ->
                val status = subscription.status
                status == ExpiryState.LOCKED || status == ExpiryState.ACTIVE
            }

            collector.emit(activeSubscriptions)
        }
    }
}
