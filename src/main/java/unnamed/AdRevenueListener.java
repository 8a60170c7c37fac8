package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * The app-open ad's revenue listener; owner is the AdManagerImpl that tracks it.
 */
public final class AdRevenueListener implements MaxAdRevenueListener {
    public final Object owner;

    public AdRevenueListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Revenue is always tagged as "app_open_ad".
        double revenue = maxAd.getRevenue();
        ((AdManagerImpl) this.owner).analytics.trackRevenue(revenue, "app_open_ad");
    }
}
