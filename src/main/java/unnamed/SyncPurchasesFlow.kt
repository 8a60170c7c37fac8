/*
 * Cold flow that re-emits upstream billing events without the Undefined ones, wrapping the
 * collector in a PurchaseFilterCollector on each collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncPurchasesFlow(
    private val upstream: Flow<BillingEvent>
) : Flow<BillingEvent> {

    override suspend fun collect(collector: FlowCollector<BillingEvent>) {
        upstream.collect(
            PurchaseFilterCollector(collector)
        )
    }

}
