/*
 * Declares what each tracker answers: actions, errors, events and screens, each alone or with a
 * parameter, plus purchases.
 */
package com.belrelix.second.phone.secondphone.analytics;

import android.os.Bundle;

/** One analytics tracker; AnalyticsWrapper hands each call to every tracker it has enabled. */
public interface Analytics {

    void trackAction(String name);

    void trackActionWithParam(String name, String param);

    void trackError(String name);

    void trackErrorWithParam(String name, String param);

    void trackEvent(String name);

    void trackEventWithParam(String name, String param);

    /**
     * mock marks a test purchase; AdjustAnalytics returns early on it, so each tracker decides for
     * itself whether to report one.
     */
    void trackPurchase(double price, String currency, String productId, String orderId, boolean mock);

    void trackScreen(String name);

    void trackScreenWithParam(String name, String param);

    void trackScreenWithParams(String name, Bundle params);
}
