/*
 * Holds a purchase time with its product and purchase data, exposing the product's id directly.
 */
package unnamed

data class ActiveSubscriptionInfo(
    val purchaseTime: Long,
    val productInfo: ProductInfo,
    val purchaseInfo: PurchaseList,
) {
    val productId = productInfo.productId
}
