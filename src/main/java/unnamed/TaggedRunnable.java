/*
 * Runnable that dispatches on tag: tag 0 passes the target to AppLovinFullscreenActivity.d, and
 * any other tag passes it to com.applovin.impl.m2.c.
 */
package unnamed;

import com.applovin.adview.AppLovinFullscreenActivity;

public final class TaggedRunnable implements Runnable {

    public final int tag;
    public final Object target;

    public TaggedRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity)this.target);
                return;
            default:
                // The target's type must match the tag, or the cast throws ClassCastException.
                com.applovin.impl.m2.c((com.applovin.impl.sdk.l)this.target);
                return;
        }
    }
}
