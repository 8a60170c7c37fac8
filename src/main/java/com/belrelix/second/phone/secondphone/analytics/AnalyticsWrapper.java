/*
 * Fans every analytics call out to a list of trackers that a Builder assembles. The Builder's
 * enableFirebase, enableAdjust and enableFacebook each append one tracker in call order, and
 * build() wraps the Builder itself. Each wrapper method walks that list and forwards its arguments
 * unchanged, so trackers receive an event in the order they were enabled. trackAdjustCustomEvent
 * is the one path that targets a single tracker type instead of all of them.
 */
package com.belrelix.second.phone.secondphone.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsWrapper {

    /**
     * Kept whole rather than copying its list, so the wrapper and the Builder share one tracker
     * list for the wrapper's lifetime.
     */
    public final Builder builder;

    public AnalyticsWrapper(Builder builder) {
        this.builder = builder;
    }

    /**
     * Extra constructor whose marker argument is ignored; build() calls it with null and it
     * delegates to the one-argument form.
     */
    public AnalyticsWrapper(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * As in every fan-out method here, a null name fails the check before any tracker is called.
     * An empty list makes the call a no-op, and a tracker enabled twice receives the event twice.
     */
    public final void trackAction(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackAction(name);
        }
    }

    public final void trackActionWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackActionWithParam(name, param);
        }
    }

    // Only the first enabled Adjust tracker receives custom events.
    public final void trackAdjustCustomEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        // Holds the first AdjustAnalytics met in list order, or null once the iterator runs out;
        // with no Adjust tracker enabled the event is dropped without error.
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((Analytics) found) instanceof AdjustAnalytics) {
                break;
            }
        }
        Analytics analytics = (Analytics) found;
        if (analytics != null) {
            ((AdjustAnalytics) analytics).trackCustomEvent(event);
        }
    }

    public final void trackError(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackError(name);
        }
    }

    public final void trackErrorWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackErrorWithParam(name, param);
        }
    }

    public final void trackEvent(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackEvent(name);
        }
    }

    public final void trackEventWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackEventWithParam(name, param);
        }
    }

    /**
     * price is a primitive and so has no null check; mock is passed through untouched, leaving
     * each tracker to decide how to report test purchases.
     */
    public final void trackPurchase(double price, String currency, String productId, String orderId, boolean mock) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackPurchase(price, currency, productId, orderId, mock);
        }
    }

    public final void trackScreen(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackScreen(name);
        }
    }

    public final void trackScreenWithParam(String name, String param) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackScreenWithParam(name, param);
        }
    }

    /**
     * The same Bundle instance reaches every tracker in turn.
     */
    public final void trackScreenWithParams(String name, Bundle params) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Iterator<Analytics> it = builder.getListAnalytics$app_productionRelease().iterator();
        while (it.hasNext()) {
            ((Analytics) it.next()).trackScreenWithParams(name, params);
        }
    }

    /**
     * Each enable method returns this so calls chain; for example new
     * Builder(app).enableFirebase().enableAdjust().build() yields a wrapper whose list is
     * [Firebase, Adjust].
     */
    public static final class Builder {

        public final List<Analytics> listAnalytics;

        /**
         * Firebase and Facebook trackers get its application context, while Adjust receives the
         * Application object itself.
         */
        public final Application app;

        public Builder(Application app) {
            Intrinsics.checkParameterIsNotNull(app, "app");
            this.app = app;
            this.listAnalytics = new ArrayList();
        }

        public final Builder enableFirebase() {
            List<Analytics> list = this.listAnalytics;
            Context applicationContext = this.app.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "app.applicationContext");
            list.add(new FirebaseAnalytics(applicationContext));
            return this;
        }

        public final Builder enableAdjust() {
            this.listAnalytics.add(new AdjustAnalytics(this.app));
            return this;
        }

        public final Builder enableFacebook() {
            List<Analytics> list = this.listAnalytics;
            Context applicationContext = this.app.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "app.applicationContext");
            list.add(new FacebookAnalytics(applicationContext));
            return this;
        }

        /**
         * Returns the live list, not a copy; because the wrapper calls this on every event,
         * trackers enabled after build() are reached as well.
         */
        public final List<Analytics> getListAnalytics$app_productionRelease() {
            return this.listAnalytics;
        }

        public final AnalyticsWrapper build() {
            return new AnalyticsWrapper(this, null);
        }
    }
}
