/*
 * Reports app analytics to the Facebook SDK's AppEventsLogger, turning each call into one logged
 * event whose name is a category prefix plus the caller's name. The constructor initialises the
 * SDK before creating the logger, and every later method writes through that one logger. The
 * WithParam variants attach a single string under the key "param", while trackScreenWithParams
 * forwards the caller's Bundle as is.
 */
package com.belrelix.second.phone.secondphone.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;


import java.math.BigDecimal;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAnalytics implements Analytics {

    /**
     * Created once per instance; all events from this tracker go through it.
     */
    public final AppEventsLogger tracker;

    /** The one-parameter Bundle that the *WithParam events carry. */
    private static Bundle paramBundle(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        return bundle;
    }

    public FacebookAnalytics(Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        // Runs before newLogger, so the logger is created only after sdkInitialize; debug output
        // is switched off and APP_EVENTS is added to the logging behaviours.
        FacebookSdk.sdkInitialize(ctx);
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        this.tracker = AppEventsLogger.newLogger(ctx);
    }

    @Override
    public void trackScreen(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // For example trackScreen("settings") logs the event "view_screen_settings" with no
        // parameters.
        this.tracker.logEvent("view_screen_" + name);
    }

    @Override
    public void trackScreenWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = "view_screen_" + name;
        Bundle bundle = paramBundle(param);
        appEventsLogger.logEvent(eventName, bundle);
    }

    @Override
    public void trackScreenWithParams(String name, Bundle params) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(params, "params");
        AppEventsLogger appEventsLogger = this.tracker;
        // The caller's Bundle is passed straight through, so its keys become the event parameters.
        appEventsLogger.logEvent("view_screen_" + name, params);
    }

    @Override
    public void trackAction(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Screen, action, error and event calls differ only in prefix: "view_screen_", "action_",
        // "error_" and "event_".
        this.tracker.logEvent("action_" + name);
    }

    @Override
    public void trackActionWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = "action_" + name;
        Bundle bundle = paramBundle(param);
        appEventsLogger.logEvent(eventName, bundle);
    }

    @Override
    public void trackError(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.tracker.logEvent("error_" + name);
    }

    @Override
    public void trackErrorWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = "error_" + name;
        Bundle bundle = paramBundle(param);
        appEventsLogger.logEvent(eventName, bundle);
    }

    @Override
    public void trackEvent(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.tracker.logEvent("event_" + name);
    }

    @Override
    public void trackEventWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = "event_" + name;
        Bundle bundle = paramBundle(param);
        appEventsLogger.logEvent(eventName, bundle);
    }

    // Mock purchases are reported with a zero amount.
    @Override
    public void trackPurchase(double price, String currency, String productId, String orderId, boolean mock) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        // BigDecimal.valueOf goes through Double.toString, so a price of 4.99 becomes exactly 4.99
        // rather than the binary expansion of the double.
        BigDecimal valueOf = BigDecimal.valueOf(mock ? 0.0d : price);
        // currency must be an ISO 4217 code such as "USD"; Currency.getInstance throws
        // IllegalArgumentException for an unknown code, before anything is logged.
        Currency instance = Currency.getInstance(currency);
        AppEventsLogger appEventsLogger = this.tracker;
        BigDecimal valueOf2 = valueOf;
        Currency currency2 = instance;
        // Only amount and currency are sent; productId and orderId are checked for null but not
        // included in the purchase event.
        appEventsLogger.logPurchase(valueOf2, currency2);
    }
}
