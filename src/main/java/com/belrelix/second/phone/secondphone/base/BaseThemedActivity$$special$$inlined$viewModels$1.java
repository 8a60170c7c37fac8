/*
 * Supplies a ViewModelProvider.Factory on demand by returning the wrapped activity's default
 * factory. BaseThemedActivity passes it to ViewModelLazy, which calls invoke only when the view
 * model is first requested rather than while the activity is being constructed.
 */
package com.belrelix.second.phone.secondphone.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseThemedActivity$$special$$inlined$viewModels$1 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity $this_viewModels;

    public BaseThemedActivity$$special$$inlined$viewModels$1(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
