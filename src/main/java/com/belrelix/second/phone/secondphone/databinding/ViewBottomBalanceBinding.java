/*
 * Base type for the view_bottom_balance layout binding: it exposes the root, the balance text view
 * and the get-more button, and keeps the bindable BottomBalanceViewModel that the concrete binding
 * reads. setViewModel is abstract so the subclass can mark its dirty flag and schedule a rebind
 * along with storing the value. getViewModel returns whatever was last stored, which is null
 * before any call. The static inflate and bind overloads all resolve to
 * R.layout.view_bottom_balance, the component-free ones through
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel;

public abstract class ViewBottomBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentPlansBtnGetMore;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass's setViewModel and read at the start of each binding pass; it may be
   * null.
   */
  @Bindable
  public BottomBalanceViewModel mViewModel;

  public ViewBottomBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentPlansBtnGetMore, ConstraintLayout root, TextView textView) {
    // _localFieldCount sets how many observed data sources the subclass can register; the concrete
    // binding passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPlansBtnGetMore = fragmentPlansBtnGetMore;
    this.root = root;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable BottomBalanceViewModel viewModel);

  @Nullable
  public BottomBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBottomBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewBottomBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_balance,
      root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBottomBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewBottomBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_balance,
      null, false, component);
  }

  public static ViewBottomBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomBalanceBinding bind(@NonNull View view, @Nullable Object gig) {
    return (ViewBottomBalanceBinding)ViewDataBinding.bind(gig, view, R.layout.view_bottom_balance);
  }
}
