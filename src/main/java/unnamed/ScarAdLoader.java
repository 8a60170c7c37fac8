/*
 * Starts rewarded, interstitial and banner ad loads for the SCAR handlers. Each load method builds
 * an ad wrapper from the context, the request, the shared adConfig and the base class's scheduler.
 * It then attaches a listener that reports to the given handler and hands a load task to
 * TaskRunner. The rewarded and interstitial tasks add the ad to loadedAds once it has loaded.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public final class ScarAdLoader extends AdLoaderBase {
    /**
     * Read on each load call and given to the new wrapper, so it must be set before a load for
     * that load to use it.
     */
    public AdConfig adConfig;

    @Override
    public final void loadRewardedAd(Context context, AdRequestConfig adRequestConfig, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAdWrapper rewardedAdWrapper = new RewardedAdWrapper(context, adRequestConfig, this.adConfig, super.scheduler, 0);
        // The listener is attached before the task is queued, so events raised during loading
        // already reach the handler.
        rewardedAdWrapper.listener = new RewardedAdListenerAdapter(scarRewardedAdHandler, rewardedAdWrapper);
        TaskRunner.execute(new RewardedLoadTask(this, rewardedAdWrapper, adRequestConfig));
    }

    @Override
    public final void loadInterstitialAd(Context context, AdRequestConfig adRequestConfig, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAdWrapper interstitialAdWrapper = new InterstitialAdWrapper(context, adRequestConfig, this.adConfig, super.scheduler, 0);
        interstitialAdWrapper.listener = new InterstitialAdListenerAdapter(scarInterstitialAdHandler, interstitialAdWrapper);
        TaskRunner.execute(new InterstitialLoadTask(this, interstitialAdWrapper, adRequestConfig));
    }

    @Override
    public final void loadBannerAd(Context context, BannerView bannerView, AdRequestConfig adRequestConfig, int i, int i2, ScarBannerAdHandler scarBannerAdHandler) {
        BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(context, adRequestConfig, this.adConfig, super.scheduler, 0);
        // The banner wrapper gets its container, the requested width and height, and a new AdView
        // before its load task runs.
        bannerAdWrapper.container = bannerView;
        bannerAdWrapper.adWidth = i;
        bannerAdWrapper.adHeight = i2;
        bannerAdWrapper.adView = new AdView(context);
        bannerAdWrapper.listener = new AdListenerAdapter(scarBannerAdHandler, bannerAdWrapper);
        TaskRunner.execute(new BannerLoadTask(bannerAdWrapper));
    }

    public ScarAdLoader(AdLoadCallback adLoadCallback) {
        super(adLoadCallback);
    }
}
