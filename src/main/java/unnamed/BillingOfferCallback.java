/*
 * Receives the bundle returned by an external-offer availability request and passes a
 * BillingResult to the listener. A non-null bundle yields a result built from the code and message
 * read out of it. A non-zero code is also logged as a warning and reported to the responder with
 * the request ID. A null bundle is always reported to the responder and answered with a fixed
 * result. The listener is called once in either path.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.zzcy;
import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;

public final class BillingOfferCallback extends zzal {
    public final ExternalOfferAvailabilityListener listener;
    public final ResponseSender responder;
    /**
     * Identifier passed with each log entry sent to the responder, linking the entry to the
     * request that produced this callback.
     */
    public final int requestId;

    public BillingOfferCallback(
            ExternalOfferAvailabilityListener listener,
            BillingResponseListener responder,
            int requestId) {
        this.listener = listener;
        this.responder = responder;
        this.requestId = requestId;
    }

    @Override
    public final void zza(Bundle bundle) throws RemoteException {
        ExternalOfferAvailabilityListener listener = this.listener;
        int reqId = this.requestId;
        ResponseSender responder = this.responder;

        if (bundle != null) {
            int responseCode = zzc.zzb(bundle, "BillingClient");
            BillingResult billingResult = com.android.billingclient.api.j.a(
                    responseCode, zzc.zzk(bundle, "BillingClient"));
            // Only a code of 0 skips the logging and reporting; the listener gets the result
            // whatever the code is.
            if (responseCode != 0) {
                zzc.zzo("BillingClient",
                        "isExternalOfferAvailableAsync() failed. Response code: " + responseCode);
                zzjd status = zzjd.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                int zza = zzcy.zza;
                zziw logEntry = zzcy.zzb(
                        status, 23, billingResult, null,
                        zzjk.BROADCAST_ACTION_UNSPECIFIED);
                ((BillingResponseListener) responder).logResult(logEntry, reqId);
            }
            listener.onExternalOfferAvailabilityResponse(billingResult);
        } else {
            zzjd status = zzjd.NULL_BUNDLE_FROM_IS_EXTERNAL_PAYMENT_AVAILABLE_SERVICE_CALL;
            BillingResult billingResult = com.android.billingclient.api.j.h;
            int zza = zzcy.zza;
            zziw logEntry = zzcy.zzb(
                    status, 23, billingResult, null,
                    zzjk.BROADCAST_ACTION_UNSPECIFIED);
            ((BillingResponseListener) responder).logResult(logEntry, reqId);
            listener.onExternalOfferAvailabilityResponse(billingResult);
        }
    }
}
