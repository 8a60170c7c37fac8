/*
 * When the interstitial ad has loaded, it stores the task's loader in the outer loader's loadedAds
 * map under the request's none key.
 */
package unnamed;

public final class InterstitialLoadListener implements AdLoadedListener {
	public final InterstitialLoadTask task;

	public InterstitialLoadListener(InterstitialLoadTask task) {
		this.task = task;
	}

	@Override
	public void onAdLoaded() {
		this.task.outer.loadedAds.put(this.task.request.none, this.task.loader);
	}
}
