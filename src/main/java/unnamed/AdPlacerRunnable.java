/*
 * Runnable that passes its stored target to one of two static methods. Type 0 casts the target to
 * MaxAdPlacer and calls MaxAdPlacer.c; any other type casts it to com.applovin.impl.z1 and calls
 * z1.C.
 */
package unnamed;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

public final class AdPlacerRunnable implements Runnable {

    public final int type;
    public final Object target;

    /**
     * Takes the target first and the type second.
     */
    public AdPlacerRunnable(Object adPlacer, int id) {
        this.type = id;
        this.target = adPlacer;
    }

    @Override
    public final void run() {
        int id = type;
        Object adPlacer = target;
        switch (id) {
            case 0:
                MaxAdPlacer.c((MaxAdPlacer) adPlacer);
                return;
            default:
                com.applovin.impl.z1.C((com.applovin.impl.z1) adPlacer);
                return;
        }
    }
}
