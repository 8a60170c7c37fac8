/*
 * Gives typed access to the views of the fragment_get_more_credits layout and holds the
 * GetMoreCreditsViewModel bound to it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass for the layout is what callers get back. setVm is
 * left abstract: the subclass stores the model in mVm and schedules a rebind.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel;

public abstract class FragmentGetMoreCreditsBinding extends ViewDataBinding {

  /**
   * Current view model, read by getVm and written by the subclass's setVm; it is null until set,
   * and the subclass then binds default values.
   */
  public GetMoreCreditsViewModel mVm;
  @NonNull
  public final ImageView ivCoin;
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCredits;

  /**
   * _localFieldCount tells the superclass how many observable listener slots to reserve; the four
   * views come from the array the subclass mapped.
   */
  public FragmentGetMoreCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin, RecyclerView rv, TextView tvBalance, TextView tvCredits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.rv = rv;
    this.tvBalance = tvBalance;
    this.tvCredits = tvCredits;
  }

  @NonNull
  public static FragmentGetMoreCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGetMoreCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetMoreCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentGetMoreCreditsBinding>inflateInternal(inflater, R.layout.fragment_get_more_credits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGetMoreCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentGetMoreCreditsBinding>inflateInternal(inflater, R.layout.fragment_get_more_credits, null, false, component);
  }

  public static FragmentGetMoreCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetMoreCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id from the given root view; the cast relies on the
    // result being this layout's binding class.
    return (FragmentGetMoreCreditsBinding)bind(component, view, R.layout.fragment_get_more_credits);
  }

  @Nullable
  public GetMoreCreditsViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the model in mVm, marks its dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable GetMoreCreditsViewModel vm);
}
