package unnamed

/**
 * A store purchase as the billing service hands it on: when it was made, its product and its
 * purchase token.
 */
data class PurchaseInfo(
    val purchaseTime: Long,
    val productId: String,
    val purchaseToken: String,
)
