package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Locale

/**
 * The products the server offers in the store. Credits (CreditsInteractorImpl): the packs on sale,
 * the purchase of one, the bought pack waiting to be delivered, and its release (consumption) once
 * the server has credited it.
 */
interface SubscriptionRepository {
    /** The packs of [ids] on sale: a pack the store offers is a ValueItem, one it doesn't a disabled TextItem. */
    suspend fun getProducts(ids: ProductIds): List<Sizeable>

    /** Starts the store's purchase of [productId]; FAILURE when it could not be started. */
    fun purchase(productId: String): PurchaseResult

    /** The store's consumption results of bought packs. */
    fun observePurchaseEvents(): Flow<PurchaseEvent>

    /** The bought and verified pack not yet consumed, null when none waits. */
    fun observeActivePurchase(): Flow<PurchaseList?>

    /** Consumes [purchase] in the store, so that its pack can be bought again. */
    suspend fun releasePurchases(purchase: PurchaseList)
}

/** The kinds of store products on sale; the ids of each are the server's, read when they are asked for. */
enum class ProductIds {
    /** The credit packs: the server's credit plans (consumables). */
    CREDIT_PLANS,
}

/** The product sets the purchase screens sell. */
object ProductSets {
    object Credits {
        val ids = ProductIds.CREDIT_PLANS
    }
}

/** A bought pack's consumption in the store: [isProcessed] once it is consumed. */
data class PurchaseEvent(val productId: String, val isProcessed: Boolean)

/** The server's side of a purchase: it takes the store's receipt (SyncRepository.upload). */
typealias PurchaseService = SyncRepository

/** Hands the bought [purchases] to the server, which credits them. */
suspend fun PurchaseService.consume(purchases: List<PurchaseList>): Result<Unit> = upload(purchases)

/** The app's settings as the credits purchases hold them. */
typealias SettingsStore = AppState

/**
 * SubscriptionRepository over Play Billing (GoogleBillingService, whose events BillingEvents
 * keeps) and the server's lists. The credit packs are the server's credit plans for the country of the selected number
 * (the device's country while none is selected); the store gives their details and runs their
 * purchase. Without a store connection or an activity in front nothing is offered and a purchase
 * fails.
 */
class StoreProductsOffers(
    private val store: GoogleBillingService,
    private val events: BillingEvents,
    private val api: PhoneApi,
    private val json: Json,
    private val numbers: NumberRepository,
) : SubscriptionRepository {

    override suspend fun getProducts(ids: ProductIds): List<Sizeable> {
        val country = numbers.observeSelected().first()?.country ?: Locale.getDefault().country
        val plans = api.getCreditPlans(country).parseResponse(json)
            .onFailure { Timber.tag("StoreCredits").e(it) }
            .getOrDefault(emptyList())
            .filter { it.isActive }
        GoogleBillingService.fetchProductDetails(store, plans.map { it.code }, BillingClient.ProductType.INAPP)
        return plans.map { plan ->
            val product = store.productDetailsMap[plan.code]?.asProductInfo()
            if (product != null) {
                Sizeable.ValueItem(plan.credits, product, true)
            } else {
                Sizeable.TextItem(plan.credits, plan.description, false)
            }
        }
    }

    override fun purchase(productId: String): PurchaseResult {
        val activity: Activity? = store.activityProvider.getActivity()
        if (!store.billingClient.isReady || activity == null) {
            return PurchaseResult.FAILURE
        }
        store.launchBillingFlow(productId, BillingClient.ProductType.INAPP)
        return PurchaseResult.SUCCESS
    }

    override fun observePurchaseEvents(): Flow<PurchaseEvent> =
        events.consumedProducts.map { PurchaseEvent(it.productId, it.isConsumed) }

    override fun observeActivePurchase(): Flow<PurchaseList?> = events.boughtProduct.map { details ->
        details?.let { PurchaseList(it.packageName, it.productId, it.purchaseToken, it.originalJson, it.signature) }
    }

    override suspend fun releasePurchases(purchase: PurchaseList) {
        val details = events.boughtProduct.value
        if (details != null && details.purchaseToken == purchase.purchaseToken) {
            store.register(details)
        }
    }
}
