/*
 * Runnable that hands its two stored objects to one of two static methods. Type 0 passes them to
 * AppLovinFullscreenActivity.f as the activity and a p2. Any other type passes them to m5.e as an
 * m5 and an m3. Mismatched objects fail with ClassCastException only when run.
 */
package unnamed;

import com.applovin.adview.AppLovinFullscreenActivity;

public final class DispatchRunnable2 implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int id, Object status, Object reason) {
        this.type = id;
        this.target = status;
        this.argument = reason;
    }

    // The type selects which of the two callbacks receives target and argument
    @Override
    public final void run() {
        int id = type;
        Object status = target;
        Object reason = argument;
        switch (id) {
            case 0:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) status, (com.applovin.impl.p2) reason);
                return;
            default:
                com.applovin.impl.m5.e((com.applovin.impl.m5) status, (com.applovin.impl.m3) reason);
                return;
        }
    }
}
