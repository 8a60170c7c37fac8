/*
 * Runnable that, when run, asks the stored BannerAdLoader2 to request an ad, passing null as its
 * argument.
 */
package unnamed;

public final class CallbackRunnable5 implements Runnable {
    public final BannerAdLoader2 callback;

    public CallbackRunnable5(BannerAdLoader2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.requestAd(null);
    }
}
