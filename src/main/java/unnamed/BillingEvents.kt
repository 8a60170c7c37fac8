package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The billing service's events as the app takes them: the connection's state goes to the
 * registered ConnectionCallback (ConnectionStateManager, whose state the splash waits on), errors
 * too; the purchases owned and the products' details are kept as the store last reported them.
 */
class BillingEvents : UiCallbacks {

    private var connectionCallback: ConnectionCallback? = null

    private val ownedSubscriptions = MutableStateFlow<List<PurchaseInfo>>(emptyList())
    private val ownedProducts = MutableStateFlow<List<PurchaseInfo>>(emptyList())
    private val products = MutableStateFlow<Map<String, ProductInfo?>>(emptyMap())
    private val unconsumedProduct = MutableStateFlow<PurchaseDetails?>(null)
    private val consumeResults = MutableSharedFlow<PurchaseDetails>(extraBufferCapacity = 8)

    /** The one-time product (a credit pack) bought and verified, until it is consumed; null when none waits. */
    val boughtProduct: StateFlow<PurchaseDetails?> get() = unconsumedProduct.asStateFlow()

    /** The results of the store's consumption of bought products (isConsumed: it succeeded). */
    val consumedProducts: SharedFlow<PurchaseDetails> get() = consumeResults.asSharedFlow()

    /** The subscriptions the store holds for the user. */
    val subscriptions: StateFlow<List<PurchaseInfo>> get() = ownedSubscriptions.asStateFlow()

    /** The one-time products the store holds for the user. */
    val oneTimeProducts: StateFlow<List<PurchaseInfo>> get() = ownedProducts.asStateFlow()

    /** The details of the products asked for, by product id. */
    val productDetails: StateFlow<Map<String, ProductInfo?>> get() = products.asStateFlow()

    override fun setConnectionCallback(callback: ConnectionCallback) {
        connectionCallback = callback
    }

    override fun onResult(enabled: Boolean, request: GoogleBillingService.BillingException?) {
        if (enabled) {
            connectionCallback?.onConnected()
        } else {
            connectionCallback?.onError(request ?: GoogleBillingService.BillingException("Billing unavailable"))
        }
    }

    override fun onRequest(request: GoogleBillingService.BillingException) {
        Timber.tag("BillingEvents").e(request)
        connectionCallback?.onError(request)
    }

    override fun onError(state: GoogleBillingService.BillingException) = onRequest(state)

    override fun onItemsLoaded(items: ArrayList<*>) {
        ownedSubscriptions.value = items.filterIsInstance<PurchaseInfo>()
    }

    override fun onListChanged(items: ArrayList<*>) {
        ownedProducts.value = items.filterIsInstance<PurchaseInfo>()
    }

    override fun onClear() {
        ownedSubscriptions.value = emptyList()
    }

    override fun onStateChanged(state: PurchaseDetails, target: Boolean) {
        logPurchase("product", state, target)
        if (!state.isConsumed) {
            unconsumedProduct.value = state
        }
    }

    override fun onToggle(state: PurchaseDetails, isToggled: Boolean) = logPurchase("subscription", state, isToggled)

    override fun onAttach(event: PurchaseDetails) {
        Timber.tag("BillingEvents").d("consumed=${event.isConsumed} ${event.productId}")
        if (event.isConsumed && unconsumedProduct.value?.purchaseToken == event.purchaseToken) {
            unconsumedProduct.value = null
        }
        consumeResults.tryEmit(event)
    }

    override fun onMapChanged(map: Map<String, ProductInfo?>) {
        products.value = products.value + map
    }

    override fun onMapLoaded(map: Map<String, ProductInfo?>) {
        products.value = products.value + map
    }

    private fun logPurchase(kind: String, details: PurchaseDetails, restored: Boolean) {
        Timber.tag("BillingEvents").d("$kind owned: ${details.productId} restored=$restored")
    }
}
