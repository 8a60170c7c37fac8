/*
 * Holds typed references to the views of the fragment_plans_extended layout, plus the
 * ExtendNumberViewModel bound to it. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take it as Object. setFragmentViewModel is abstract and
 * FragmentPlansExtendedBindingImpl implements it along with the rebind logic, so this class only
 * keeps the view references and the field that getFragmentViewModel reads.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberViewModel;

public abstract class FragmentPlansExtendedBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentErrorView;

  @NonNull
  public final TextView fragmentPlansBtnGetMore;

  @NonNull
  public final RecyclerView fragmentPlansRv;

  @NonNull
  public final TextView fragmentPlansTvBalance;

  @NonNull
  public final TextView fragmentPlansTvBalanceData;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by setFragmentViewModel in the subclass and null until then. While it is null, the
   * balance text is bound to null.
   */
  @Bindable
  public ExtendNumberViewModel mFragmentViewModel;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final TextView warningTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks: 1 in
   * FragmentPlansExtendedBindingImpl, for the balance LiveData. Each view argument is stored as
   * given, with no null check.
   */
  public FragmentPlansExtendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentErrorView, TextView fragmentPlansBtnGetMore, RecyclerView fragmentPlansRv,
      TextView fragmentPlansTvBalance, TextView fragmentPlansTvBalanceData, ImageView imageView,
      ProgressBar progressBar, TextView warningMessage, TextView warningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentErrorView = fragmentErrorView;
    this.fragmentPlansBtnGetMore = fragmentPlansBtnGetMore;
    this.fragmentPlansRv = fragmentPlansRv;
    this.fragmentPlansTvBalance = fragmentPlansTvBalance;
    this.fragmentPlansTvBalanceData = fragmentPlansTvBalanceData;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.warningMessage = warningMessage;
    this.warningTitle = warningTitle;
  }

  public abstract void setFragmentViewModel(@Nullable ExtendNumberViewModel fragmentViewModel);

  @Nullable
  public ExtendNumberViewModel getFragmentViewModel() {
    return mFragmentViewModel;
  }

  @NonNull
  public static FragmentPlansExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPlansExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, and the caller
    // adds the returned binding's root view itself.
    return ViewDataBinding.<FragmentPlansExtendedBinding>inflateInternal(inflater, R.layout.fragment_plans_extended, null, false, component);
  }

  @NonNull
  public static FragmentPlansExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPlansExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentPlansExtendedBinding>inflateInternal(inflater, R.layout.fragment_plans_extended, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlansExtendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPlansExtendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from R.layout.fragment_plans_extended, the
    // layout id passed alongside it.
    return (FragmentPlansExtendedBinding)bind(component, view, R.layout.fragment_plans_extended);
  }

}
