/*
 * Base type for the view_header_drawer layout binding: it exposes the drawer header's views,
 * including the nested ViewAddNumberBinding for the included add-number layout, and keeps the
 * bindable phone LiveData for the concrete binding. The constructor stores every view and then
 * links the nested binding to this one. setPhone is abstract so the subclass can store the value
 * and schedule a rebind; getPhone returns the last stored LiveData, or null. The static inflate
 * and bind overloads resolve to R.layout.view_header_drawer, the component-free ones through
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;

public abstract class ViewHeaderDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView fhnImgEdit;

  @NonNull
  public final LinearLayout fhnLlStatus;

  @NonNull
  public final TextView fhnTvAdd;

  @NonNull
  public final TextView fhnTvCalendarData;

  @NonNull
  public final TextView fhnTvCountry;

  @NonNull
  public final TextView fhnTvName;

  @NonNull
  public final TextView fhnTvNumber;

  @NonNull
  public final TextView fhnTvStatus;

  @NonNull
  public final View fhnViewEditPlace;

  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout myNumbersButton;

  @NonNull
  public final View view10;

  /**
   * This is not a view but the binding of the included layout; its views are reached through it,
   * for example viewAddNum.addNumRoot.
   */
  @NonNull
  public final ViewAddNumberBinding viewAddNum;

  /**
   * Holds the LiveData itself rather than a PhoneDbModel value, and stays null until setPhone is
   * called.
   */
  @Bindable
  public LiveData<PhoneDbModel> mPhone;

  public ViewHeaderDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView fhnImgEdit, LinearLayout fhnLlStatus, TextView fhnTvAdd,
      TextView fhnTvCalendarData, TextView fhnTvCountry, TextView fhnTvName, TextView fhnTvNumber,
      TextView fhnTvStatus, View fhnViewEditPlace, ConstraintLayout headerRoot,
      LinearLayout linearLayout3, LinearLayout linearLayout5, FrameLayout myNumbersButton,
      View view10, ViewAddNumberBinding viewAddNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.fhnImgEdit = fhnImgEdit;
    this.fhnLlStatus = fhnLlStatus;
    this.fhnTvAdd = fhnTvAdd;
    this.fhnTvCalendarData = fhnTvCalendarData;
    this.fhnTvCountry = fhnTvCountry;
    this.fhnTvName = fhnTvName;
    this.fhnTvNumber = fhnTvNumber;
    this.fhnTvStatus = fhnTvStatus;
    this.fhnViewEditPlace = fhnViewEditPlace;
    this.headerRoot = headerRoot;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.myNumbersButton = myNumbersButton;
    this.view10 = view10;
    this.viewAddNum = viewAddNum;
    // Must follow the assignment above, since it passes the stored included binding to
    // ViewDataBinding to record this binding as its container.
    setContainedBinding(this.viewAddNum);
  }

  public abstract void setPhone(@Nullable LiveData<PhoneDbModel> phone);

  @Nullable
  public LiveData<PhoneDbModel> getPhone() {
    return mPhone;
  }

  @NonNull
  public static ViewHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewHeaderDrawerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_header_drawer,
      root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewHeaderDrawerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_header_drawer,
      null, false, component);
  }

  public static ViewHeaderDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to come from view_header_drawer; ViewDataBinding.bind uses that layout id
   * to pick the binding, which is what makes the cast hold.
   */
  @Deprecated
  public static ViewHeaderDrawerBinding bind(@NonNull View view, @Nullable Object gig) {
    return (ViewHeaderDrawerBinding)ViewDataBinding.bind(gig, view, R.layout.view_header_drawer);
  }
}
