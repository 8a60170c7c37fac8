/*
 * Receiver for billing results: billingOk gets the purchases on success, billingError gets the
 * failing response code.
 */
package com.belrelix.second.phone.secondphone.billing.viewmodel;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingViewModelInterface {

    abstract void billingError(int code);

    abstract void billingOk(List<? extends Purchase> purchases);
}
