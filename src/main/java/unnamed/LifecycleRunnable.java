/*
 * Runnable whose stored kind picks one of three static calls on the stored target. Kind 0 goes to
 * MaxAdViewImpl.n, kind 1 to com.ironsource.lifecycle.b.a, and any other value to
 * com.applovin.impl.e6.f.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target must be an instance of the class the chosen kind casts to, or run throws
     * ClassCastException.
     */
    public LifecycleRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MaxAdViewImpl.n((MaxAdViewImpl) target);
                return;
            case 1:
                com.ironsource.lifecycle.b.a((com.ironsource.lifecycle.b) target);
                return;
            default:
                com.applovin.impl.e6.f((com.applovin.impl.e6) target);
                return;
        }
    }
}
