package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import android.widget.FrameLayout
import unnamed.ConversationsAdapter.BaseViewHolder.AdViewHolder

/** The messages list's ad row takes the loaded ad (see [NativeAdLoadedListener]). */
internal typealias ConversationAdListener = NativeAdLoadedListener

/** The ad row's binding: the loaded ad view goes into its foreground frame. */
typealias NativeAdContainer = ItemAdBinding

val ItemAdBinding.adLayout: FrameLayout
    get() = lytForeground

internal class NativeAdLoadedListener(
    private val owner: AdViewHolder,
    private val loader: MaxNativeAdLoader,
    private val container: NativeAdContainer
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(
        view: MaxNativeAdView?,
        ad: MaxAd
    ) {
        owner.loadedAd?.let { previousAd ->
            // The previously loaded ad is destroyed before the new one is kept
            loader.destroy(previousAd)
        }

        owner.loadedAd = ad

        // With a null view, the ad is still stored, but the container is left unchanged and
        // onAdClosed is not called.
        view?.let { adView ->
            container.adLayout.apply {
                // Clearing first keeps only the newest ad view in the layout.
                removeAllViews()
                addView(adView)
            }
            owner.onAdClosed()
        }
    }
}
