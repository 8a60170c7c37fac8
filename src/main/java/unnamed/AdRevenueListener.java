package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * The app-open ad's revenue listener; owner is the AdManagerImpl that tracks it, or the main
 * screen for its bottom banner.
 */
public final class AdRevenueListener implements MaxAdRevenueListener {
    public final Object owner;

    public AdRevenueListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        if (this.owner instanceof com.belrelix.second.phone.secondphone.view.fragment.MainFragment) {
            // The main screen's bottom banner (MainFragmentSetupDataCoroutine) reports its revenue as "banner".
            org.koin.java.KoinJavaComponent.<Analytics>get(Analytics.class).trackRevenue(maxAd.getRevenue(), "banner");
            return;
        }
        // Revenue is always tagged as "app_open_ad".
        double revenue = maxAd.getRevenue();
        ((AdManagerImpl) this.owner).analytics.trackRevenue(revenue, "app_open_ad");
    }
}
