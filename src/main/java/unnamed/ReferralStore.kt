package unnamed

/**
 * The referral id the app was installed with (from a deep link), kept until registration clears it.
 */
interface ReferralStore {
    suspend fun fetchNumbers()
    /**
     * The stored referral id; null when none is stored.
     */
    suspend fun fetchActiveNumber(): String?
    suspend fun saveNumber(number: String)
}
