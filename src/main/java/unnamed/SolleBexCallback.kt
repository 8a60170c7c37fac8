package unnamed

import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
import java.time.Instant

/**
 * What a screen hears back when it asks SolleBex for the banner of a placement.
 */
interface SolleBexCallback {
    /** The banner can't be shown; the screen carries on without it. */
    fun onFailure(e: Exception?)

    /** The banner of [event] is ready to be put on screen. */
    fun onShowBannerFragment(event: String, url: String?, bannerFragment: HtmlBannerFragment)

    fun onShowNativeReviewDialog()

    fun onShowGooglePlayReviewPage()
}

/** The Sn paywall's callback for the banner it asked for at [loadStartTime]. */
fun SolleBexCallback(fragment: SnDynamicSubscriptionFragment, loadStartTime: Instant): SolleBexCallback =
    fragment.BannerCallback(loadStartTime)
