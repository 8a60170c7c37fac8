/*
 * Holds the RecyclerView of the fragment_settings_submenu layout and a SettingsSubmenuViewModel
 * reference. setViewModel is abstract and FragmentSettingsSubmenuBindingImpl implements it.
 * getViewModel returns whatever was last stored in mViewModel, which is null until a model is set.
 * The static inflate and bind methods create the binding or attach it to an existing view of that
 * layout, and the overloads without a component delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.settings.submenu.SettingsSubmenuViewModel;

public abstract class FragmentSettingsSubmenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView settingsSubmenuRv;

  /**
   * Null until setViewModel, or setVariable with the view model's id, stores a value.
   */
  @Bindable
  public SettingsSubmenuViewModel mViewModel;

  /**
   * Only the list view is passed in. The root ConstraintLayout is kept by the subclass as
   * mboundView0.
   */
  public FragmentSettingsSubmenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView settingsSubmenuRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsSubmenuRv = settingsSubmenuRv;
  }

  /**
   * Also reached through setVariable with variable id 21 in FragmentSettingsSubmenuBindingImpl.
   */
  public abstract void setViewModel(@Nullable SettingsSubmenuViewModel viewModel);

  @Nullable
  public SettingsSubmenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached view tree.
    return ViewDataBinding.<FragmentSettingsSubmenuBinding>inflateInternal(inflater, R.layout.fragment_settings_submenu, null, false, component);
  }

  @NonNull
  public static FragmentSettingsSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsSubmenuBinding>inflateInternal(inflater, R.layout.fragment_settings_submenu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsSubmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsSubmenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from R.layout.fragment_settings_submenu.
    return (FragmentSettingsSubmenuBinding)bind(component, view, R.layout.fragment_settings_submenu);
  }
}
