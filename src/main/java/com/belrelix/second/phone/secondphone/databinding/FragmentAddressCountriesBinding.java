/*
 * Abstract binding for the address countries layout, holding its RecyclerView, error TextView and
 * ProgressBar plus the bound AddressCountryViewModel. Its static inflate and bind methods build an
 * instance for fragment_address_countries through the ViewDataBinding helpers. A subclass must
 * supply setFragmentViewModel.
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
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressCountryViewModel;

public abstract class FragmentAddressCountriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentCountriesRv;

  @NonNull
  public final TextView fragmentErrorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * getFragmentViewModel returns this field as it is, so it reads null until something assigns it.
   */
  @Bindable
  public AddressCountryViewModel mFragmentViewModel;

  public FragmentAddressCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentCountriesRv, TextView fragmentErrorView, ProgressBar progressBar) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCountriesRv = fragmentCountriesRv;
    this.fragmentErrorView = fragmentErrorView;
    this.progressBar = progressBar;
  }

  public abstract void setFragmentViewModel(@Nullable AddressCountryViewModel fragmentViewModel);

  @Nullable
  public AddressCountryViewModel getFragmentViewModel() {
    return mFragmentViewModel;
  }

  @NonNull
  public static FragmentAddressCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component argument fill it in with DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout is not added to any view
    // group.
    return ViewDataBinding.<FragmentAddressCountriesBinding>inflateInternal(inflater, R.layout.fragment_address_countries, null, false, component);
  }

  @NonNull
  public static FragmentAddressCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressCountriesBinding>inflateInternal(inflater, R.layout.fragment_address_countries, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that already exists instead of inflating a new one.
   */
  public static FragmentAddressCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (FragmentAddressCountriesBinding)bind(component, view, R.layout.fragment_address_countries);
  }
}
