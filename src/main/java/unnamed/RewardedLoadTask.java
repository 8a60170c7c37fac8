/*
 * Loads a rewarded ad and, once the ad reports it has loaded, stores it in the owning loader's
 * loadedAds map under the request's placement ID.
 */
package unnamed;

public final class RewardedLoadTask implements Runnable {
    public final AdRequestConfig config;
    public final ScarAdLoader loader;
    public final RewardedAdWrapper rewarded;

    public RewardedLoadTask(ScarAdLoader scarAdLoader, RewardedAdWrapper rewardedAdWrapper, AdRequestConfig adRequestConfig) {
        this.loader = scarAdLoader;
        this.rewarded = rewardedAdWrapper;
        this.config = adRequestConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadCallback loadCallback = new LoadCallback(this);
        // Loading starts on whatever thread runs this task. The callback is created first so it
        // can reach the loader and the placement ID.
        this.rewarded.load(loadCallback);
    }

    public final class LoadCallback implements AdLoadedListener {
        public final RewardedLoadTask task;

        public LoadCallback(RewardedLoadTask rewardedLoadTask) {
            this.task = rewardedLoadTask;
        }

        @Override
        public final void onAdLoaded() {
            RewardedLoadTask rewardedLoadTask = this.task;
            // Nothing is stored unless the load reports success.
            rewardedLoadTask.loader.loadedAds.put(rewardedLoadTask.config.placementId, rewardedLoadTask.rewarded);
        }
    }
}
