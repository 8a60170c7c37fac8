/*
 * When the rewarded ad has loaded, it stores the task's loader in the outer loader's loadedAds map
 * under the request's none key.
 */
package unnamed;

public final class RewardedLoadListener implements AdLoadedListener {
	public final RewardedLoadTask task;

	public RewardedLoadListener(RewardedLoadTask task) {
		this.task = task;
	}

	@Override
	public void onAdLoaded() {
		this.task.outer.loadedAds.put(this.task.adRequestConfig2.none, this.task.rewardedAdLoader);
	}
}
