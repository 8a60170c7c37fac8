/*
 * Runnable that shows the holder's ad on the stored activity. It reads dialogHolder.ad only when
 * run, not when constructed.
 */
package unnamed;

import android.app.Activity;

public final class DeferredShowRunnable implements Runnable {

    public final AdLoaderBase dialogHolder;
    public final Activity activity;

    public DeferredShowRunnable(AdLoaderBase holder, Activity activity) {
        this.dialogHolder = holder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        dialogHolder.ad.show(activity);
    }
}
