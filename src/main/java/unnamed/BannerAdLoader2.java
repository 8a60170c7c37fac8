/*
 * Loads a banner ad into a layout container. requestAd attaches the stored AdView to the
 * container, sizes it from adWidth and adHeight, and takes the ad unit ID from the inherited
 * config. It takes the listener from the callback, which must be a BannerAdEventHandler, and then
 * loads the request.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class BannerAdLoader2 extends AdLoader {
    public RelativeLayout adContainer;
    public int adWidth;
    public int adHeight;
    public AdView adView;

    @Override
    public final void requestAd(AdRequest request) {
        BaseAdView adView = this.adView;
        ViewGroup adContainer = this.adContainer;
        // Both views must be assigned before the call; if either is null the request is dropped
        // without any signal.
        if (adContainer != null && adView != null) {
            adContainer.addView(adView);
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(config.adUnitId);
            adView.setAdListener(((BannerAdEventHandler) callback).adListener);
            adView.loadAd(request);
        }
    }

    public BannerAdLoader2(Context context, AdRequestConfig adRequestConfig, Object request, AdLoadCallback adLoadCallback, int i2) {
        super(context, adRequestConfig, request, adLoadCallback, i2);
    }
}
