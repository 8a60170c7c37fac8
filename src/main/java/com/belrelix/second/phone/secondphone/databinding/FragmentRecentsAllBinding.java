/*
 * Gives typed access to the views of the fragment_recents_all layout: a RecyclerView, a TextView
 * and the root ConstraintLayout. It declares no bound variable, so callers only inflate or bind it
 * and then use the view fields directly. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view from that layout.
 * Overloads without a component delegate using DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;

public abstract class FragmentRecentsAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentRecentsAllRv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView54;

  /**
   * FragmentRecentsAllBindingImpl passes 0 local fields because nothing is observed, and passes
   * bindings[0], the top of the mapped layout, as root.
   */
  public FragmentRecentsAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentRecentsAllRv, ConstraintLayout root, TextView textView54) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecentsAllRv = fragmentRecentsAllRv;
    this.root = root;
    this.textView54 = textView54;
  }

  @NonNull
  public static FragmentRecentsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecentsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached view tree to add
    // itself.
    return ViewDataBinding.<FragmentRecentsAllBinding>inflateInternal(inflater, R.layout.fragment_recents_all, null, false, component);
  }

  @NonNull
  public static FragmentRecentsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecentsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRecentsAllBinding>inflateInternal(inflater, R.layout.fragment_recents_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentsAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRecentsAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from R.layout.fragment_recents_all.
    return (FragmentRecentsAllBinding)bind(component, view, R.layout.fragment_recents_all);
  }
}
