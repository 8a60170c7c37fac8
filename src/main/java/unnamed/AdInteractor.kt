package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * When the main screen may show an ad (AdInteractorImpl): an interstitial, an app-open ad or the
 * rewarded offer, and the reports that one was shown.
 */
interface AdInteractor {
    val shouldShowInterstitial: Flow<Boolean>
    val shouldShowAppOpen: Flow<Boolean>
    val rewardedCooldownTimer: SharedFlow<Unit>
    val shouldShowRewarded: Flow<Boolean>

    /** The rewarded ad was shown. */
    suspend fun setAdDisplayed()

    /** An interstitial or app-open ad was shown. */
    suspend fun notifyAdShown()
}
