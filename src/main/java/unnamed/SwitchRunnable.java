/*
 * Runnable that dispatches on kind: 0 calls MaxAdViewImpl.k on the target, and any other value
 * calls the static a method of com.applovin.impl.sdk.b.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MaxAdViewImpl.k((MaxAdViewImpl) this.target);
                return;
            // The target must match the kind because each branch casts it; a mismatch throws
            // ClassCastException.
            default:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) this.target);
                return;
        }
    }
}
