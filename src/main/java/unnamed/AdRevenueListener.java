package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * owner is cast to a different type in each callback, so each entry point only works when owner
 * has that callback's type.
 */
public final class AdRevenueListener implements MaxAdRevenueListener, RevenueCallback {
    public final Object owner;

    public AdRevenueListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.a3.x((com.applovin.impl.a3) this.owner, (com.applovin.impl.j5) obj);
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Revenue is always tagged as "app_open_ad".
        double revenue = maxAd.getRevenue();
        ((AdManagerImpl) this.owner).analytics.trackRevenue(revenue, "app_open_ad");
    }
}
