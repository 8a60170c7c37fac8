/*
 * Abstract binding for the demo-mode layout that holds references to its close button, progress
 * bar, two guidelines, an image, an included bottom binding, and the DemoModeViewModel variable.
 * All static inflate and bind methods go through ViewDataBinding with R.layout.activity_demo_mode.
 * The overloads without a component pass DataBindingUtil's default one. setVm is left to a
 * subclass.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.lock.demo.DemoModeViewModel;

public abstract class ActivityDemoModeBinding extends ViewDataBinding {
    @NonNull
    public final ViewOnboardingThirdBottomBinding thirdContainer;

    /**
     * Written by the subclass's setVm; getVm only returns it.
     */
    public DemoModeViewModel mVm;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Guideline guideline16;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ProgressBar pb;

    public ActivityDemoModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView btnClose, Guideline guideline16, Guideline guideline5, ImageView imageView24,
                                      ProgressBar pb,
                                      ViewOnboardingThirdBottomBinding thirdContainer) {
        // _localFieldCount is the number of observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.guideline16 = guideline16;
        this.guideline5 = guideline5;
        this.imageView24 = imageView24;
        this.pb = pb;
        this.thirdContainer = thirdContainer;
        // Links the included binding to this one so its rebind requests are handed to this
        // binding.
        setContainedBinding(this.thirdContainer);
    }

    @NonNull
    public static ActivityDemoModeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDemoModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDemoModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDemoModeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_demo_mode, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDemoModeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_demo_mode, null, false, component);
    }

    @Deprecated
    public static ActivityDemoModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_demo_mode layout for the cast to hold.
        return (ActivityDemoModeBinding) bind(component, view, R.layout.activity_demo_mode);
    }

    @Nullable
    public DemoModeViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations store vm in mVm and mark the views for rebinding.
     */
    public abstract void setVm(@Nullable DemoModeViewModel vm);
}
