/*
 * Declares typed references to the three views of the fragment_areas layout, plus a slot for an
 * AreasViewModel. Its static factories either inflate that layout or bind an existing view to it.
 * Each factory without a component argument fills in DataBindingUtil's default component and
 * forwards to the deprecated overload with the same shape, which then calls ViewDataBinding with
 * R.layout.fragment_areas. A subclass must implement setFragmentViewModel and decides whether the
 * model reaches the views.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AreasViewModel;

public abstract class FragmentAreasBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fragmentAreasRv;
    @NonNull
    public final TextView fragmentErrorView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Holds whatever the subclass setter stores, and getFragmentViewModel returns it unchanged. It
     * stays null until a model is set.
     */
    @Bindable
    public AreasViewModel mFragmentViewModel;

    public FragmentAreasBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView fragmentAreasRv
        , TextView fragmentErrorView
        , ProgressBar progressBar
        ) {
        // localFieldCount is passed through to ViewDataBinding and tells it how many observable
        // slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.fragmentAreasRv = fragmentAreasRv;
        this.fragmentErrorView = fragmentErrorView;
        this.progressBar = progressBar;
    }
    public abstract void setFragmentViewModel(@Nullable AreasViewModel fragmentViewModel);
    @Nullable
    public AreasViewModel getFragmentViewModel() {
        return mFragmentViewModel;
    }
    @NonNull
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAreasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentAreasBinding>inflateInternal(inflater, R.layout.fragment_areas, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout's root gets no parent layout params until the
        // caller places it somewhere.
        return ViewDataBinding.<FragmentAreasBinding>inflateInternal(inflater, R.layout.fragment_areas, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAreasBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of ViewDataBinding.bind is cast to this type, so the view must come from
        // fragment_areas for the cast to hold.
        return (FragmentAreasBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_areas);
    }
}
