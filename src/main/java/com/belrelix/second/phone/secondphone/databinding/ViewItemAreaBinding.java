/*
 * Declares the binding for the view_item_area layout: two TextViews and one AreaDomainModel
 * variable. The static inflate and bind methods resolve that layout with the default binding
 * component and return the concrete binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel;

import androidx.databinding.DataBindingUtil;

/**
 * Callers hold this type; setArea is left abstract so the concrete binding can record the change
 * and schedule a rebind.
 */
public abstract class ViewItemAreaBinding extends ViewDataBinding {
  public final TextView textView14;

  public final TextView textView15;

  /**
   * Holds the last value passed to setArea and is returned by getArea; it is null until set.
   */
  public AreaDomainModel mArea;

  public ViewItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView14, TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  public abstract void setArea(AreaDomainModel area);

  public AreaDomainModel getArea() {
    return mArea;
  }

  /**
   * Passing attachToRoot as true adds the inflated view to root; with false, root only supplies
   * layout parameters.
   */
  public static ViewItemAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemAreaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form lets a caller supply its own binding component instead of the default
   * one.
   */
  @Deprecated
  public static ViewItemAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewItemAreaBinding>inflateInternal(inflater, R.layout.view_item_area, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewItemAreaBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewItemAreaBinding>inflateInternal(inflater, R.layout.view_item_area, null, false, component);
  }

  @Deprecated
  public static ViewItemAreaBinding bind(View view, Object component) {
    // The cast only succeeds when the view was inflated from view_item_area.
    return (ViewItemAreaBinding)bind(component, view, R.layout.view_item_area);
  }
}
