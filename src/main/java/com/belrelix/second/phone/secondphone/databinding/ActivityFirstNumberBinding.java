/*
 * Typed binding for the activity_first_number layout: it keeps the container frame, app bar,
 * toolbar and toolbar title views, plus a FirstNumberViewModel reference. Its static inflate and
 * bind factories all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_first_number. The non-deprecated ones fill in DataBindingUtil's default
 * component. setActivityViewModel is left for a subclass to implement.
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
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityFirstNumberBinding extends ViewDataBinding {

    public final FrameLayout activityFnContainer;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Read back by getActivityViewModel; it is null until a subclass assigns it.
     */
    public FirstNumberViewModel mActivityViewModel;

    /**
     * _localFieldCount is the number of observable-field slots the subclass registers with
     * ViewDataBinding.
     */
    public ActivityFirstNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout activityFnContainer, AppBarLayout appBarLayout, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityFnContainer = activityFnContainer;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setActivityViewModel(FirstNumberViewModel activityViewModel);

    public FirstNumberViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    public static ActivityFirstNumberBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // root may serve only as the parent for layout parameters; the inflated view joins root
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirstNumberBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ActivityFirstNumberBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_first_number, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attaching, so placing the returned root view is up to the caller.
     */
    public static ActivityFirstNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirstNumberBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (ActivityFirstNumberBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_first_number, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_first_number; no new inflation happens here.
     */
    public static ActivityFirstNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirstNumberBinding bind(View view, Object bindingComponent) {
        return (ActivityFirstNumberBinding)bind(bindingComponent, view, R.layout.activity_first_number);
    }
}
