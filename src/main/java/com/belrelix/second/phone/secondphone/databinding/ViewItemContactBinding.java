/*
 * Declares the binding for the view_item_contact layout: an anchor view, the root
 * ConstraintLayout, an ImageView, a TextView and one ContactDbModel variable. The static inflate
 * and bind methods resolve that layout with the default binding component and return the concrete
 * binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel;

import androidx.databinding.DataBindingUtil;

/**
 * Callers hold this type; setContact is left abstract so the concrete binding can record the
 * change and schedule a rebind.
 */
public abstract class ViewItemContactBinding extends ViewDataBinding {
  /**
   * A plain view that comes from the layout's id table rather than from a bound expression.
   */
  public final View anchor;

  public final ConstraintLayout containerRoot;

  public final ImageView imageView14;

  public final TextView textView51;

  /**
   * Holds the last value passed to setContact and is returned by getContact; it is null until set.
   */
  public ContactDbModel mContact;

  public ViewItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, ConstraintLayout containerRoot, ImageView imageView14, TextView textView51) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.containerRoot = containerRoot;
    this.imageView14 = imageView14;
    this.textView51 = textView51;
  }

  public abstract void setContact(ContactDbModel contact);

  public ContactDbModel getContact() {
    return mContact;
  }

  /**
   * Passing attachToRoot as true adds the inflated view to root; with false, root only supplies
   * layout parameters.
   */
  public static ViewItemContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemContactBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form lets a caller supply its own binding component instead of the default
   * one.
   */
  @Deprecated
  public static ViewItemContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewItemContactBinding>inflateInternal(inflater, R.layout.view_item_contact, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewItemContactBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewItemContactBinding>inflateInternal(inflater, R.layout.view_item_contact, null, false, component);
  }

  @Deprecated
  public static ViewItemContactBinding bind(View view, Object component) {
    // The cast only succeeds when the view was inflated from view_item_contact.
    return (ViewItemContactBinding)bind(component, view, R.layout.view_item_contact);
  }
}
