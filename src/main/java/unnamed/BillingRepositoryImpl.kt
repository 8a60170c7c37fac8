/*
 * Keeps the account's store purchases and subscription prices as flows, and sends purchases to the
 * server. Every store call first goes through connect, which connectionLock serializes.
 * refreshPurchases reads subscriptions and one-time purchases into subsPurchases and
 * inAppPurchases; items, router, observeTariffGroups and getItems' cache all derive from those
 * two. init runs one refresh and passes the subscriptions to historyListener, and a store update
 * reaches onPurchasesUpdated, which rereads and uploads through verifyPurchases. Prices come from
 * groupProducts, which takes the product ids from the server and their details from the store, and
 * merges them into productDetails.
 */
package unnamed

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.belrelix.second.phone.core.api.model.request.PurchaseRequest
import kotlinx.serialization.json.Json
import java.time.Period
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The purchases Google Play holds for this account. Only purchases in the PURCHASED state
 * count; until the store has answered, items is Undefined, and release() ends that wait, so a
 * store that never answers counts as no purchase. The purchases are sent to the server to be
 * checked and are acknowledged once it has taken them.
 */
class BillingRepositoryImpl(
    context: Context,
    private val api: PhoneApi,
    private val json: Json,
    /** The activity in front, which a purchase flow needs; without it a purchase fails. */
    private val activityProvider: ActivityProvider? = null,
) : ContactsTabHost, TariffGroupRepository, ReviewSource, PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failed launch, such as an upload started by onPurchasesUpdated, from
     * cancelling the scope and every launch after it.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The subscriptions the store held when they were last restored. */
    val subscriptions = mutableListOf<SubsHistoryRecord>()

    private val packageName = context.packageName
    private val historyListener: HistoryListener = BillingHistoryListener(this)
    /**
     * Held by connect for the whole connection attempt, so callers that arrive together wait for
     * one startConnection and then find the client ready.
     */
    private val connectionLock = Mutex()

    /**
     * Purchase changes reach onPurchasesUpdated through this listener. Pending one-time purchases
     * are allowed, but queryPurchases drops them until they reach PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    /** Bought subscriptions; null until the store has answered. */
    private val subsPurchases = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Starts empty, not null: only subsPurchases tells whether the store has answered.
     */
    private val inAppPurchases = MutableStateFlow<List<Purchase>>(emptyList())
    /**
     * Set only by release; it lets items leave Undefined while subsPurchases is still null.
     */
    private val released = MutableStateFlow(false)
    /**
     * The list getItems last built; clearCache empties it, and a failed refresh leaves it as it
     * is.
     */
    private val purchaseCache = MutableStateFlow<List<CachedPurchase>>(emptyList())

    override val cachedPurchases: StateFlow<List<CachedPurchase>> = purchaseCache.asStateFlow()

    /**
     * Only the first subscription's first product is reported. Example: null and not released
     * gives Undefined; null after release(), or an empty list, gives NoNumbers; a list whose first
     * purchase has products [p, q] gives HasNumber(p). Equal events in a row are sent once.
     */
    override val items: Flow<BillingEvent> = combine(subsPurchases, released) { subs, released ->
        when {
            subs == null && !released -> BillingEvent.Undefined
            subs.isNullOrEmpty() -> BillingEvent.NoNumbers
            else -> BillingEvent.HasNumber(subs.first().products.first())
        }
    }.distinctUntilChanged()

    /**
     * True while any subscription is held; null before the store answers and an empty list both
     * read false.
     */
    override val router: Flow<Boolean> = subsPurchases
        .map { !it.isNullOrEmpty() }
        .distinctUntilChanged()

    /**
     * Subscriptions are handed on only when this first refresh succeeds, each as a PurchaseInfo of
     * its time, first product id and token. A failed refresh leaves subsPurchases null.
     */
    init {
        scope.launch {
            if (refreshPurchases()) {
                val subs = subsPurchases.value.orEmpty()
                historyListener.onHistoryRestored(
                    ArrayList(subs.map { PurchaseInfo(it.purchaseTime, it.products.first(), it.purchaseToken) })
                )
            }
        }
    }

    override fun release() {
        released.value = true
    }

    /**
     * After this, getItems emits an empty list until a refresh succeeds again.
     */
    override fun clearCache() {
        purchaseCache.value = emptyList()
    }

    /** The cache keeps its last purchases when the store can't be read. */
    override suspend fun getItems(): Flow<List<CachedPurchase>> = flow {
        // The flow is cold: the store is read each time it is collected, not when getItems is
        // called. Subscriptions come first in the cache, then one-time purchases.
        if (refreshPurchases()) {
            purchaseCache.value = (subsPurchases.value.orEmpty() + inAppPurchases.value)
                .map { CachedPurchase(PurchaseList.fromPurchase(it)) }
        }
        emit(purchaseCache.value)
    }

    /** Reads the purchases again and sends all of them to the server. */
    override suspend fun verifyPurchases(): Result<Unit> {
        if (!refreshPurchases()) {
            return Result.failure(IllegalStateException("Google Play Billing is unavailable"))
        }
        // One request carries both kinds; with no purchases at all, upload succeeds without
        // calling the server.
        return upload(subsPurchases.value.orEmpty() + inAppPurchases.value)
    }

    /** Sends the restored subscriptions to the server. */
    suspend fun restoreSubscriptions(): Result<Unit> {
        // Uses the purchases last read, with no new refresh, and keeps those whose token appears
        // in subscriptions. With subscriptions empty, nothing is sent and the result is success.
        val tokens = subscriptions.map { it.purchaseToken }.toSet()
        return upload(subsPurchases.value.orEmpty().filter { it.purchaseToken in tokens })
    }

    override suspend fun load() {
        refreshPurchases()
    }

    /**
     * Before the store answers, the null list maps to an empty one.
     */
    override fun observeTariffGroups(): Flow<List<PurchaseList>> =
        subsPurchases.map { purchases -> purchases.orEmpty().map { PurchaseList.fromPurchase(it) } }

    /**
     * Asks the server for its product list on every call; a failed answer reads as an empty list
     * and so gives false.
     */
    override suspend fun matches(variant: PurchaseVariant, productId: String): Boolean =
        api.getInAppProducts().parseResponse(json).getOrDefault(emptyList())
            .any { it.code == productId && it.tariffGroup == variant.id }

    /** The flow's outcome comes back through onPurchasesUpdated, which sends the purchase to the server. */
    override suspend fun purchase(productId: String): PurchaseResult {
        // SUCCESS only means the store's flow was opened. The product is looked up as a
        // subscription, and the first details with their first offer are used.
        val activity = activityProvider?.getActivity()
        if (activity == null || !connect()) {
            return PurchaseResult.FAILURE
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val details = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ).productDetailsList?.firstOrNull() ?: return PurchaseResult.FAILURE
        // A product with no subscription offer can't be bought through this method.
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return PurchaseResult.FAILURE
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        val result = billingClient.launchBillingFlow(activity, params)
        log("launchBillingFlow: ${result.responseCode}")
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) PurchaseResult.SUCCESS else PurchaseResult.FAILURE
    }

    /**
     * Details by product id. Each store query adds to the map and replaces entries with the same
     * id; none are removed.
     */
    private val productDetails = MutableStateFlow<Map<String, ProductInfo>>(emptyMap())

    override fun configMapFlow(): Flow<Map<String, ProductInfo>> = productDetails.asStateFlow()

    /**
     * weekly is the first product whose period equals one week (seven days). yearly is the first
     * whose period totals twelve months, so P1Y and P12M both match. When either is missing, the
     * plan falls back to the default prices. A real trial reports a trial when the weekly
     * product's free trial period isn't zero.
     */
    override suspend fun getSelectiveOffer(plan: PlanSelection, cachedOnly: Boolean): SelectiveOffer {
        val products = groupProducts(plan.variant, cachedOnly)
        val weekly = products.firstOrNull { it.productDetails.subscriptionPeriod == Period.ofWeeks(1) }
        val yearly = products.firstOrNull { it.productDetails.subscriptionPeriod.toTotalMonths() == 12L }
        val defaults = SelectiveOffer.Prices.DefaultPrices()
        return when (plan) {
            is PlanSelection.Custom -> if (weekly != null && yearly != null) {
                SelectiveOffer.Prices.CustomPrices(weekly, yearly)
            } else {
                defaults
            }
            is PlanSelection.Trial -> if (weekly != null && yearly != null) {
                SelectiveOffer.RealSelectiveTrial(weekly, yearly, !weekly.productDetails.freeTrialPeriod.isZero)
            } else {
                SelectiveOffer.DefaultSelectiveTrial(defaults.yearlyPrice, defaults.weeklyPrice, defaults.trialDays, true)
            }
            is PlanSelection.Standard -> if (weekly != null && yearly != null) {
                SelectiveOffer.RealSelective(weekly, yearly)
            } else {
                SelectiveOffer.DefaultSelective(defaults.yearlyPrice, defaults.weeklyPrice)
            }
        }
    }

    /** The store's subscription products of the tariff group [variant] (all groups' for none); [cachedOnly]: see getSelectiveOffer. */
    private suspend fun groupProducts(variant: PurchaseVariant?, cachedOnly: Boolean): List<ProductInfo> {
        // A server failure gives no ids and so an empty result. With cachedOnly, the store is
        // skipped only when every id is already cached; one missing id queries the store for all
        // of them. An empty id list passes the all check and returns empty at once.
        val ids = api.getInAppProducts().parseResponse(json).getOrDefault(emptyList())
            .filter { variant == null || it.tariffGroup == variant.id }
            .map { it.code }
        val cached = productDetails.value
        if (cachedOnly && ids.all { it in cached }) {
            return ids.mapNotNull { cached[it] }
        }
        if (ids.isEmpty() || !connect()) {
            return emptyList()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }).build()
        // Details that toProductInfo can't convert, and ids the store doesn't know, are left out.
        // The result keeps the server's id order.
        val found = billingClient.queryProductDetails(params).productDetailsList.orEmpty().mapNotNull { details ->
            details.toProductInfo()?.let { details.productId to it }
        }.toMap()
        productDetails.value = productDetails.value + found
        return ids.mapNotNull { found[it] }
    }

    /**
     * Only an OK answer acts; a cancelled or failed flow is just logged. The purchases passed in
     * go unused: verifyPurchases reads the store again and uploads everything it holds,
     * acknowledged purchases included.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        log("onPurchasesUpdated: ${result.responseCode}")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch { verifyPurchases() }
        }
    }

    private suspend fun upload(purchases: List<Purchase>): Result<Unit> {
        if (purchases.isEmpty()) {
            return Result.success(Unit)
        }
        // Each purchase is sent with its first product id; map { } keeps only whether the server
        // accepted the request.
        val result = api.updateUserPurchases(purchases.map {
            PurchaseRequest(
                packageName = it.packageName,
                productId = it.products.first(),
                purchaseToken = it.purchaseToken,
                signedData = it.originalJson,
                signature = it.signature
            )
        })
            .parseResponse(json)
            .map { }
        // Acknowledging waits for the server's success. An acknowledgement that fails is only
        // logged and doesn't change the result.
        if (result.isSuccess) {
            // Google Play refunds a purchase that stays unacknowledged.
            purchases.filterNot { it.isAcknowledged }.forEach {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()
                log("acknowledge: ${billingClient.acknowledgePurchase(params).responseCode}")
            }
        }
        return result
    }

    /** False when the store can't be reached or doesn't answer OK; the last state then stays. */
    private suspend fun refreshPurchases(): Boolean {
        if (!connect()) {
            return false
        }
        // Both queries must succeed before anything changes, so a failed one-time query leaves
        // both lists as they were. inAppPurchases is set first, so anything reacting to
        // subsPurchases already finds the matching one-time list.
        val subs = queryPurchases(BillingClient.ProductType.SUBS) ?: return false
        val inApp = queryPurchases(BillingClient.ProductType.INAPP) ?: return false
        inAppPurchases.value = inApp
        subsPurchases.value = subs
        return true
    }

    /**
     * Null means the store failed and an empty list means it holds nothing; refreshPurchases
     * relies on that difference.
     */
    private suspend fun queryPurchases(productType: String): List<Purchase>? {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        val result = billingClient.queryPurchasesAsync(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            log("queryPurchases $productType: ${result.billingResult.responseCode}")
            return null
        }
        return result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    /**
     * Returns at once when the client is ready. Otherwise it waits for whichever comes first:
     * setup finished (true only for OK) or disconnected (false). The isActive checks drop the
     * listener's later calls, since the continuation can be resumed only once.
     */
    private suspend fun connect(): Boolean = connectionLock.withLock {
        if (billingClient.isReady) {
            return true
        }
        suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    log("onBillingSetupFinished: ${billingResult.responseCode}")
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    log("onBillingServiceDisconnected")
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            })
        }
    }

    private fun log(text: String) = timber.log.Timber.tag("BillingRepository").d(text)
}
