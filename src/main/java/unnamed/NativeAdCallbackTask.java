/*
 * Defers one of two ad-network calls, selected by kind, with four untyped operands cast only when
 * run executes. The constructor takes kind as its last parameter, after the four operands, so
 * callers must keep that order.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

import org.json.JSONObject;

public final class NativeAdCallbackTask implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public NativeAdCallbackTask(final Object first,final Object second,final Object third,final Object fourth,final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            // Kind 0 calls IronSourceNativeAdAdapter.a with the adapter, a JSON object, a
            // native-ad listener and a string, in that order.
            case 0:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter)first, (JSONObject)second, (NativeAdSmashListener)third, (String)fourth);
                return;
            // Any other kind calls the static h.g with first cast to h, then response parameters,
            // an ad format and an Activity. An operand of the wrong type throws ClassCastException
            // only when run executes.
            default:
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) first, (MaxAdapterResponseParameters)second, (MaxAdFormat)third, (Activity)fourth);
        }
    }
}
