/*
 * Wraps a Play Billing client. It connects the client, caches product details in a map, starts
 * purchase flows, checks the signatures of owned purchases, then acknowledges or consumes them,
 * and reports results to a UiCallbacks listener. clear connects the client, and a successful setup
 * launches billingSetupJob on a main-thread coroutine scope. The buy methods only start a flow
 * after fetchProductDetails has cached that product's details. processPurchases likewise needs a
 * purchase's details in productDetailsMap before it passes the purchase on by type.
 */
package unnamed

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements PreferenceStore with billing actions: clear connects, flush shows messages,
 * containsKey and getBoolean buy subscriptions and in-app products, register consumes, close
 * disconnects and sync refreshes owned purchases.
 */
class GoogleBillingService(
    val context: Context,
    val activityProvider: ActivityProvider,
    val listener: UiCallbacks
) : PreferenceStore {

    /** The listener under the name PurchaseConsumeListener reads it by. */
    @JvmField
    val mainListener: UiCallbacks = listener

    /**
     * The Main dispatcher makes listener calls from launched coroutines run on the UI thread.
     * SupervisorJob keeps one failing child, such as one of the two launches in
     * queryPurchasesAndHistory, from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Extends Throwable directly, so it is neither an Exception nor an Error. Here it is only
     * handed to listener methods and is never thrown.
     */
    class BillingException(message: String) : Throwable(message)

    /**
     * Updates from launched purchase flows arrive at PurchaseUpdateListener, which receives this
     * service. Pending purchases are enabled for one-time products.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
            .setListener(PurchaseUpdateListener(this))
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

    /**
     * Maps a product ID to its details. fetchProductDetails fills it, and the buy methods,
     * launchBillingFlow and processPurchases read it. The code here only adds or replaces entries.
     */
    val productDetailsMap = mutableMapOf<String, ProductDetails>()

    override suspend fun sync() {
        // With no connection this returns silently and attempts no reconnect, so clear must have
        // connected first.
        if (!billingClient.isReady) {
            return
        }
        // Owned purchases are processed before the listener receives the owned lists from
        // queryPurchaseHistory.
        queryInAppPurchases()
        queryPurchaseHistory()
    }

    override fun clear() {
        logDebug("startConnection connectionState=${billingClient.connectionState}")
        
        // When already connected, success is reported at once and billingSetupJob is not run
        // again.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            listener.onResult(true, null)
            return
        }

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logDebug("onBillingSetupFinished: OK ${billingResult.responseCode}")
                    listener.onResult(true, null)
                    // Setup work starts only after the listener has been told of success.
                    scope.launch { billingSetupJob(this@GoogleBillingService) }
                } else {
                    listener.onResult(false,
                        BillingException("onBillingSetupFinished Billing unavailable: ${billingResult.responseCode}")
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                logDebug("onBillingServiceDisconnected")
                // Only reports the loss; a later call to clear is what reconnects.
                listener.onResult(false, BillingException("Billing disconnected"))
            }
        })
    }

    /**
     * Shows only transactional in-app messages, and does nothing when no activity is available.
     */
    override fun flush() {
        val params = InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build()
        activityProvider.getActivity()?.let {
            val listener = InAppMessageListener()
            billingClient.showInAppMessages(it, params, listener)
        }
    }

    /**
     * Buys a subscription. It returns false until fetchProductDetails has cached the ID. A true
     * result does not mean a flow opened, because launchBillingFlow can still find no activity or
     * an unready client.
     */
    override fun containsKey(productId: String): Boolean {
        val details = productDetailsMap[productId]
        if (details != null) {
            launchBillingFlow(productId, BillingClient.ProductType.SUBS)
            return true
        }
        logDebug("buy. Google billing service is not ready yet. (Product is not ready yet -2)")
        return false
    }

    /**
     * Same as containsKey, but for an in-app product.
     */
    override fun getBoolean(productId: String): Boolean {
        val details = productDetailsMap[productId]
        if (details != null) {
            launchBillingFlow(productId, BillingClient.ProductType.INAPP)
            return true
        }
        logDebug("buy. Google billing service is not ready yet. (Product is not ready yet -1)")
        return false
    }

    /**
     * Resolves the product details and passes them, or null, to BillingFlowCallback. With no
     * activity it does nothing at all.
     */
    fun launchBillingFlow(
        productId: String,
        productType: String,
    ) {
        activityProvider.getActivity()?.let { activity ->
            val callback = BillingFlowCallback(this, productId, productType, activity)
            if (!billingClient.isReady) {
                logDebug("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)")
                // A null argument tells BillingFlowCallback that no details are available because
                // the client is not ready.
                callback(null)
                return
            }

            // Cached details are used directly. Otherwise the single product is queried with the
            // given type, and ProductDetailsCallback receives the result together with the
            // callback.
            val productDetails = productDetailsMap[productId]
            if (productDetails != null) {
                callback(productDetails)
            } else {
                val products = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
                
                val queryParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(products)
                    .build()
                
                billingClient.queryProductDetailsAsync(queryParams, ProductDetailsCallback(this, productId, callback))
            }
        }
    }

    /**
     * Consumes the purchase by its token, which lets a one-time product be bought again.
     * PurchaseConsumeListener receives the outcome.
     */
    override fun register(details: PurchaseDetails) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(details.purchaseToken)
            .build()
        val listener = PurchaseConsumeListener(this, details)
        billingClient.consumeAsync(consumeParams, listener)
    }

    /**
     * After this, isReady is false, so sync, fetchProductDetails and launchBillingFlow stop early
     * until clear reconnects.
     */
    override fun close() = billingClient.endConnection()

    /**
     * Processes owned in-app purchases and then subscriptions, with isPrefsReady set to true.
     * onClear fires only when the subscription query returns no purchases, whatever the in-app
     * result was.
     */
    suspend fun queryInAppPurchases() {
        var result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        processPurchases(result.purchasesList, true)
        
        result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        processPurchases(result.purchasesList, true)
        val purchases = result.purchasesList
        if (purchases.isEmpty()) {
            logDebug("queryPurchases: no subscriptions")
            listener.onClear()
        }
    }

    /**
     * Runs both queries as separate coroutines, whereas sync runs them one after the other.
     */
    fun queryPurchasesAndHistory() {
        scope.launch { queryInAppPurchases() }
        scope.launch { queryPurchaseHistory() }
    }

    /**
     * Queries current owned purchases rather than history. Subscriptions go to onItemsLoaded and
     * in-app purchases to onListChanged, each list converted by toPurchaseInfo. A list is sent
     * only when its query returned OK.
     */
    suspend fun queryPurchaseHistory() {
        val listener = listener
        val billingClient = billingClient
        var result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        if (isResponseOk(result.billingResult)) {
            val purchases = result.purchasesList.map(::toPurchaseInfo)
            listener.onItemsLoaded(ArrayList(purchases))
        }
        result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (isResponseOk(result.billingResult)) {
            val purchases = result.purchasesList.map(::toPurchaseInfo)
            listener.onListChanged(ArrayList(purchases))
        }
    }

    /**
     * Only PURCHASED purchases whose product details are cached go further; pending ones and
     * unknown products are just logged. A verified purchase is passed on by its cached type and
     * then acknowledged if needed. Failed checks are reported through onRequest.
     */
    fun processPurchases(purchaseList: List<Purchase>?, isPrefsReady: Boolean) {
        if (!purchaseList.isNullOrEmpty()) {
            logDebug("processPurchases: ${purchaseList.size} purchase(s)")
            for (purchase in purchaseList) {
                // Only the first product ID is looked up, so a purchase with several products is
                // judged by that one.
                val isProductReady = productDetailsMap[purchase.products.first()] != null
                val purchaseState = purchase.purchaseState
                if (purchaseState == Purchase.PurchaseState.PURCHASED && isProductReady) {
                    val originalJson = purchase.originalJson
                    val signature = purchase.signature

                    // Missing JSON or a missing signature is reported like an invalid signature,
                    // and no verification is attempted.
                    if (originalJson.isEmpty() || signature.isEmpty()) {
                        Timber.tag("IBilling/Security").w("Purchase verification failed: missing data.")
                        val err = "Billing error: processPurchases. Signature is not valid for: $purchase"
                        listener.onRequest(BillingException(err))
                    } else {
                        // Base64-encoded RSA public key used to check the purchase signature
                        val base64Key = "BASE64_PUBLIC_KEY_PLACEHOLDER"
                        // The public key is rebuilt from the Base64 string for each purchase.
                        val key = SecurityUtils.generatePublicKey(base64Key)
                        if (SecurityUtils.verifyPurchase(originalJson, signature, key)) {
                            // A product type other than INAPP or SUBS matches neither branch, yet
                            // the purchase is still acknowledged below.
                            when (productDetailsMap[purchase.products.first()]?.productType) {
                                BillingClient.ProductType.INAPP -> {
                                    logDebug("inapp")
                                    val details = toPurchaseDetails(purchase, productDetailsMap)
                                    listener.onStateChanged(details, isPrefsReady)
                                }
                                BillingClient.ProductType.SUBS -> {
                                    logDebug("subs")
                                    val details = toPurchaseDetails(purchase, productDetailsMap)
                                    listener.onToggle(details, isPrefsReady)
                                }
                            }

                            // Only unacknowledged purchases are acknowledged, after dispatch, with
                            // the outcome going to AcknowledgeListener.
                            if (!purchase.isAcknowledged) {
                                val purchaseToken = purchase.purchaseToken

                                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build()

                                billingClient.acknowledgePurchase(acknowledgeParams, AcknowledgeListener())
                            }
                        } else {
                            val err = "Billing error: processPurchases. Signature is not valid for: $purchase"
                            listener.onRequest(BillingException(err))
                        }
                    }
                } else {
                    logDebug("processPurchases failed. purchase: $purchase purchaseState: $purchaseState isProductReady: $isProductReady")
                }
            }
        }
    }

    companion object {
        /**
         * Queries details for the given IDs of one product type and caches every returned entry.
         * It then reports the requested IDs as product info, INAPP to onMapChanged and SUBS to
         * onMapLoaded. Empty input, an unready client or a non-OK response returns without calling
         * the listener.
         */
        suspend fun fetchProductDetails(
            self: GoogleBillingService,
            inputIds: List<String>,
            productType: String
        ) {
            val listener = self.listener
            val productDetailsMap = self.productDetailsMap
            val billingClient = self.billingClient

            if (inputIds.isEmpty()) {
                return
            }

            if (!billingClient.isReady) {
                logDebug("queryProductDetails. Google billing service is not ready yet.")
                return
            }

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().apply {
                val productList = inputIds.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                }
                setProductList(productList)
            }.build()
            
            val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
            val billingResult = productDetailsResult.billingResult
            if (isResponseOk(billingResult)) {
                productDetailsResult.productDetailsList?.forEach { details ->
                    productDetailsMap[details.productId] = details
                }
                // Converted from the whole cache and then narrowed to inputIds, so entries cached
                // earlier are included. Example: inputIds are [a, b], the response holds only a,
                // and b was already cached, so the listener gets both a and b.
                val result = productDetailsMap
                    .mapNotNull { (key, value) ->
                        value?.let { key to it.asProductInfo() }
                    }
                    .toMap()
                val inputSet = inputIds.toSet()
                val products = result.filterKeys { inputSet.contains(it) }
                // Any other type string updates the cache but calls no listener method.
                when (productType) {
                    BillingClient.ProductType.INAPP -> {
                        listener.onMapChanged(products)
                    }
                    BillingClient.ProductType.SUBS -> {
                        listener.onMapLoaded(products)
                    }
                }
            }
        }

        /**
         * Only the OK response code counts as success.
         */
        fun isResponseOk(result: BillingResult) = result.responseCode == BillingClient.BillingResponseCode.OK

        @JvmStatic
        fun logDebug(text: String) = Timber.tag("GoogleBillingService").d(text)
    }
}
