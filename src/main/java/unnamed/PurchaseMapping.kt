/*
 * Converts Play Billing Purchase and ProductDetails objects into the app's PurchaseInfo,
 * ProductInfo and PurchaseDetails models. Product conversion prefers the first subscription offer,
 * treating a zero-price phase as the free trial and the first paid phase as price and period, and
 * otherwise falls back to the one-time offer; it logs and returns null when no usable offer is
 * found. Purchases are keyed by their first product id, which toPurchaseDetails looks up in the
 * supplied map.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import timber.log.Timber
import java.time.Period

/**
 * products.first() throws if the purchase lists no products.
 */
fun Purchase.toPurchaseInfo(): PurchaseInfo = PurchaseInfo(
    purchaseTime = this.purchaseTime,
    productId = this.products.first(),
    purchaseToken = this.purchaseToken,
)

fun ProductDetails.toProductInfo(): ProductInfo? {
    val details: ProductDetails2 = this.subscriptionOfferDetails?.let {
        val pricingPhase = it.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
                ?: run {
                    Timber.e("No subscriptionDetails in ProductDetails $this")
                    return null
                }

        // Free phase (zero price), if the offer has one
        val introductoryPhase = pricingPhase.firstOrNull { phase ->
            phase.priceAmountMicros == 0L
        }
        // First paid phase, falling back to the first phase
        val basePhase = pricingPhase.firstOrNull { phase ->
            phase.priceAmountMicros != 0L
        } ?: pricingPhase.first()

        ProductDetails2(
            title = this.title,
            description = this.description,
            freeTrialPeriod =
                try {
                    // An unparseable ISO-8601 period falls back to zero instead of failing the
                    // whole mapping.
                    introductoryPhase?.billingPeriod?.let { Period.parse(it) } ?: Period.ZERO
                } catch (_: Throwable) {
                    Period.ZERO
                },
            price = basePhase.formattedPrice,
            priceAmount = basePhase.priceAmountMicros / 1_000_000.0,
            priceCurrencyCode = basePhase.priceCurrencyCode,
            subscriptionPeriod =
                try {
                    Period.parse(basePhase.billingPeriod)
                } catch (_: Throwable) {
                    Period.ZERO
                },
        )
    } ?: run {
        this.oneTimePurchaseOfferDetails?.let { offerDetails ->
            val zeroPeriod = Period.ZERO
            ProductDetails2(
                title = this.title,
                description = this.description,
                freeTrialPeriod = zeroPeriod,
                price = offerDetails.formattedPrice,
                priceAmount = offerDetails.priceAmountMicros / 1_000_000.0,
                priceCurrencyCode = offerDetails.priceCurrencyCode,
                subscriptionPeriod = zeroPeriod
            )
        } ?: run {
            Timber.e("No ProductDetails $this")
            return null
        }
    }

    return ProductInfo(
        productId = this.productId,
        type = this.productType,
        productDetails = details,
    )
}

fun Purchase.toPurchaseDetails(
    productDetails: LinkedHashMap<String, ProductDetails>
): PurchaseDetails {
    val productId = this.products.first()
    // The !! throws if the product id is missing from the map, while a present entry can still map
    // to a null productInfo.
    val productInfo = productDetails[productId]!!
        .toProductInfo()

    return PurchaseDetails(
        productInfo = productInfo,
        purchaseState = this.purchaseState,
        developerPayload = this.developerPayload,
        isAcknowledged = this.isAcknowledged,
        isAutoRenewing = this.isAutoRenewing,
        originalJson = this.originalJson,
        packageName = this.packageName,
        purchaseTime = this.purchaseTime,
        purchaseToken = this.purchaseToken,
        signature = this.signature,
        productId = productId,
        false,
    )
}
