/*
 * Builds a list of constraint checks from a store provider: three store-based checks, then a
 * network tracker.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

class ConstraintChecks(storeProvider: StoreProvider) {

    private val checks: MutableList<ConstraintCheck>

    init {
        val availableCheck = AvailableStoreCheck(storeProvider.availableStore)
        val failingCheck = FailingStoreCheck(storeProvider.failingStore)
        val lowerQueueCheck = LowerPriorityCheck(storeProvider.priorityStore)

        checks = mutableListOf(availableCheck, failingCheck, lowerQueueCheck)

        val context = storeProvider.context
        // If the system returns no service, the non-null cast throws and construction fails.
        val networkManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        checks += NetworkConstraintTracker(networkManager)
    }
}
