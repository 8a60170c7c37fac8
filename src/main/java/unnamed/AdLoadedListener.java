/*
 * Callback with a single method, run when an ad has finished loading.
 */
package unnamed;

public interface AdLoadedListener {
    void onAdLoaded();
}
