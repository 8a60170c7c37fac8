/*
 * Receives paid-revenue callbacks from the AppLovin MAX SDK and forwards each ad's revenue amount
 * to the analytics object of the wrapped ad manager.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueTracker implements MaxAdRevenueListener {
    public final AdManagerImpl tracker;

    public AdRevenueTracker(AdManagerImpl adManagerImpl) {
        this.tracker = adManagerImpl;
    }

    @Override
    public void onAdRevenuePaid(MaxAd adObject) {
        adObject.getClass();
        double revenue = adObject.getRevenue();
        // Every event gets the same fixed label, whatever the ad format.
        this.tracker.analytics.trackRevenue(revenue, "banner_interstitial");
    }
}
