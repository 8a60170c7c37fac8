/*
 * Loads rewarded, interstitial and banner ads. Each method builds a loader for its format from the
 * request config, the adConfig factory and the inherited loaderConfig, attaches a listener wrapper
 * built from the given handler and that loader, and posts a load task to the UI thread. For
 * rewarded and interstitial ads, the task's listener records the loader in loadedAds under the
 * request's none key when onAdLoaded fires. adConfig is a public field read on every load call, so
 * it must be set before the first load.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public final class ScarAdLoader2 extends AdLoaderBase {
	public AdRequestFactory adConfig;

	@Override
	public final void loadRewardedAd(
		Context context,
		AdRequestConfig adRequestConfig,
		ScarRewardedAdHandler scarRewardedAdHandler
	) {
		RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(
			context,
			adRequestConfig,
			this.adConfig,
			this.loaderConfig,
			1
		);
		rewardedAdLoader.adListener = new RewardedAdListenerWrapper(scarRewardedAdHandler, rewardedAdLoader);

		// The task is handed to ThreadUtils for the UI thread, so the listener that fills
		// loadedAds is attached from there.
		ThreadUtils.runOnUiThread(new RewardedLoadTask(this, rewardedAdLoader, adRequestConfig));
	}

	@Override
	public final void loadInterstitialAd(
		Context context,
		AdRequestConfig adRequestConfig,
		ScarInterstitialAdHandler scarInterstitialAdHandler
	) {
		InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(
			context,
			adRequestConfig,
			this.adConfig,
			this.loaderConfig,
			1
		);
		interstitialAdLoader.adListener = new InterstitialAdListenerWrapper(scarInterstitialAdHandler, interstitialAdLoader);

		ThreadUtils.runOnUiThread(new InterstitialLoadTask(this, interstitialAdLoader, adRequestConfig));
	}

	@Override
	public final void loadBannerAd(
		Context context,
		BannerView bannerView,
		AdRequestConfig adRequestConfig,
		int width,
		int height,
		ScarBannerAdHandler scarBannerAdHandler
	) {
		BannerAdLoader3 bannerAdLoader = new BannerAdLoader3(
			context,
			adRequestConfig,
			this.adConfig,
			this.loaderConfig,
			1
		);
		// The banner loader receives the target view, the requested size and a new AdView for this
		// context before its task is posted.
		bannerAdLoader.bannerView = bannerView;
		bannerAdLoader.width = width;
		bannerAdLoader.height = height;
		bannerAdLoader.adView = new AdView(context);
		bannerAdLoader.adListener = new BannerAdListenerWrapper(scarBannerAdHandler, bannerAdLoader);

		// Unlike the other two formats, no listener in this class adds the banner loader to
		// loadedAds.
		ThreadUtils.runOnUiThread(new BannerLoadTask(bannerAdLoader));
	}

	
	public ScarAdLoader2(AdLoadCallback adLoadCallback) {
		super(adLoadCallback);
	}
}
