/*
 * Declares the binding for the view_item_address_country layout: one TextView and one
 * AddressCountryDomainModel variable. The static inflate and bind methods resolve that layout with
 * the default binding component and return the concrete binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newdata.domain.AddressCountryDomainModel;

import androidx.databinding.DataBindingUtil;

/**
 * Callers hold this type; setCountry is left abstract so the concrete binding can record the
 * change and schedule a rebind.
 */
public abstract class ViewItemAddressCountryBinding extends ViewDataBinding {
  public final TextView textView27;

  /**
   * Holds the last value passed to setCountry and is returned by getCountry; it is null until set.
   */
  public AddressCountryDomainModel mCountry;

  public ViewItemAddressCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView27 = textView27;
  }

  public abstract void setCountry(AddressCountryDomainModel country);

  public AddressCountryDomainModel getCountry() {
    return mCountry;
  }

  /**
   * Passing attachToRoot as true adds the inflated view to root; with false, root only supplies
   * layout parameters.
   */
  public static ViewItemAddressCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemAddressCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemAddressCountryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form lets a caller supply its own binding component instead of the default
   * one.
   */
  @Deprecated
  public static ViewItemAddressCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewItemAddressCountryBinding>inflateInternal(inflater, R.layout.view_item_address_country, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewItemAddressCountryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewItemAddressCountryBinding>inflateInternal(inflater, R.layout.view_item_address_country, null, false, component);
  }

  @Deprecated
  public static ViewItemAddressCountryBinding bind(View view, Object component) {
    // The cast only succeeds when the view was inflated from view_item_address_country.
    return (ViewItemAddressCountryBinding)bind(component, view, R.layout.view_item_address_country);
  }
}
