/*
 * Loads one rewarded ad, keeps it ready and passes its events to callbacks keyed by string. The
 * isLoading and isReady flags guard loading. Failed loads retry with growing delays, and hiding or
 * a display failure clears readiness and starts a new load. This object is both the ad listener
 * and the revenue listener.
 */
package unnamed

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

class RewardedAdManager : RewardedAdProvider, MaxRewardedAdListener, MaxAdRevenueListener {

    val rewardedAd: MaxRewardedAd?
    
    val isReady = MutableStateFlow(false)
    var isLoading = false
    /**
     * Counts consecutive failed loads. Only a successful load resets it, so once three failures
     * are reached, later failures stop retrying.
     */
    var retryAttempt = 0
    val maxRetries = 3
    val pendingActions = ArrayList<(MaxRewardedAd) -> Unit>()
    
    val listeners = LinkedHashMap<String, RewardedAdCallback>()
    
    init {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID").apply {
            setListener(this@RewardedAdManager)
            setRevenueListener(this@RewardedAdManager)
        }
    }
    
    fun loadRewardedAd() {
        // Prevents a second loadAd while one is in flight or an ad is already waiting.
        if (isReady.value || isLoading) return
        isLoading = true
        rewardedAd?.loadAd()
    }
    
    override fun onAdLoaded(ad: MaxAd) {
        isReady.value = true
        isLoading = false
        retryAttempt = 0
        
        // Execute pending actions
        rewardedAd?.let { ad ->
            val actions = ArrayList(pendingActions)
            // The queue is copied and cleared first, so actions added while it runs wait for the
            // next load.
            pendingActions.clear()
            actions.forEach { action -> action(ad) }
        }
        
        listeners.values.forEach { listener ->
            if (rewardedAd != null) listener.onAdLoaded()
        }
    }
    
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isLoading = false
        if (retryAttempt < maxRetries) {
            // The delay doubles with each attempt: 2000, 4000, then 8000 ms. The retry runs on the
            // main thread.
            retryAttempt++
            val delay = (2.0.pow(retryAttempt.toDouble()) * 1000).toLong()
            Handler(Looper.getMainLooper()).postDelayed({
                loadRewardedAd()
            }, delay)
        } else {
            // Give up after max retries
            pendingActions.clear()
        }
    }
    
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        isReady.value = false
        loadRewardedAd()
    }
    override fun onAdHidden(ad: MaxAd) {
        isReady.value = false
        // Iterating over a copy of the keys lets each callback be removed while the map is being
        // walked. Every callback is notified once and then dropped.
        val listenerIds = listeners.keys.toList()
        listenerIds.forEach { id ->
            listeners[id]?.onAdHidden()
            listeners.remove(id)
        }
        loadRewardedAd()
    }
    
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listeners.values.forEach { it.onUserRewarded() }
    }
    
    override fun onAdRevenuePaid(ad: MaxAd) {
        listeners.values.forEach { it.onAdRevenuePaid() }
    }
}
