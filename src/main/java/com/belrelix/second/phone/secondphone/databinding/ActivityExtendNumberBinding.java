/*
 * Typed binding for the activity_extend_number layout: it holds the four views the layout exposes
 * plus an ExtendNumberActivityViewModel reference, and offers static inflate and bind factories.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_extend_number. The non-deprecated factories pass DataBindingUtil's default
 * component. A subclass must supply setActivityViewModel.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberActivityViewModel;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityExtendNumberBinding extends ViewDataBinding {

    public final FrameLayout activityFnContainer;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Returned by getActivityViewModel; null until a subclass stores a value.
     */
    public ExtendNumberActivityViewModel mActivityViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable-field slots the subclass will
     * register.
     */
    public ActivityExtendNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout activityFnContainer, AppBarLayout appBarLayout, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityFnContainer = activityFnContainer;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setActivityViewModel(ExtendNumberActivityViewModel activityViewModel);

    public ExtendNumberActivityViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    public static ActivityExtendNumberBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Inflates into root using the default binding component; the view is added to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExtendNumberBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ActivityExtendNumberBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_extend_number, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ActivityExtendNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExtendNumberBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (ActivityExtendNumberBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_extend_number, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated; the view must be the root of an
     * activity_extend_number layout.
     */
    public static ActivityExtendNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExtendNumberBinding bind(View view, Object bindingComponent) {
        return (ActivityExtendNumberBinding)bind(bindingComponent, view, R.layout.activity_extend_number);
    }
}
