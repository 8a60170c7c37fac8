/*
 * Declares the typed handle for the countries layout, holding final references to its list, error
 * text and progress bar plus the current CountriesViewModel. The inflate overloads create the tree
 * from fragment_countries, and the bind overloads wrap one that already exists. Every overload
 * hands off to ViewDataBinding, which returns the concrete subclass. setFragmentViewModel is left
 * to that subclass, while getFragmentViewModel reads the shared field.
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
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.CountriesViewModel;

public abstract class FragmentCountriesBinding extends ViewDataBinding {

    public final RecyclerView fragmentCountriesRv;
    public final TextView fragmentErrorView;
    public final ProgressBar progressBar;
    /**
     * Null until the subclass's setFragmentViewModel stores a model.
     */
    public CountriesViewModel mFragmentViewModel;

    /**
     * The subclass passes 0 for _localFieldCount because it registers no observable from the
     * model.
     */
    public FragmentCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView fragmentCountriesRv, TextView fragmentErrorView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentCountriesRv = fragmentCountriesRv;
        this.fragmentErrorView = fragmentErrorView;
        this.progressBar = progressBar;
    }

    public abstract void setFragmentViewModel(CountriesViewModel fragmentViewModel);

    public CountriesViewModel getFragmentViewModel() {
        return mFragmentViewModel;
    }

    @NonNull
    public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. With attachToRoot true, the new root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCountriesBinding>inflateInternal(inflater, R.layout.fragment_countries, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller adds
        // the returned root to a container.
        return ViewDataBinding.<FragmentCountriesBinding>inflateInternal(inflater, R.layout.fragment_countries, null, false, component);
    }

    public static FragmentCountriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_countries, since that layout id selects
        // the binding class before the cast.
        return (FragmentCountriesBinding)bind(component, view, R.layout.fragment_countries);
    }
}
