/*
 * Declares the binding type for the fragment_phones layout, holding its error text, RecyclerView
 * and progress bar. It offers static factories that either inflate the layout or bind a view
 * already inflated from it. Each factory goes through ViewDataBinding with
 * R.layout.fragment_phones and casts the result, so callers receive the concrete binding for that
 * layout. Subclasses locate the three views and pass them in through the constructor.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;

public abstract class FragmentPhonesBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorView;
    @NonNull
    public final RecyclerView fragmentPhonesRv;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Views arrive already located by the subclass; _localFieldCount is how many observables that
     * subclass watches.
     */
    public FragmentPhonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView errorView, RecyclerView fragmentPhonesRv, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.fragmentPhonesRv = fragmentPhonesRv;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPhonesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phones, root,
            attachToRoot, component);
    }

    @NonNull
    public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout params are
        // applied to its root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentPhonesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phones, null,
            false, component);
    }

    public static FragmentPhonesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhonesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_phones, using the given component.
        return (FragmentPhonesBinding) bind(component, view, R.layout.fragment_phones);
    }
}
