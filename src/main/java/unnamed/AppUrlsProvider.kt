package unnamed

/**
 * The app's links that depend on the user (ReferralInfoProvider): the referral link and the
 * support page's URL.
 */
interface AppUrlsProvider {
    suspend fun buildReferralLink(): String

    suspend fun buildSupportUrl(): String
}
