/*
 * Function1 callback that receives a MaxInterstitialAd, attaches a revenue tracker and an
 * interstitial listener tied to the ad manager, then shows the ad on the stored activity. The
 * listeners are set before showAd, so they are already in place when this showing begins. Returns
 * Unit.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialShowAction implements Function1 {
    public final Activity activity;
    public final AdManagerImpl adHelper;

    public InterstitialShowAction(Activity act, AdManagerImpl helper) {
        this.activity = act;
        this.adHelper = helper;
    }

    @Override
    public final Object invoke(Object interstitial) {
        MaxInterstitialAd ad = (MaxInterstitialAd) interstitial;
        ad.setRevenueListener(new AdRevenueTracker(adHelper));
        ad.setListener(new AdManagerImpl.InterstitialAdListener(ad, activity, adHelper));
        ad.showAd(activity);
        return Unit.INSTANCE;
    }
}
