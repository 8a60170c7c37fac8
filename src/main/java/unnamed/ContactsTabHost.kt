package unnamed

import kotlinx.coroutines.flow.Flow

interface ContactsTabHost {
    /** Whether the user has an active subscription purchase. */
    val router: Flow<Boolean>

    /** The same, under the name the post-purchase credits screen reads it by. */
    fun observePurchases(): Flow<Boolean> = router
    val items: Flow<BillingEvent>

    fun release()

    /** Reads the store's purchases into TariffGroupRepository.cachedPurchases, then completes. */
    suspend fun getItems(): Flow<List<CachedPurchase>>
}
