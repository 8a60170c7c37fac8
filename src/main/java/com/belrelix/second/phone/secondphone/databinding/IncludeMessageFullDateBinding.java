/*
 * Gives typed access to the single fullDate text view of include_message_full_date and to the
 * Message bound to it. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated forms, which give the layout id to ViewDataBinding. setMessage is
 * left to the implementing class, which also refreshes the view.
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
import com.belrelix.second.phone.secondphone.messages.Message;

public abstract class IncludeMessageFullDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullDate;

  /**
   * Holds the last message handed to setMessage, or null until one is set.
   */
  @Bindable
  public Message mMessage;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementing
   * class passes zero.
   */
  public IncludeMessageFullDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fullDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullDate = fullDate;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated view is not added
   * to it.
   */
  @NonNull
  public static IncludeMessageFullDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessageFullDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessageFullDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMessageFullDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMessageFullDateBinding>inflateInternal(inflater, R.layout.include_message_full_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMessageFullDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMessageFullDateBinding>inflateInternal(inflater, R.layout.include_message_full_date, null, false, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMessageFullDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on include_message_full_date resolving to this binding type.
    return (IncludeMessageFullDateBinding)bind(component, view, R.layout.include_message_full_date);
  }
}
