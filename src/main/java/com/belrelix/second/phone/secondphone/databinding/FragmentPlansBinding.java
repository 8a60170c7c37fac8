/*
 * Declares the binding type for the fragment_plans layout. It holds nine view references, a
 * nullable PlansViewModel variable with an abstract setter, and static factories that inflate the
 * layout or bind an existing view. The factories go through ViewDataBinding with
 * R.layout.fragment_plans and cast the result, so callers get the concrete binding for that
 * layout. Subclasses supply the views in their constructor and decide in setFragmentViewModel how
 * a new model is stored and applied.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.PlansViewModel;

public abstract class FragmentPlansBinding extends ViewDataBinding {
    @NonNull
    public final TextView fragmentErrorView;
    @NonNull
    public final TextView fragmentPlansBtnGetMore;
    @NonNull
    public final RecyclerView fragmentPlansRv;
    @NonNull
    public final TextView fragmentPlansTvBalance;
    @NonNull
    public final TextView fragmentPlansTvBalanceData;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView warningMessage;
    @NonNull
    public final TextView warningTitle;
    /**
     * Holds the model last given to setFragmentViewModel; it is null until then.
     */
    public PlansViewModel mFragmentViewModel;

    /**
     * Views arrive already located by the subclass, in this parameter order; _localFieldCount is
     * the number of observables the subclass watches.
     */
    public FragmentPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView fragmentErrorView, TextView fragmentPlansBtnGetMore, RecyclerView fragmentPlansRv,
        TextView fragmentPlansTvBalance, TextView fragmentPlansTvBalanceData, ImageView imageView,
        ProgressBar progressBar, TextView warningMessage, TextView warningTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentErrorView = fragmentErrorView;
        this.fragmentPlansBtnGetMore = fragmentPlansBtnGetMore;
        this.fragmentPlansRv = fragmentPlansRv;
        this.fragmentPlansTvBalance = fragmentPlansTvBalance;
        this.fragmentPlansTvBalanceData = fragmentPlansTvBalanceData;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.warningMessage = warningMessage;
        this.warningTitle = warningTitle;
    }

    @NonNull
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPlansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plans, root,
            attachToRoot, component);
    }

    @NonNull
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout params are
        // applied to its root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentPlansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plans, null,
            false, component);
    }

    public static FragmentPlansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlansBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_plans.
        return (FragmentPlansBinding) bind(component, view, R.layout.fragment_plans);
    }

    /**
     * In FragmentPlansBindingImpl this setter stores the model, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setFragmentViewModel(@Nullable PlansViewModel viewModel);

    @Nullable
    public PlansViewModel getFragmentViewModel() {
        return mFragmentViewModel;
    }
}
