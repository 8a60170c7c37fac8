/*
 * Sends app analytics to Firebase Analytics through the instance returned by getInstance, logging
 * each call as an event named by a category prefix plus the caller's name. Plain calls log with
 * Bundle.EMPTY. Each parameterised variant null-checks its extra argument and then delegates to
 * its plain counterpart, so Firebase records the same event with or without a parameter.
 */
package com.belrelix.second.phone.secondphone.analytics;

import android.content.Context;
import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalytics implements Analytics {

    /**
     * Fully qualified because this class shares the SDK class's simple name.
     */
    public final com.google.firebase.analytics.FirebaseAnalytics tracker;

    public FirebaseAnalytics(Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        // getInstance returns one object per app, so several trackers built from the same context
        // log through the same instance.
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(ctx);
        Intrinsics.checkExpressionValueIsNotNull(firebaseAnalytics, "FirebaseAnalytics.getInstance(ctx)");
        this.tracker = firebaseAnalytics;
    }

    @Override
    public void trackAction(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Bundle.EMPTY gives an event with no parameters; trackAction("call") logs "action_call".
        this.tracker.logEvent("action_" + name,  Bundle.EMPTY);
    }

    @Override
    public void trackActionWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        // param is not forwarded: trackActionWithParam("call", "x") logs the same "action_call" as
        // trackAction("call").
        trackAction(name);
    }

    @Override
    public void trackError(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.tracker.logEvent("error_" + name, Bundle.EMPTY);
    }

    @Override
    public void trackErrorWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        trackError(name);
    }

    @Override
    public void trackEvent(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.tracker.logEvent("event_" + name, Bundle.EMPTY);
    }

    @Override
    public void trackEventWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        trackEvent(name);
    }

    @Override
    public void trackPurchase(double price, String currency, String productId, String orderId, boolean mock) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
    }

    @Override
    public void trackScreen(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.tracker.logEvent("view_screen_" + name,Bundle.EMPTY);
    }

    @Override
    public void trackScreenWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        trackScreen(name);
    }

    @Override
    public void trackScreenWithParams(String name, Bundle params) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(params, "params");
        trackScreen(name);
    }
}
