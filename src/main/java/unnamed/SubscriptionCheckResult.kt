package unnamed

/**
 * What the user can send or call from: nothing bought, numbers without an active one, a locked
 * number to renew (its tariff group), or an active number.
 */
sealed class SubscriptionCheckResult {
    data object NoSubscription : SubscriptionCheckResult()
    data class NoActiveNumber(val pinnedContactNumbers: List<UserPhoneNumber>) : SubscriptionCheckResult()
    data class LockedNumber(val lockedNumber: Int) : SubscriptionCheckResult()
    data class Available(val contact: UserPhoneNumber) : SubscriptionCheckResult()
}

/** The numbers without an active one, as the new-message and contact screens read them. */
val SubscriptionCheckResult.NoActiveNumber.numbers: List<UserPhoneNumber> get() = pinnedContactNumbers

/** Checks the user's numbers before a message is sent or a call made. */
interface SubscriptionCheckInteractor {
    suspend fun check(): SubscriptionCheckResult
}
