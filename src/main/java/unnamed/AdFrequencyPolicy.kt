package unnamed

/**
 * Whether the ad frequency rules let ads show (SubscriptionChecker): ads are held back while the
 * user has paid access ([fetchSettings]) unless [loadPreferences] holds.
 */
interface AdFrequencyPolicy {
    /** Paid access: subscribed, or holding a number that is not free. */
    suspend fun fetchSettings(): Boolean

    /** The check of the user's devices that lifts the hold on ads (SubscriptionChecker.loadPreferences). */
    suspend fun loadPreferences(): Boolean

    /** Paid access under the name the do-not-disturb switch checks it by. */
    suspend fun isVerified(): Boolean = fetchSettings()
}
