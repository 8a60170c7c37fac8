/*
 * Handles the billing library's result for consuming one purchase on behalf of
 * GoogleBillingService. On success it passes a consumed copy of the purchase to the service's main
 * listener and refreshes purchases and history. On any other response code it passes the original
 * purchase, reports an error carrying the code, and logs the debug message.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class PurchaseConsumeListener implements ConsumeResponseListener {
    public final GoogleBillingService owner;
    public final PurchaseDetails purchase;

    public PurchaseConsumeListener(GoogleBillingService googleBillingService, PurchaseDetails purchaseDetails) {
        this.owner = googleBillingService;
        this.purchase = purchaseDetails;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        GoogleBillingService googleBillingService = this.owner;
        UiCallbacks mainListener = googleBillingService.mainListener;
        PurchaseDetails purchaseDetails = this.purchase;
        String productId = purchaseDetails.getProductId();
        // Response code 0 is BillingResponseCode.OK in the billing library.
        if (billingResult.getResponseCode() == 0) {
            GoogleBillingService.logDebug("consuming productId = " + productId + " successful");
            mainListener.onAttach(GoogleBillingCallbacksKt.consumedCopy(purchaseDetails));
            googleBillingService.queryPurchasesAndHistory();
            return;
        }
        // On failure the listener still receives the unconsumed purchase, and it receives it
        // before the error.
        mainListener.onAttach(purchaseDetails);
        String message = "Billing error: consuming error: " + billingResult.getResponseCode();
        mainListener.onError(new GoogleBillingService.BillingException(message));
        GoogleBillingService.logDebug("consuming productId = " + productId + " error (" + billingResult.getDebugMessage() + ")");
    }
}
