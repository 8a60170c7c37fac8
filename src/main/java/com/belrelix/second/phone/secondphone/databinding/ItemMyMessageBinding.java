/*
 * Declares the views of an outgoing-message row from item_my_message: date and message text views,
 * a guideline, a refresh image and an included date binding, plus a bindable Message item. The
 * constructor stores these views and links the included binding to this one as contained. The
 * static factories inflate or bind that layout with either the default component or one the caller
 * supplies.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.messages.Message;

public abstract class ItemMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final IncludeMessageFullDateBinding include;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView refresh;

  /**
   * ItemMyMessageBindingImpl.setItem writes this field, and its executeBindings reads it.
   */
  @Bindable
  public Message mItem;

  public ItemMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, Guideline guideline2, IncludeMessageFullDateBinding include, TextView message,
      ImageView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.guideline2 = guideline2;
    this.include = include;
    // Links include to this binding as its container; ItemMyMessageBindingImpl then invalidates,
    // checks and executes it together with the row.
    setContainedBinding(this.include);
    this.message = message;
    this.refresh = refresh;
  }

  public abstract void setItem(@Nullable Message item);

  @Nullable
  public Message getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, as the other two non-deprecated factories also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_message, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMyMessageBinding>inflateInternal(inflater, R.layout.item_my_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is returned unattached.
    return ViewDataBinding.<ItemMyMessageBinding>inflateInternal(inflater, R.layout.item_my_message, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_message.
    return (ItemMyMessageBinding)bind(component, view, R.layout.item_my_message);
  }
}
