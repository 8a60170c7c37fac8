package com.belrelix.second.phone.secondphone.analytics;

import android.content.Context;
import android.os.Bundle;

import com.android.tools.r8.GeneratedOutlineSupport;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every event is logged by name only, with an empty Bundle. Each variant that takes a param or
 * Bundle logs exactly the same event as its plain counterpart, and the extra argument is never
 * sent.
 */
public final class FirebaseAnalytics implements Analytics {

    public final com.google.firebase.analytics.FirebaseAnalytics tracker;

    public FirebaseAnalytics(Context ctx) {
        Intrinsics.c(ctx, "ctx");
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(ctx);
        Intrinsics.b(firebaseAnalytics, "FirebaseAnalytics.getInstance(ctx)");
        this.tracker = firebaseAnalytics;
    }

    @Override
    public void trackAction(String name) {
        Intrinsics.c(name, "name");
        this.tracker.logEvent(GeneratedOutlineSupport.a("action_", name),  Bundle.EMPTY);
    }

    @Override
    public void trackActionWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        // The param is dropped; Firebase gets the same event as trackAction(name).
        trackAction(name);
    }

    @Override
    public void trackError(String name) {
        Intrinsics.c(name, "name");
        this.tracker.logEvent(GeneratedOutlineSupport.a("error_", name), Bundle.EMPTY);
    }

    @Override
    public void trackErrorWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        trackError(name);
    }

    @Override
    public void trackEvent(String name) {
        Intrinsics.c(name, "name");
        this.tracker.logEvent(GeneratedOutlineSupport.a("event_", name), Bundle.EMPTY);
    }

    @Override
    public void trackEventWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        trackEvent(name);
    }

    @Override
    public void trackPurchase(double price, String currency, String productId, String orderId, boolean mock) {
        Intrinsics.c(currency, "currency");
        Intrinsics.c(productId, "productId");
        Intrinsics.c(orderId, "orderId");
    }

    @Override
    public void trackScreen(String name) {
        Intrinsics.c(name, "name");
        this.tracker.logEvent(GeneratedOutlineSupport.a("view_screen_", name),Bundle.EMPTY);
    }

    @Override
    public void trackScreenWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        trackScreen(name);
    }

    @Override
    public void trackScreenWithParams(String name, Bundle params) {
        Intrinsics.c(name, "name");
        Intrinsics.c(params, "params");
        trackScreen(name);
    }
}
