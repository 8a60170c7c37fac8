/*
 * Runs one of two fixed static calls on the stored target, chosen by kind.
 */
package unnamed;

import com.ironsource.Wd;

public final class DispatchRunnable7 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        // Kind 0 takes the first branch and every other kind takes the default; the target must be
        // an instance of the class its branch casts to, or a ClassCastException follows.
        switch (this.kind) {
            case 0: {
                Wd.f((Wd) this.target);
                return;
            }
            default: {
                com.applovin.impl.sdk.l.j((com.applovin.impl.sdk.l) this.target);
                return;
            }
        }
    }
}
