package unnamed

import java.util.Date

/**
 * A user's number with its subscription state and its unread message and call counts, as the
 * number lists show it.
 */
data class SubscriptionModel(
    val id: Long,
    val number: String,
    val active: Boolean,
    val status: ExpiryState,
    val expirationDate: Date,
    val setupDate: Date,
    val tariffId: Int,
    val tariffCode: String,
    val tariffGroup: Int,
    val country: String,
    val isPrimary: Boolean,
    val messagesCount: Int,
    val callsCount: Int
) {
    val phoneNumber: String get() = number

    /** A deleted number stays in the store until the next sync but is no longer listed. */
    val isHidden: Boolean get() = status == ExpiryState.DELETED
}
