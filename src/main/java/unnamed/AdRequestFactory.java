/*
 * Builds AdMob ad requests that carry the configured request agent and a network extras bundle
 * tagging the query type; a non-empty string is also set as the ad string. appInfo must be
 * assigned before either method runs.
 */
package unnamed;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public AdConfig appInfo;

    public final AdRequest buildRequest(String str) {
        return str.isEmpty() ? createBuilder().build() : createBuilder().setAdString(str).build();
    }

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder().setRequestAgent(this.appInfo.requestAgent)
                .addNetworkExtrasBundle(AdMobAdapter.class, BundleUtil.bundleOf("query_info_type", "requester_type_5"));
    }
}
