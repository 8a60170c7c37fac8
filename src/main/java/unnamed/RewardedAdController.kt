/*
 * Loads and shows rewarded ads through AppLovin MAX and exposes whether one is on screen as a
 * StateFlow. showMessage stores the placement and the reward callback, then shows a ready ad at
 * once, or marks the ad to be shown on the next load and starts loading. The listener callbacks
 * move the state along: failed loads are retried with growing delays, a hidden ad or failed
 * display clears the callback and loads the next ad, and a granted reward runs the stored
 * callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlin.math.pow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RewardedAdController(
    private val activityProvider: ActivityProvider,
    private val analytics: AnalyticsTracker,
    private val context: Context
) : TimedActionController, MaxRewardedAdListener, MaxAdRevenueListener {

    /**
     * True from onAdDisplayed until onAdHidden or onAdDisplayFailed.
     */
    private val adVisibleState = MutableStateFlow(false)

    override val adVisibleFlow = adVisibleState.asStateFlow()

    private val rewardedAd: MaxRewardedAd =
        MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", context)

    /**
     * Retries are posted here so they run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val maxRetries = 3

    /**
     * Failed loads since the last success; it is the exponent for the retry delay.
     */
    private var retryCount = 0
    /**
     * Set when showMessage finds no ready ad, so onAdLoaded shows it; cleared on hide, display
     * failure, load, or when retries run out.
     */
    private var showWhenLoaded = false
    /**
     * Stops initialize from starting a second load while one is running.
     */
    private var isLoading = false

    /**
     * The one scheduled retry, kept so it can be cancelled when the ad hides or a newer retry
     * replaces it.
     */
    private var pendingRetry: RetryRunnable? = null

    /**
     * Sent as the placement parameter of the display analytics event.
     */
    private var placement: String? = null

    /**
     * Run on reward; cleared when the ad hides, fails to display, or loading gives up.
     */
    private var onRewarded: (() -> Unit)? = null

    init {
        // Listeners are set before initialize starts the first load, so that load reports back to
        // this object.
        rewardedAd.setListener(this)
        rewardedAd.setRevenueListener(this)

        initialize()
    }

    override fun initialize() {
        // Does nothing while an ad is loaded or a load is still running.
        if (!rewardedAd.isReady && !isLoading) {
            isLoading = true
            rewardedAd.loadAd()
        }
    }

    override fun showMessage(m: String?, l: (() -> Unit)?) {
        onRewarded = l
        placement = m
        if (rewardedAd.isReady) {
            // With no activity the show is skipped, but the callback and placement stay stored.
            val activity = activityProvider.getActivity() ?: return
            rewardedAd.showAd(activity)
        } else {
            showWhenLoaded = true
            initialize()
        }
    }
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {
        adVisibleState.value = true

        // The placement falls back to an empty string when showMessage was given null.
        analytics.track(
            AnalyticsEvent(
                "view_ad_banner", mapOf(
                    "ad_banner_shown" to "1",
                    "placement" to (placement ?: ""),
                    "ad_format" to "rw"
                )
            )
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        adVisibleState.value = false
        isLoading = false

        pendingRetry?.let {
            mainHandler.removeCallbacks(it)
            pendingRetry = null
        }

        onRewarded = null
        showWhenLoaded = false

        // Starts loading the next ad at once so a later showMessage can show it without waiting.
        initialize()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isLoading = false
        if (retryCount < maxRetries) {
            // Delay doubles per attempt: 2, 4 and 8 seconds for retries 1 to 3, and a fourth
            // failure in a row goes to the else branch.
            retryCount++
            val delayMs = 2.0.pow(retryCount.toDouble()).toLong() * 1000L

            // Any earlier scheduled retry is cancelled so that only one is queued.
            pendingRetry?.let {
                mainHandler.removeCallbacks(it)
                pendingRetry = null
            }

            val retry = RetryRunnable(this, 0)
            mainHandler.postDelayed(retry, delayMs)
            pendingRetry = retry


        } else {
            // retryCount stays at the limit until a load succeeds, so later failures schedule no
            // retry and any pending show is abandoned.
            showWhenLoaded = false
            onRewarded = null
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        isLoading = false
        // A success resets the backoff, so the next failure waits 2 seconds again.
        retryCount = 0

        if (showWhenLoaded) {
            showWhenLoaded = false
            // showWhenLoaded is already cleared, so with no activity the queued show is dropped,
            // not retried.
            val activity = activityProvider.getActivity() ?: return
            rewardedAd.showAd(activity)
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {}
    /**
     * Handled like a hide: clears visibility, the callback and the queued show, then loads again.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adVisibleState.value = false
        isLoading = false

        onRewarded = null
        showWhenLoaded = false
        initialize()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Does nothing if the callback was already cleared.
        onRewarded?.invoke()
    }

}
