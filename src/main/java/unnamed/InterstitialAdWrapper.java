/*
 * Loads and shows an interstitial ad through the Google Mobile Ads InterstitialAd API, using the
 * context and ad unit id held by the base wrapper. load hands the request to InterstitialAd.load
 * with the load handler's callback. show displays whatever ad is held in this.ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdWrapper extends BaseAdWrapper implements ShowableAd {
    @Override
    public final void load(AdRequest adRequest) {
        InterstitialAd.load(this.context, this.config.adUnitId, adRequest, ((InterstitialLoadHandler) ((AdLoadHandler) this.loadHandler)).loadCallback);
    }

    @Override
    public final void show(Activity activity) {
        InterstitialAd interstitialAd = (InterstitialAd) this.ad;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            return;
        }
        // Showing while no ad is held reports an AdNotReadyError, built from the config, to the
        // listener instead of throwing.
        this.listener.handleError(AdNotReadyError.create(this.config));
    }

    public InterstitialAdWrapper(Context context, AdUnitConfig config, Object payload, AdEventListener listener, int i) {
        super(context, config, payload, listener, i);
    }
}
