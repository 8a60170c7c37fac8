/*
 * Base type for the view_add_number layout binding: it holds the root ConstraintLayout, the plus
 * icon and the new-numbers text, and offers static factories that inflate the layout or attach to
 * an existing view. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.view_add_number, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public abstract class ViewAddNumberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addNumRoot;

  @NonNull
  public final ImageView fragmentHeaderAddNumberImgPlus;

  @NonNull
  public final TextView fragmentHeaderAddNumberTvNewNumbers;

  /**
   * The fields are final and set once here, from the views the concrete binding casts out of its
   * mapped slot array.
   */
  public ViewAddNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addNumRoot, ImageView fragmentHeaderAddNumberImgPlus,
      TextView fragmentHeaderAddNumberTvNewNumbers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNumRoot = addNumRoot;
    this.fragmentHeaderAddNumberImgPlus = fragmentHeaderAddNumberImgPlus;
    this.fragmentHeaderAddNumberTvNewNumbers = fragmentHeaderAddNumberTvNewNumbers;
  }

  @NonNull
  public static ViewAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewAddNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_add_number,
      root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewAddNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_add_number,
      null, false, component);
  }

  /**
   * The view is expected to come from view_add_number; ViewDataBinding.bind uses that layout id to
   * choose which binding to build, which is what makes the cast hold.
   */
  public static ViewAddNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddNumberBinding bind(@NonNull View view, @Nullable Object gig) {
    return (ViewAddNumberBinding)ViewDataBinding.bind(gig, view, R.layout.view_add_number);
  }
}
