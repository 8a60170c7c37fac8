/*
 * Produces ad-bidding signals through the Google Mobile Ads QueryInfo API. generateSignal maps the
 * signal format's ordinal to a query id. generateQuery builds an AdRequest from requestBuilder and
 * starts QueryInfo.generate with that id and a callback that wraps the caller's params and
 * listener. Results arrive later through the callback, not as return values. requestBuilder must
 * be set before any call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public final class GmaScarSignalProvider extends SignalProvider {
    public AdRequestFactory requestBuilder;

    @Override
    public final void generateSignal(Context context, SignalFormat signalFormat, SignalParams signalParams, SignalListener signalListener) {
        String signalId;
        // Ordinal 1 gives the interstitial id, 2 the rewarded id and 3 the banner id; any other
        // ordinal gives an empty query id.
        int ordinal = signalFormat.ordinal();
        if (ordinal == 1) {
            signalId = "gmaScarBiddingInterstitialSignal";
        } else if (ordinal != 2) {
            signalId = ordinal != 3 ? "" : "gmaScarBiddingBannerSignal";
        } else {
            signalId = "gmaScarBiddingRewardedSignal";
        }

        generateQuery(context, signalId, signalFormat, signalParams, signalListener);
    }

    @Override
    public final void generateQuery(Context context, String signalId, SignalFormat signalFormat, SignalParams signalParams, SignalListener signalListener) {
        AdRequest request = requestBuilder.createBuilder().build();

        QueryInfoCallback callback = new QueryInfoCallback<>(signalParams, signalListener);
        QueryParams params = new QueryParams();
        params.query = signalId;
        params.callback = callback;

        // Returns at once; the callback receives the query result or the error later.
        QueryInfo.generate(context, toAdFormat(signalFormat), request, params);
    }

    /**
     * Uses the same ordinal mapping as generateSignal; for example, ordinal 0 or 4 gives
     * AdFormat.UNKNOWN.
     */
    public final AdFormat toAdFormat(SignalFormat signalFormat) {
        int ordinal = signalFormat.ordinal();
        if (ordinal != 1) {
            return ordinal != 2 ? ordinal != 3 ? AdFormat.UNKNOWN : AdFormat.BANNER : AdFormat.REWARDED;
        }
        return AdFormat.INTERSTITIAL;
    }
}
