/*
 * Holds a purchase's product id, purchase time and token, compared by value.
 */
package unnamed

data class SubsHistoryRecord(
    val productId: String,
    val purchaseTime: Long,
    val purchaseToken: String
)
