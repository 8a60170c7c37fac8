/*
 * Binds one credit plan row of item_credit_plans. It keeps the flBtnBuy and tvAmountFree text
 * views plus two bound variables: the CreditsPrice shown in the row and a GetMoreCreditsViewModel.
 * Implementing classes supply setItem and setVm, and the getters return the stored fields. The
 * short inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * ones, which give the layout id to ViewDataBinding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.credits.CreditsPrice;
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel;

public abstract class ItemCreditPlansBinding extends ViewDataBinding {
  @NonNull
  public final TextView flBtnBuy;

  @NonNull
  public final TextView tvAmountFree;

  /**
   * Both variables are null until their setters run, and each is set independently of the other.
   */
  @Bindable
  public CreditsPrice mItem;

  @Bindable
  public GetMoreCreditsViewModel mVm;

  /**
   * Views arrive in field order, and _localFieldCount tells ViewDataBinding how many observable
   * slots the subclass registers.
   */
  public ItemCreditPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flBtnBuy, TextView tvAmountFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBtnBuy = flBtnBuy;
    this.tvAmountFree = tvAmountFree;
  }

  public abstract void setItem(@Nullable CreditsPrice item);

  @Nullable
  public CreditsPrice getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable GetMoreCreditsViewModel vm);

  @Nullable
  public GetMoreCreditsViewModel getVm() {
    return mVm;
  }

  /**
   * Passing a parent with attachToRoot false gives the row its parent's layout parameters without
   * adding it to the parent.
   */
  @NonNull
  public static ItemCreditPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditPlansBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_credit_plans instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditPlansBinding>inflateInternal(inflater, R.layout.item_credit_plans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreditPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditPlansBinding>inflateInternal(inflater, R.layout.item_credit_plans, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreditPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_credit_plans resolving to this binding type.
    return (ItemCreditPlansBinding)bind(component, view, R.layout.item_credit_plans);
  }
}
