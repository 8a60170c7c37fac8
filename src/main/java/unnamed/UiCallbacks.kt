package unnamed

/**
 * The events of the store's billing service (GoogleBillingService): the connection (onResult),
 * the purchases owned (lists of PurchaseInfo: subscriptions to onItemsLoaded, one-time products to
 * onListChanged; verified ones to onToggle and onStateChanged), the products' details (one-time
 * to onMapChanged, subscriptions to onMapLoaded), a consumed product (onAttach), no subscription
 * left (onClear), and the errors (onRequest, onError).
 */
interface UiCallbacks {

    fun onItemsLoaded(items: ArrayList<*>)

    fun onResult(enabled: Boolean, request: GoogleBillingService.BillingException?)

    fun onStateChanged(state: PurchaseDetails, target: Boolean)

    fun onError(state: GoogleBillingService.BillingException)

    fun onAttach(event: PurchaseDetails)

    fun onClear()

    fun onRequest(request: GoogleBillingService.BillingException)

    fun onMapChanged(map: Map<String, ProductInfo?>)

    fun onToggle(state: PurchaseDetails, isToggled: Boolean)

    fun onListChanged(items: ArrayList<*>)

    fun onMapLoaded(map: Map<String, ProductInfo?>)

    /** Registers the callback told of the connection's state (ConnectionStateManager). */
    fun setConnectionCallback(callback: ConnectionCallback)
}
