/*
 * Read-only view of one credits pack for sale, combining its price text, credit counts,
 * description and billing details.
 */
package com.belrelix.second.phone.secondphone.credits;

import com.android.billingclient.api.SkuDetails;

public interface CreditsPrice {
    int getOrder();

    String getId();

    int getAmount();

    String getRate();

    int getAmountFree();

    String getDesc();

    SkuDetails getSkuDetails();
}
