/*
 * Carries a width, a height and an extras bundle, and passes them to the host's callback through
 * onActivityResized when run.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityResizeRunnable implements Runnable {

    public final TabsCallbackProxy host;
    public final int width;
    public final int height;
    public final Bundle extras;

    public ActivityResizeRunnable(TabsCallbackProxy host, int width, int height, Bundle bundle) {
        this.host = host;
        this.width = width;
        this.height = height;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // The callback is read from the host when run, not when this object is built, so a
        // callback swapped in between receives the call.
        TabsCallback tabsCallback = this.host.callback;
        tabsCallback.onActivityResized(this.width, this.height, this.extras);
    }
}
