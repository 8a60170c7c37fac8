package com.belrelix.second.phone.secondphone.analytics;

import android.app.Application;
import android.os.Bundle;

/**
 * The Adjust tracker of AnalyticsWrapper. The Adjust SDK is not in this build, so this tracker
 * hands its events on to Firebase Analytics (served), each under "adjust_" plus the event name,
 * with its parameter, purchase or custom event in the event's Bundle.
 */
public final class AdjustAnalytics implements Analytics {

    private final com.google.firebase.analytics.FirebaseAnalytics tracker;

    public AdjustAnalytics(Application app) {
        this.tracker = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app);
    }

    private void log(String kind, String name, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        if (param != null) {
            bundle.putString("param", param);
        }
        tracker.logEvent("adjust_" + kind, bundle);
    }

    /** A custom event, sent only to this tracker by AnalyticsWrapper.trackAdjustCustomEvent. */
    public void trackCustomEvent(String event) {
        log("custom_event", event, null);
    }

    @Override
    public void trackAction(String name) {
        log("action", name, null);
    }

    @Override
    public void trackActionWithParam(String name, String param) {
        log("action", name, param);
    }

    @Override
    public void trackError(String name) {
        log("error", name, null);
    }

    @Override
    public void trackErrorWithParam(String name, String param) {
        log("error", name, param);
    }

    @Override
    public void trackEvent(String name) {
        log("event", name, null);
    }

    @Override
    public void trackEventWithParam(String name, String param) {
        log("event", name, param);
    }

    /** A mock (test) purchase is not reported as revenue. */
    @Override
    public void trackPurchase(double price, String currency, String productId, String orderId, boolean mock) {
        if (mock) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble(com.google.firebase.analytics.FirebaseAnalytics.Param.VALUE, price);
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.TRANSACTION_ID, orderId);
        tracker.logEvent("adjust_purchase", bundle);
    }

    @Override
    public void trackScreen(String name) {
        log("screen", name, null);
    }

    @Override
    public void trackScreenWithParam(String name, String param) {
        log("screen", name, param);
    }

    @Override
    public void trackScreenWithParams(String name, Bundle params) {
        Bundle bundle = new Bundle(params);
        bundle.putString("name", name);
        tracker.logEvent("adjust_screen", bundle);
    }
}
