package unnamed

/**
 * The app's links that depend on the user (ReferralInfoProvider): the referral link and the
 * support page's URL.
 */
interface TransactionRunner {
    suspend fun buildReferralLink(): String

    suspend fun buildSupportUrl(): String
}

/** The same provider under the name the screens use. */
typealias AppUrlsProvider = TransactionRunner
