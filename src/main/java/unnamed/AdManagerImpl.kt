/*
 * Drives app-open and interstitial ads through AppLovin MAX, and publishes whether each one is on
 * screen as a nullable Boolean StateFlow. onAppStart builds and loads an app-open ad whose
 * listener shows it as soon as it loads. onActivityAttached hands an InterstitialShowAction for
 * the activity to interstitialManager.whenReady. The nested listeners set the shared flows to true
 * on display and false on hide, with each emit launched in the injected scope. The interstitial
 * listener also tracks a view event and has interstitialManager recreate and reload the ad after
 * each hide. A null flow value means no display or hide has been reported yet.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AdManagerImpl(
    private val scope: CoroutineScope,
    private val settings: Controller,
    @JvmField val analytics: Analytics,
    private val eventTracker: AnalyticsTracker,
    private val interstitialManager: InterstitialAdLoader,
    private val appState : AppState,
    private val context: Context
) : AdRepository {
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Null until the first interstitial display callback, then true while one is showing and false
     * after it is hidden; read through provideNavigator.
     */
    private val interstitialShownFlow = MutableStateFlow<Boolean?>(null)
    private val interstitialShownState = interstitialShownFlow.asStateFlow()

    /**
     * The same three-state shown flag for the app-open ad, read through provideViewModel.
     */
    private val appOpenShownFlow = MutableStateFlow<Boolean?>(null)
    private val appOpenShownState = appOpenShownFlow.asStateFlow()

    private val interstitialViewStateFlow = MutableStateFlow<Nothing?>(null)

    override fun onAppStart() {
        // Each call builds a new MaxAppOpenAd, and both listeners are attached before loadAd
        // starts the request.
        MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", context).apply {
            setListener(AppOpenAdListener(ad = this, manager = this@AdManagerImpl))
            setRevenueListener(AdRevenueListener(this@AdManagerImpl))
        }.loadAd()
    }

    override fun provideViewModel(): StateFlow<Boolean?> {
        return appOpenShownState
    }

    override fun onActivityAttached(activity: Activity) {
        val interstitialShowAction =
            InterstitialShowAction(activity, this@AdManagerImpl)
        interstitialManager.whenReady(interstitialShowAction)
    }

    override fun provideNavigator(): StateFlow<Boolean?> {
        return interstitialShownState
    }

    /**
     * The work runs on the IO dispatcher in a newly built scope that is separate from the injected
     * scope, so cancelling that scope does not cancel it.
     */
    override fun onMainActivityCreated(activity: MainActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            AdManagerInitCoroutine(activity = activity).run()
        }
    }

    /**
     * Shows the app-open ad once it has loaded and keeps the shown flag of provideViewModel.
     */
    class AppOpenAdListener(
        private val ad: MaxAppOpenAd,
        private val manager: AdManagerImpl,
    ) : MaxAdListener {
        /**
         * The ad is shown directly from the load callback, so each successful load of this
         * instance leads to a display attempt.
         */
        override fun onAdLoaded(maxAd: MaxAd) {
            ad.showAd()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayed(maxAd: MaxAd) {
            // The emit runs in a coroutine launched on manager.scope, so collectors see the change
            // only after that scope dispatches it.
            manager.scope.launch { manager.appOpenShownFlow.emit(true) }
        }

        override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        }

        override fun onAdClicked(maxAd: MaxAd) {
        }

        override fun onAdHidden(maxAd: MaxAd) {
            manager.scope.launch { manager.appOpenShownFlow.emit(false) }
        }
    }

    class InterstitialAdListener(
        private val interstitialAd: MaxInterstitialAd,
        private val activity: Activity,
        private val adManager: AdManagerImpl,
    ) : MaxAdListener {
        /**
         * The ad is shown on the activity given at construction, not on whichever activity is
         * current when loading finishes.
         */
        override fun onAdLoaded(ad: MaxAd) {
            interstitialAd.showAd(activity)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
            adManager.scope.launch { adManager.interstitialShownFlow.emit(true) }
            adManager.eventTracker.track(
                AnalyticsEvent(
                    name = "view_ad_banner",
                    params = mapOf(
                        "ad_banner_shown" to "1",
                        "placement" to "banner_interstitial",
                        "ad_format" to "int"
                    )
                )
            )
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        /**
         * Besides clearing the shown flag, this has interstitialManager recreate its ad and then
         * load, in that order, so that another interstitial can follow.
         */
        override fun onAdHidden(ad: MaxAd) {
            adManager.scope.launch { adManager.interstitialShownFlow.emit(false) }
            adManager.interstitialManager.recreateAd()
            adManager.interstitialManager.load()
        }
    }
}
