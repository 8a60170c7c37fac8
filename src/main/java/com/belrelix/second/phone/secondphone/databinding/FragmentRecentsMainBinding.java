/*
 * Exposes typed references to the fragment_recents_main layout: a TabLayout, a ViewPager, a
 * BottomBalanceView and the root ConstraintLayout. No variables are declared, so the binding
 * carries no data, and any setup of the tabs, pager or balance view happens outside this class
 * through these fields. Instances come from the inflate overloads, which build the layout via
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() along.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRecentsMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBalanceView balanceView;

  @NonNull
  public final TabLayout recentsTabLayout;

  @NonNull
  public final ViewPager recentsViewPager;

  @NonNull
  public final ConstraintLayout root;

  /**
   * FragmentRecentsMainBindingImpl passes 0 local fields and passes the view at bindings[0] as
   * root.
   */
  public FragmentRecentsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBalanceView balanceView, TabLayout recentsTabLayout, ViewPager recentsViewPager,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceView = balanceView;
    this.recentsTabLayout = recentsTabLayout;
    this.recentsViewPager = recentsViewPager;
    this.root = root;
  }

  @NonNull
  public static FragmentRecentsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view tree is detached.
    return ViewDataBinding.<FragmentRecentsMainBinding>inflateInternal(inflater, R.layout.fragment_recents_main, null, false, component);
  }

  @NonNull
  public static FragmentRecentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRecentsMainBinding>inflateInternal(inflater, R.layout.fragment_recents_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRecentsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from R.layout.fragment_recents_main.
    return (FragmentRecentsMainBinding)bind(component, view, R.layout.fragment_recents_main);
  }
}
