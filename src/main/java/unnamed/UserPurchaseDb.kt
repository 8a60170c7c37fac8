/*
 * A purchase record with tariff fields, millisecond dates, and nullable Int state and trial
 * fields.
 */
package unnamed

data class UserPurchaseDb(
    val tariffId: Int,
    val tariffGroup: Int,
    val tariffCode: String,
    val purchaseDateMillis: Long,
    val expirationDateMillis: Long,
    val purchaseState: Int?,
    val isTrial: Int?
)
