/*
 * Holds typed references to the views of the fragment_tariff layout and to the TariffViewModel
 * they show, and offers the static entry points that create the binding. The inflate overloads
 * build the layout from a LayoutInflater, and bind wraps a view that is already inflated. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones, and those hand
 * R.layout.fragment_tariff to ViewDataBinding. A concrete subclass supplies setViewModel; the one
 * in FragmentTariffBindingImpl stores the model and schedules the views to be refreshed.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.tariff.TariffViewModel;

public abstract class FragmentTariffBinding extends ViewDataBinding {
  /**
   * The constructor hands in each view and the field is never reassigned, so it keeps pointing at
   * the same view object for the binding's lifetime.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView from;

  /**
   * The three guidelines only position other views; nothing here reads or writes them beyond
   * storing the reference.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final Spinner spinnerTo;

  @NonNull
  public final TextView tariffIncomingDescription;

  @NonNull
  public final TextView tariffIncomingTitle;

  @NonNull
  public final TextView tariffIncomingValue;

  @NonNull
  public final ImageView tariffInfoBackground;

  @NonNull
  public final ImageView tariffInfoBackgroundIncoming;

  @NonNull
  public final ImageView tariffInfoBackgroundMms;

  @NonNull
  public final ImageView tariffInfoBackgroundSms;

  @NonNull
  public final ImageView tariffInfoDivider;

  @NonNull
  public final ImageView tariffInfoDividerIncoming;

  @NonNull
  public final ImageView tariffInfoDividerMms;

  @NonNull
  public final ImageView tariffInfoDividerSms;

  @NonNull
  public final ImageView tariffInfoTitleBackground;

  @NonNull
  public final ImageView tariffInfoTitleBackgroundIncoming;

  @NonNull
  public final ImageView tariffInfoTitleBackgroundMms;

  @NonNull
  public final ImageView tariffInfoTitleBackgroundSms;

  @NonNull
  public final TextView tariffMmsDescription;

  @NonNull
  public final TextView tariffMmsTitle;

  @NonNull
  public final TextView tariffMmsValue;

  @NonNull
  public final TextView tariffOutgoingDescription;

  @NonNull
  public final TextView tariffOutgoingTitle;

  @NonNull
  public final TextView tariffOutgoingValue;

  @NonNull
  public final TextView tariffSmsDescription;

  @NonNull
  public final TextView tariffSmsTitle;

  @NonNull
  public final TextView tariffSmsValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  /**
   * Last model passed to setViewModel, or null until then; the implementing class reads it in
   * executeBindings to fill the tariff rows.
   */
  @Bindable
  public TariffViewModel mViewModel;

  /**
   * Views must arrive in the same order as the field list. Neighbouring parameters share a type,
   * so a swapped argument would still compile but bind the wrong view. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass will register.
   */
  public FragmentTariffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView from, Guideline guideline10, Guideline guideline11,
      Guideline guideline6, Spinner spinnerFrom, Spinner spinnerTo,
      TextView tariffIncomingDescription, TextView tariffIncomingTitle,
      TextView tariffIncomingValue, ImageView tariffInfoBackground,
      ImageView tariffInfoBackgroundIncoming, ImageView tariffInfoBackgroundMms,
      ImageView tariffInfoBackgroundSms, ImageView tariffInfoDivider,
      ImageView tariffInfoDividerIncoming, ImageView tariffInfoDividerMms,
      ImageView tariffInfoDividerSms, ImageView tariffInfoTitleBackground,
      ImageView tariffInfoTitleBackgroundIncoming, ImageView tariffInfoTitleBackgroundMms,
      ImageView tariffInfoTitleBackgroundSms, TextView tariffMmsDescription,
      TextView tariffMmsTitle, TextView tariffMmsValue, TextView tariffOutgoingDescription,
      TextView tariffOutgoingTitle, TextView tariffOutgoingValue, TextView tariffSmsDescription,
      TextView tariffSmsTitle, TextView tariffSmsValue, TextView title, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.from = from;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline6 = guideline6;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.tariffIncomingDescription = tariffIncomingDescription;
    this.tariffIncomingTitle = tariffIncomingTitle;
    this.tariffIncomingValue = tariffIncomingValue;
    this.tariffInfoBackground = tariffInfoBackground;
    this.tariffInfoBackgroundIncoming = tariffInfoBackgroundIncoming;
    this.tariffInfoBackgroundMms = tariffInfoBackgroundMms;
    this.tariffInfoBackgroundSms = tariffInfoBackgroundSms;
    this.tariffInfoDivider = tariffInfoDivider;
    this.tariffInfoDividerIncoming = tariffInfoDividerIncoming;
    this.tariffInfoDividerMms = tariffInfoDividerMms;
    this.tariffInfoDividerSms = tariffInfoDividerSms;
    this.tariffInfoTitleBackground = tariffInfoTitleBackground;
    this.tariffInfoTitleBackgroundIncoming = tariffInfoTitleBackgroundIncoming;
    this.tariffInfoTitleBackgroundMms = tariffInfoTitleBackgroundMms;
    this.tariffInfoTitleBackgroundSms = tariffInfoTitleBackgroundSms;
    this.tariffMmsDescription = tariffMmsDescription;
    this.tariffMmsTitle = tariffMmsTitle;
    this.tariffMmsValue = tariffMmsValue;
    this.tariffOutgoingDescription = tariffOutgoingDescription;
    this.tariffOutgoingTitle = tariffOutgoingTitle;
    this.tariffOutgoingValue = tariffOutgoingValue;
    this.tariffSmsDescription = tariffSmsDescription;
    this.tariffSmsTitle = tariffSmsTitle;
    this.tariffSmsValue = tariffSmsValue;
    this.title = title;
    this.to = to;
  }

  /**
   * Abstract so that the implementing class can both store the model and mark its views dirty; a
   * null model is accepted.
   */
  public abstract void setViewModel(@Nullable TariffViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, with no check.
   */
  @Nullable
  public TariffViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_tariff instead of inflating a new one.
   */
  @NonNull
  public static FragmentTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument variant below, and both name
   * R.layout.fragment_tariff, so callers never pass a layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTariffBinding>inflateInternal(inflater, R.layout.fragment_tariff, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTariffBinding>inflateInternal(inflater, R.layout.fragment_tariff, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTariffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentTariffBinding)bind(component, view, R.layout.fragment_tariff);
  }
}
