/*
 * Runnable whose kind picks its action: kind 0 passes the target, cast to Ab, to the static
 * BannerAdLoader.b, and any other kind reports a new UnknownCredentialError built with null to the
 * target as a ResultCallback7.
 */
package unnamed;

import com.ironsource.Ab;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

public final class AdLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AdLoadRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerAdLoader.b((Ab) this.target);
                return;
            // Every nonzero kind lands here, so the target must then be a ResultCallback7 or the
            // cast throws ClassCastException.
            default:
                ((ResultCallback7) this.target).onFailure(new UnknownCredentialError(null));
        }
    }
}
