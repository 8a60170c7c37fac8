/*
 * Typed handle to the views of the activity_access layout, with one AccessViewModel variable for
 * the concrete subclass to bind. Callers get an instance from inflate, which builds a new view
 * tree from the layout, or from bind, which wraps a tree already inflated from it. The overloads
 * without a component pass the default DataBindingComponent to the component-taking variants,
 * which do the work. The view fields are fixed at construction, and mViewModel changes only
 * through setViewModel.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.requestaccess.AccessViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityAccessBinding extends ViewDataBinding {

  public final Guideline guideline15;

  public final ImageView imageView5;

  public final TextView textView2;

  public final TextView textView32;

  public final Button textView33;

  public final TextView textView35;

  public AccessViewModel mViewModel;

  public ActivityAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline15, ImageView imageView5, TextView textView2, TextView textView32,
      Button textView33, TextView textView35) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline15 = guideline15;
    this.imageView5 = imageView5;
    this.textView2 = textView2;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView35 = textView35;
  }

  /**
   * The generated subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(AccessViewModel viewModel);

  public AccessViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityAccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_access and returns its binding; when attachToRoot is true the new tree is
    // also added to root.
    return ViewDataBinding.<ActivityAccessBinding>inflateInternal(inflater, R.layout.activity_access, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAccessBinding inflate(LayoutInflater inflater,
      Object component) {
    // Nothing is passed as the parent, so the tree is inflated detached and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<ActivityAccessBinding>inflateInternal(inflater, R.layout.activity_access, null, false, component);
  }

  public static ActivityAccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessBinding bind(View view, Object component) {
    // The view must come from activity_access, because the layout id decides which binding is
    // created for it.
    return (ActivityAccessBinding)bind(component, view, R.layout.activity_access);
  }
}
