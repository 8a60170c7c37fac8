/*
 * Supplies the wrapped activity's ViewModelStore on demand. It pairs with the factory lambda in
 * BaseThemedActivity's ViewModelLazy, which reads the store on first access, so the view model is
 * kept in and reused from that activity's store.
 */
package com.belrelix.second.phone.secondphone.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseThemedActivity$$special$$inlined$viewModels$2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity $this_viewModels;

    public BaseThemedActivity$$special$$inlined$viewModels$2(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
