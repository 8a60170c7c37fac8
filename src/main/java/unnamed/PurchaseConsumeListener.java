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
        BillingListener mainListener = googleBillingService.mainListener;
        PurchaseDetails purchaseDetails = this.purchase;
        String productId = purchaseDetails.productId;
        if (billingResult.getResponseCode() == 0) {
            GoogleBillingService.logDebug("consuming productId = " + productId + " successful");
            mainListener.onAttach(PurchaseDetails.consumedCopy(purchaseDetails));
            googleBillingService.queryPurchasesAndHistory();
            return;
        }
        mainListener.onAttach(purchaseDetails);
        String message = Messages.withCode(billingResult.getResponseCode(), "Billing error: consuming error: ");
        mainListener.onError(new GoogleBillingService.BillingException(message));
        GoogleBillingService.logDebug("consuming productId = " + productId + " error (" + billingResult.getDebugMessage() + ")");
    }
}
