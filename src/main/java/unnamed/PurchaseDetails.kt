package unnamed

/**
 * A verified store purchase with its product's details, as the billing service hands it on.
 * isConsumed turns true once a one-time product has been consumed.
 */
data class PurchaseDetails(
    val productInfo: ProductInfo?,
    val purchaseState: Int,
    val developerPayload: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val originalJson: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val signature: String,
    val productId: String,
    val isConsumed: Boolean,
)
