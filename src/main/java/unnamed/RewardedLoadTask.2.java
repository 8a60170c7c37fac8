/*
 * A Runnable that starts loading one rewarded ad. ScarAdLoader2 posts it to the UI thread, and its
 * listener records the loader in loadedAds once the ad has loaded.
 */
package unnamed;

public final class RewardedLoadTask implements Runnable {
	public final ScarAdLoader2 outer;
	public final RewardedAdLoader rewardedAdLoader;
	public final AdRequestConfig adRequestConfig2;

	public RewardedLoadTask(ScarAdLoader2 outer, RewardedAdLoader rewardedAdLoader, AdRequestConfig adRequestConfig) {
		this.outer = outer;
		this.rewardedAdLoader = rewardedAdLoader;
		this.adRequestConfig2 = adRequestConfig;
	}

	@Override
	public void run() {
		this.rewardedAdLoader.loadAd(new RewardedLoadListener(this));
	}
}
