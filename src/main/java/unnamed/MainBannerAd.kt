package unnamed

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import timber.log.Timber

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** A banner of the main screen that did not load: the error is logged with the ad unit. */
class BannerAdCallback(private val fragment: MainFragment) : (String, MaxError) -> Unit {
    override fun invoke(adUnitId: String, error: MaxError) {
        Timber.w("Main banner %s did not load on %s: %d %s", adUnitId, fragment, error.code, error.message)
    }
}

/**
 * The bottom banner of the main screen: [onLoaded] learns whether an ad is there to show; a loaded
 * ad shows at once while the home tab is selected, a failed one hides the banner.
 */
class AdViewListener(
    private val onLoaded: (Boolean) -> Unit,
    private val fragment: MainFragment,
    private val onFailed: (String, MaxError) -> Unit,
    private val adView: MaxAdView,
) : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        onLoaded(true)
        if (fragment.isAdded && fragment.viewModel.selectedTabFlow.value == TabType.HOME) {
            adView.visible()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        onLoaded(false)
        adView.gone()
        onFailed(adUnitId, error)
    }

    // A banner is shown in place; display, click and resize need nothing of the screen.
    override fun onAdDisplayed(ad: MaxAd) = Unit
    override fun onAdHidden(ad: MaxAd) = Unit
    override fun onAdClicked(ad: MaxAd) = Unit
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
    override fun onAdExpanded(ad: MaxAd) = Unit
    override fun onAdCollapsed(ad: MaxAd) = Unit
}
