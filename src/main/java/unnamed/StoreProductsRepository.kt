package unnamed

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The store's products as the purchase screens and the old-user greeting read them
 * (BillingProductsRepository). The server names the subscriptions on sale (its in-app list); the
 * store (Play Billing through GoogleBillingService) gives their details, which it reports to its
 * listener, and runs the purchase, whose outcome comes back through the store's purchase updates.
 * Without a store connection or an activity in front nothing loads and a purchase fails.
 */
class StoreProductsRepository(
    private val store: GoogleBillingService,
    private val api: PhoneApi,
    private val json: Json,
    private val scope: CoroutineScope,
) : BillingProductsRepository {

    /** The subscription products the server named last; any other product is a one-time one (credits). */
    @Volatile
    private var subscriptionIds: Set<String> = emptySet()

    override fun loadProducts() {
        scope.launch {
            api.getInAppProducts().parseResponse(json).onSuccess { products ->
                val ids = products.map { it.code }
                subscriptionIds = ids.toSet()
                GoogleBillingService.fetchProductDetails(store, ids, BillingClient.ProductType.SUBS)
            }.onFailure { Timber.tag("StoreProducts").e(it) }
        }
    }

    override fun purchase(productId: String): PurchaseResult {
        if (!store.billingClient.isReady || store.activityProvider.getActivity() == null) {
            return PurchaseResult.FAILURE
        }
        val type = if (productId in subscriptionIds) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        store.launchBillingFlow(productId, type)
        return PurchaseResult.SUCCESS
    }
}
