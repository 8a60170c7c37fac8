/*
 * Exposes the settings layout's single RecyclerView and builds bindings for
 * R.layout.fragment_main_settings, either by inflating that layout or by wrapping a view that
 * already exists. The plain overloads supply DataBindingUtil's default component and forward to
 * the deprecated overloads that take a component.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMainSettingsBinding extends ViewDataBinding {

  public final RecyclerView settingsRv;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  public FragmentMainSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView settingsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsRv = settingsRv;
  }

  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMainSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentMainSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_settings, null, false, component);
  }

  /**
   * Wraps a settings view that is already inflated instead of inflating a new one.
   */
  public static FragmentMainSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSettingsBinding bind(View view, Object component) {
    return (FragmentMainSettingsBinding)bind(component, view, R.layout.fragment_main_settings);
  }
}
