package com.belrelix.second.phone.secondphone.analytics;

import android.content.Context;
import android.os.Bundle;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import h.d.g0.a0.g_2;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends each event category to the Facebook SDK under its own event-name prefix.
 */
public final class FacebookAnalytics implements Analytics {

    public final AppEventsLogger tracker;

    /**
     * The FacebookSdk calls run before the logger is created. FacebookSdk.i is a static field, so
     * its value applies to the whole process and is set again by every new instance.
     */
    public FacebookAnalytics(Context ctx) {
        Intrinsics.c(ctx, "ctx");
        FacebookSdk.c(ctx);
        FacebookSdk.i = false;
        FacebookSdk.a(LoggingBehavior.APP_EVENTS);
        this.tracker = AppEventsLogger.newLogger(ctx);
    }

    @Override
    public void trackScreen(String name) {
        Intrinsics.c(name, "name");
        // For example, name "settings" is logged as "view_screen_settings".
        this.tracker.logEvent("view_screen_" + name);
    }

    @Override
    public void trackScreenWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = GeneratedOutlineSupport.a("view_screen_", name);
        Bundle bundle = GeneratedOutlineSupport.c("param", param);
        appEventsLogger.loggerImpl.logEvent(eventName, bundle);
    }

    @Override
    public void trackScreenWithParams(String name, Bundle params) {
        Intrinsics.c(name, "name");
        Intrinsics.c(params, "params");
        AppEventsLogger appEventsLogger = this.tracker;
        appEventsLogger.loggerImpl.logEvent(GeneratedOutlineSupport.a("view_screen_", name), params);
    }

    @Override
    public void trackAction(String name) {
        Intrinsics.c(name, "name");
        // For example, name "call" is logged as "action_call".
        this.tracker.logEvent("action_" + name);
    }

    @Override
    public void trackActionWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = GeneratedOutlineSupport.a("action_", name);
        Bundle bundle = GeneratedOutlineSupport.c("param", param);
        appEventsLogger.loggerImpl.logEvent(eventName, bundle);
    }

    @Override
    public void trackError(String name) {
        Intrinsics.c(name, "name");
        this.tracker.logEvent("error_" + name);
    }

    @Override
    public void trackErrorWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = GeneratedOutlineSupport.a("error_", name);
        Bundle bundle = GeneratedOutlineSupport.c("param", param);
        appEventsLogger.loggerImpl.logEvent(eventName, bundle);
    }

    @Override
    public void trackEvent(String name) {
        Intrinsics.c(name, "name");
        this.tracker.logEvent("event_" + name);
    }

    @Override
    public void trackEventWithParam(String name, String param) {
        Intrinsics.c(name, "name");
        Intrinsics.c(param, "param");
        AppEventsLogger appEventsLogger = this.tracker;
        String eventName = GeneratedOutlineSupport.a("event_", name);
        Bundle bundle = GeneratedOutlineSupport.c("param", param);
        appEventsLogger.loggerImpl.logEvent(eventName, bundle);
    }

    // Mock purchases are reported with a zero amount.
    @Override
    public void trackPurchase(double price, String currency, String productId, String orderId, boolean mock) {
        Intrinsics.c(currency, "currency");
        Intrinsics.c(productId, "productId");
        // productId and orderId are not sent; Facebook receives only the amount and the currency.
        Intrinsics.c(orderId, "orderId");
        // Example: price 4.99 becomes BigDecimal 4.99, because valueOf goes through
        // Double.toString. With mock true the amount is 0.0 whatever the price.
        BigDecimal valueOf = BigDecimal.valueOf(mock ? 0.0d : price);
        // Throws IllegalArgumentException for a code outside ISO 4217. This happens before the
        // CrashShieldHandler guard, so the exception reaches the caller.
        Currency instance = Currency.getInstance(currency);
        AppEventsLogger appEventsLogger = this.tracker;
        BigDecimal valueOf2 = valueOf;
        Currency currency2 = instance;
        AppEventsLoggerImpl loggerImpl = appEventsLogger.loggerImpl;
        if (loggerImpl == null) {
            throw null;
        } else if (!CrashShieldHandler.isObjectCrashing(loggerImpl)) {
            try {
                if (!CrashShieldHandler.isObjectCrashing(loggerImpl)) {
                    try {
                        g_2.a();
                        // Throwables from this call are handed to
                        // CrashShieldHandler.handleThrowable.
                        loggerImpl.logPurchase(valueOf2, currency2, null, false);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, loggerImpl);
                    }
                }
            } catch (Throwable th2) {
                CrashShieldHandler.handleThrowable(th2, loggerImpl);
            }
        }
    }
}
