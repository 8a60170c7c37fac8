/*
 * Receives the Bundle reply to the alternative-billing-only availability check, turns it into a
 * BillingResult and always passes that result to the listener. A null bundle yields the fixed
 * result j.h and logs a null-bundle event. A nonzero response code logs a warning and a
 * result-received event. Code 0 reaches the listener without anything being logged. Each event is
 * built with code 14 and is sent to the logger together with requestCode.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.zzcy;
import com.google.android.gms.internal.play_billing.zzaj;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;

public final class AlternativeBillingAvailabilityCallback extends zzaj {

    /**
     * Declared as ResponseSender but always set from a BillingResponseListener, which is why it
     * can be cast back to that type for logEvent.
     */
    public final ResponseSender eventLogger;
    public final AlternativeBillingOnlyAvailabilityListener listener;
    public final int requestCode;

    public AlternativeBillingAvailabilityCallback(AlternativeBillingOnlyAvailabilityListener listener,
            BillingResponseListener eventLogger, int requestCode) {
        this.listener = listener;
        this.eventLogger = eventLogger;
        this.requestCode = requestCode;
    }

    @Override
    public final void zza(Bundle bundle) throws RemoteException {
        AlternativeBillingOnlyAvailabilityListener listener = this.listener;
        int requestCode = this.requestCode;
        ResponseSender eventLogger = this.eventLogger;
        if (bundle == null) {
            zzjd eventType = zzjd.NULL_BUNDLE_FROM_IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL;
            BillingResult result = com.android.billingclient.api.j.h;
            int source = zzcy.zza;
            zziw event = zzcy.zzb(eventType, 14, result, null, zzjk.BROADCAST_ACTION_UNSPECIFIED);
            ((BillingResponseListener) eventLogger).logEvent(event, requestCode);
            // Called even for a null bundle, so the listener gets a response on every path.
            listener.onAlternativeBillingOnlyAvailabilityResponse(result);
            return;
        }
        int responseCode = zzc.zzb(bundle, "BillingClient");
        String debug = zzc.zzk(bundle, "BillingClient");
        // The response code and debug message are combined into the result that the listener
        // receives in both the failure and success cases.
        BillingResult result = com.android.billingclient.api.j.a(responseCode, debug);
        // Play Billing uses 0 for OK, so only failures are logged. For example, code 3 logs
        // "...failed. Response code: 3" and still falls through to the listener call below.
        if (responseCode != 0) {
            String text = "isAlternativeBillingOnlyAvailableAsync() failed. Response code: ";
            zzc.zzo("BillingClient", text + responseCode);
            zzjd eventType = zzjd.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
            int source = zzcy.zza;
            zziw event = zzcy.zzb(eventType, 14, result, null, zzjk.BROADCAST_ACTION_UNSPECIFIED);
            ((BillingResponseListener) eventLogger).logEvent(event, requestCode);
        }
        listener.onAlternativeBillingOnlyAvailabilityResponse(result);
    }
}
