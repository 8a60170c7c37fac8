package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.time.Period

/**
 * Only the first product id is kept; products.first() throws NoSuchElementException if the
 * purchase lists none.
 */
fun Purchase.toPurchaseInfo(): PurchaseInfo = PurchaseInfo(
    purchaseTime = this.purchaseTime,
    productId = this.products.first(),
    purchaseToken = this.purchaseToken,
)

fun ProductDetails.toProductInfo(): ProductInfo? {
    val details: ProductInfo.ProductDetails = this.subscriptionOfferDetails?.let {
        // Only the first subscription offer is read. If the offer list is empty, this reports and
        // returns null without trying one-time details.
        val pricingPhase = it.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
                ?: run {
                    JsonElementHelper.report(this, "No subscriptionDetails in ProductDetails ")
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

        // Price is micros divided by 1,000,000; for example, 4_990_000 micros becomes 4.99.
        ProductInfo.ProductDetails(
            title = this.title,
            description = this.description,
            introductoryPeriod =
                try {
                    // A missing or unparseable period becomes Period.ZERO, so a bad period never
                    // stops the mapping.
                    introductoryPhase?.billingPeriod?.let { Period.parse(it) } ?: Period.ZERO
                } catch (_: Throwable) {
                    Period.ZERO
                },
            formattedPrice = basePhase.formattedPrice,
            price = basePhase.priceAmountMicros / 1_000_000.0,
            currencyCode = basePhase.priceCurrencyCode,
            subscriptionPeriod =
                try {
                    Period.parse(basePhase.billingPeriod)
                } catch (_: Throwable) {
                    Period.ZERO
                },
        )
    } ?: run {
        // One-time products have no trial or billing cycle, so both periods are zero.
        this.oneTimePurchaseOfferDetails?.let { offerDetails ->
            val zeroPeriod = Period.ZERO
            ProductInfo.ProductDetails(
                title = this.title,
                description = this.description,
                introductoryPeriod = zeroPeriod,
                formattedPrice = offerDetails.formattedPrice,
                price = offerDetails.priceAmountMicros / 1_000_000.0,
                currencyCode = offerDetails.priceCurrencyCode,
                subscriptionPeriod = zeroPeriod
            )
        } ?: run {
            JsonElementHelper.report(this, "No ProductDetails ")
            return null
        }
    }

    return ProductInfo(
        productId = this.productId,
        productType = this.productType,
        productDetails = details,
    )
}

fun Purchase.toPurchaseDetails(
    productDetails: LinkedHashMap<String, ProductDetails>
): PurchaseDetails {
    val productId = this.products.first()
    // The !! throws if productId is not in the map; toProductInfo can still return null here.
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
