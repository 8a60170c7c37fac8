package unnamed

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/**
 * The Play Billing callbacks of GoogleBillingService: purchase updates, the purchase flow, product
 * details, acknowledgements and in-app messages.
 */

/** A purchase made or changed in the store: processed as a new purchase, not a restored one. */
class PurchaseUpdateListener(private val service: GoogleBillingService) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> service.processPurchases(purchases, false)
            BillingClient.BillingResponseCode.USER_CANCELED ->
                GoogleBillingService.logDebug("onPurchasesUpdated: user canceled")
            else -> service.listener.onRequest(
                GoogleBillingService.BillingException("Billing error: onPurchasesUpdated: ${result.responseCode}")
            )
        }
    }
}

/**
 * Once connected: the details of the products the user owns (a purchase is processed only when its
 * product's details are cached), then the owned purchases.
 */
suspend fun billingSetupJob(service: GoogleBillingService) {
    for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
        val owned = service.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(type).build()
        )
        if (GoogleBillingService.isResponseOk(owned.billingResult)) {
            val ids = owned.purchasesList.flatMap { it.products }.distinct()
            GoogleBillingService.fetchProductDetails(service, ids, type)
        }
    }
    service.sync()
}

class InAppMessageListener : InAppMessageResponseListener {
    override fun onInAppMessageResponse(result: InAppMessageResult) {
        GoogleBillingService.logDebug("in-app message: ${result.responseCode}")
    }
}

class AcknowledgeListener : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        GoogleBillingService.logDebug("acknowledge: ${result.responseCode}")
    }
}

/** Starts the purchase flow of [productId] with its details; null details (client not ready, or unknown product) are an error. */
class BillingFlowCallback(
    private val service: GoogleBillingService,
    private val productId: String,
    private val productType: String,
    private val activity: Activity,
) : (ProductDetails?) -> Unit {
    override fun invoke(details: ProductDetails?) {
        if (details == null) {
            service.listener.onRequest(
                GoogleBillingService.BillingException("Billing error: no product details for $productId ($productType)")
            )
            return
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription is bought through its first offer.
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        val result = service.billingClient.launchBillingFlow(activity, params)
        GoogleBillingService.logDebug("launchBillingFlow $productId: ${result.responseCode}")
    }
}

/** Caches the details the store answers with and hands [productId]'s on (null when it has none). */
class ProductDetailsCallback(
    private val service: GoogleBillingService,
    private val productId: String,
    private val callback: (ProductDetails?) -> Unit,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, detailsList: MutableList<ProductDetails>) {
        if (!GoogleBillingService.isResponseOk(result)) {
            callback(null)
            return
        }
        detailsList.forEach { service.productDetailsMap[it.productId] = it }
        callback(service.productDetailsMap[productId])
    }
}

fun ProductDetails.asProductInfo(): ProductInfo? = toProductInfo()

fun toPurchaseInfo(purchase: Purchase): PurchaseInfo = purchase.toPurchaseInfo()

fun toPurchaseDetails(purchase: Purchase, productDetails: Map<String, ProductDetails>): PurchaseDetails =
    purchase.toPurchaseDetails(LinkedHashMap(productDetails))

/** The purchase once its one-time product has been consumed. */
fun consumedCopy(details: PurchaseDetails): PurchaseDetails = details.copy(isConsumed = true)
