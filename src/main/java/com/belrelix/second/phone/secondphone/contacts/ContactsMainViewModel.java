/*
 * Holds one observable loading flag for the contacts screen, starting as false. Views bound
 * through data binding update when it changes. The setter replaces the whole ObservableBoolean and
 * rejects null.
 */
package com.belrelix.second.phone.secondphone.contacts;

import android.app.Application;

import com.belrelix.second.phone.secondphone.base.BaseViewModel;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsMainViewModel extends BaseViewModel {

    public ObservableBoolean isDataLoading;

    public final ObservableBoolean isDataLoading() {
        return this.isDataLoading;
    }

    public final void setDataLoading(ObservableBoolean isDataLoading) {
        Intrinsics.checkParameterIsNotNull(isDataLoading, "<set-?>");
        this.isDataLoading = isDataLoading;
    }

    public ContactsMainViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.isDataLoading = new ObservableBoolean(false);
    }
}
