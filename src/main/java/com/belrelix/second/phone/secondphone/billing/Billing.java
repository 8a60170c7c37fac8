package com.belrelix.second.phone.secondphone.billing;

import android.app.Activity;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Calls run asynchronously. Results and failures arrive through the returned Single or
 * Completable.
 */
public interface Billing {

    /**
     * Load all skuDetails by the skuType
     */
    Single<List<SkuDetails>> skuDetails(List<String> skuList, String skuType);

    /**
     * Launch the billing flow for specific product
     */
    Completable buyProduct(SkuDetails skuDetails, Activity activity);

    /**
     * Launch the subscription flow for specific product
     */
    Completable buySubscription(SkuDetails skuDetails, Activity activity);

    /**
     * Get all purchases by skuType
     */
    Single<List<Purchase>> getPurchases(String skuType);

    /**
     * Unlike getPurchases, this yields history records for the skuType rather than Purchase
     * objects.
     */
    Single<List<PurchaseHistoryRecord>> getPurchasesHistory(String skuType);

    /**
     * Consume product by purchaseToken
     *
     * @return purchaseToken
     */
    Single<String> consumeProduct(String purchaseToken);

    /**
     * Disconnect from google play servers
     */
    void disconnect();
}
