/*
 * Base for screen view models. It offers the Application as PhoneApp, a lazily created
 * AnalyticsWrapper and string lookup, plus empty createdView and destroyView hooks that the base
 * activity and fragment call.
 */
package com.belrelix.second.phone.secondphone.newpresentation.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public abstract class NewBaseViewModel extends AndroidViewModel {
    /**
     * Kotlin's lazy is synchronized by default, so the first getAnalytics call fetches the tracker
     * once and later calls reuse it.
     */
    public final Lazy analytics$delegate;

    public final PhoneApp getApp() {
        Application application = this.getApplication();
        // The cast throws ClassCastException if the app's Application class is not PhoneApp.
        return (PhoneApp) application;
    }

    public final AnalyticsWrapper getAnalytics() {
        return (AnalyticsWrapper) this.analytics$delegate.getValue();
    }

    public void createdView() {
    }

    public void destroyView() {
    }

    public final String getString(int id) {
        return this.getApp().getString(id);
    }

    public NewBaseViewModel(Application application) {
        super(application);
        // Analytics are resolved lazily from the application.
        this.analytics$delegate = LazyKt.lazy(new Function0<AnalyticsWrapper>() {
            @Override
            public final AnalyticsWrapper invoke() {
                return NewBaseViewModel.this.getApp().getTrackerAnalytics();
            }
        });
    }
}
