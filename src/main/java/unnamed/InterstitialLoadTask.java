/*
 * Loads an interstitial ad and, once the ad reports it has loaded, stores it in the shared
 * loader's loadedAds map under the request's placement ID.
 */
package unnamed;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdLoader loader;
    public final InterstitialAdWrapper interstitial;
    public final AdRequestConfig config;

    public InterstitialLoadTask(ScarAdLoader scarAdLoader, InterstitialAdWrapper interstitialAdWrapper, AdRequestConfig adRequestConfig) {
        this.loader = scarAdLoader;
        this.interstitial = interstitialAdWrapper;
        this.config = adRequestConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadCallback loadCallback = new LoadCallback(this);
        // The callback holds this task, which gives it the loader, the ad and the placement ID
        // when loading finishes.
        this.interstitial.load(loadCallback);
    }

    public final class LoadCallback implements AdLoadedListener {
        public final InterstitialLoadTask task;

        public LoadCallback(InterstitialLoadTask interstitialLoadTask) {
            this.task = interstitialLoadTask;
        }

        @Override
        public final void onAdLoaded() {
            InterstitialLoadTask interstitialLoadTask = this.task;
            // A later load for the same placement replaces the stored ad.
            interstitialLoadTask.loader.loadedAds.put(interstitialLoadTask.config.placementId, interstitialLoadTask.interstitial);
        }
    }
}
