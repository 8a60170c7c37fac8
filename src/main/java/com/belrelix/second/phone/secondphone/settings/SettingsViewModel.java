/*
 * Serves as the settings screen's view model. It adds no state or behavior to BaseViewModel and
 * only checks, after the super call, that the application is non-null.
 */
package com.belrelix.second.phone.secondphone.settings;

import android.app.Application;

import com.belrelix.second.phone.secondphone.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends BaseViewModel {
    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
