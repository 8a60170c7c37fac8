/*
 * Keeps one AppLovin MAX interstitial loaded and hands it to callers once it is ready. whenReady
 * runs an action at once if an ad is ready, and otherwise queues it and starts a load; onAdLoaded
 * then runs and empties the queue. After an ad is hidden or fails to show, the loader marks it not
 * ready and loads the next one, and failed loads are retried with growing delays.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlin.math.pow

class MaxInterstitialAdLoader(private val context: Context) : InterstitialAdLoader, MaxAdListener {

    private val maxRetries = 3

    private var interstitialAd: MaxInterstitialAd? = null

    private val pendingCallbacks = ArrayList<InterstitialShowAction>()

    val adReady = MutableFlowFactory.create(false)
    /**
     * With adReady, this stops load() from starting a second request while one is in flight or an
     * ad is already waiting.
     */
    private var isLoading = false
    private var retryCount = 0

    init {
        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", context).apply {
            setListener(this@MaxInterstitialAdLoader)
        }
    }

    override fun load() {
        if (!adReady.value && !isLoading) {
            isLoading = true
            interstitialAd?.loadAd()
        }
    }

    override fun recreateAd() {
        interstitialAd?.destroy()
        interstitialAd = null
        adReady.value = false
        isLoading = false
        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", context).apply {
            setListener(this@MaxInterstitialAdLoader)
        }
    }

    override fun whenReady(action: InterstitialShowAction) {
        val ad = interstitialAd
        if (adReady.value && ad != null) {
            action(ad)
        } else {
            pendingCallbacks.add(action)
            load()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adReady.value = false
        load()
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        adReady.value = false
        load()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isLoading = false
        adReady.value = false
        // The delay doubles per retry: 2^1 × 1000 = 2000 ms, then 4000, then 8000. When a load
        // fails after the third retry, the queued actions are dropped without running.
        if (retryCount < maxRetries) {
            retryCount++
            val delay = (2.0.pow(retryCount.toDouble()) * 1000.0).toLong()
            Handler(Looper.getMainLooper()).postDelayed({ load() }, delay)
        } else pendingCallbacks.clear()
    }

    override fun onAdLoaded(ad: MaxAd) {
        adReady.value = true
        isLoading = false
        retryCount = 0
        val loadedAd = interstitialAd ?: return
        // The queue is emptied before any action runs, so each queued action runs once for this
        // load.
        val callbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        callbacks.forEach { it(loadedAd) }
    }
}
