/*
 * Rebuilds the repository's subscription list from restored purchases, then launches
 * restoreSubscriptions asynchronously in the repository's scope and logs the list.
 */
package unnamed

import timber.log.Timber
import java.util.ArrayList
import kotlinx.coroutines.launch

class BillingHistoryListener(val repository: BillingRepositoryImpl) : HistoryListener {
    override fun onHistoryRestored(list: ArrayList<PurchaseInfo>) {
        // The list is cleared before adding, so it holds only this restore's records and
        // duplicates none from earlier calls.
        repository.subscriptions.clear()
        repository.subscriptions += list.map { SubsHistoryRecord(it.productId, it.purchaseTime, it.purchaseToken) }
        repository.scope.launch { repository.restoreSubscriptions() }
        Timber.tag("BillingRepository")
        Timber.d("onSubscriptionsHistoryRestored: ${repository.subscriptions}")
    }
}
