package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The tariff groups and the purchases made for them; each caller's members are added here as its
 * owner brings it in.
 */
interface TariffGroupRepository {
    /** Sends the purchases of the signed-in user to the server to be checked. */
    suspend fun verifyPurchases(): Result<Unit>

    /** After a purchase: the server, once it has checked the purchases, credits what they bring. */
    suspend fun claimPurchasedCredits(): Result<CreditsStatus> =
        verifyPurchases().map { CreditsStatus.CLAIMED }

    /** The store purchases last read (ContactsTabHost.getItems), for the user data sync to upload. */
    val cachedPurchases: StateFlow<List<CachedPurchase>>

    fun clearCache()

    /** Reads the store's purchases again. */
    suspend fun load()

    /** The subscriptions the store holds for the user, as it last reported them. */
    fun observeTariffGroups(): Flow<List<PurchaseList>>

    /** Whether the subscription [productId] is one of the tariff group [variant] (the server's in-app list). */
    suspend fun matches(variant: PurchaseVariant, productId: String): Boolean

    /** Starts the store's purchase of the subscription [productId]; FAILURE when it could not be started. */
    suspend fun purchase(productId: String): PurchaseResult

    /** The store's details of the subscription products read so far, by product id; it changes as more are read. */
    fun configMapFlow(): Flow<Map<String, ProductInfo>>

    /**
     * The weekly and yearly subscriptions of [plan]'s tariff group (the server's in-app list) with the
     * store's prices, or the page's default prices, which sell nothing, when the store has not given them.
     * With [cachedOnly] the store is asked only for products whose details were not read yet.
     */
    suspend fun getSelectiveOffer(plan: PlanSelection, cachedOnly: Boolean): SelectiveOffer
}

/** A store purchase as the user data sync uploads it. */
data class CachedPurchase(val purchaseInfo: PurchaseList)
