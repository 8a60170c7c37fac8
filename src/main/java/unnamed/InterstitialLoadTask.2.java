/*
 * A Runnable that starts loading one interstitial ad. ScarAdLoader2 posts it to the UI thread, and
 * its listener records the loader in loadedAds once the ad has loaded.
 */
package unnamed;

public final class InterstitialLoadTask implements Runnable {
	public final ScarAdLoader2 outer;

	public final InterstitialAdLoader loader;
	public final AdRequestConfig request;

	public InterstitialLoadTask(ScarAdLoader2 outer, InterstitialAdLoader loader, AdRequestConfig request) {
		this.outer = outer;
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void run() {
		InterstitialLoadListener listener = new InterstitialLoadListener(this);
		this.loader.loadAd(listener);
	}
}
