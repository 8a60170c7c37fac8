/*
 * Holds one user number with its status, dates in milliseconds, tariff fields, country, primary
 * flag, and message and call counts.
 */
package unnamed

data class UserNumberWithDataDb(
    val id: Long,
    val number: String,
    val active: Boolean,
    val status: CallStatus,
    val expirationDateMillis: Long,
    val setupDateMillis: Long,
    val tariffId: Int,
    val tariffCode: String,
    val tariffGroup: Int,
    val country: String,
    val isPrimary: Boolean,
    val messagesCount: Int,
    val callsCount: Int
)
