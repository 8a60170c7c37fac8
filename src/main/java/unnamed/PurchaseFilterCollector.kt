/*
 * Forwards every billing event downstream except Undefined ones, which are dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseFilterCollector(
    private val collector: FlowCollector<BillingEvent>
) : FlowCollector<BillingEvent> {

    override suspend fun emit(value: BillingEvent): Unit = when (value) {
        is BillingEvent.Undefined -> Unit
        else -> collector.emit(value)
    }

}
