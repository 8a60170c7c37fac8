package unnamed

/**
 * The store's products (subscriptions and credit packs) as the purchase screens and the old-user
 * greeting read them, and the start of a purchase of one of them.
 */
interface BillingProductsRepository {

    /** Loads the store's product details, so the screens can show their prices. */
    fun loadProducts()

    /** The old-user greeting's name for [loadProducts]. */
    fun fetchProducts() = loadProducts()

    /** Starts the store's purchase flow for [productId]; FAILURE when it could not be started. */
    fun purchase(productId: String): PurchaseResult
}
