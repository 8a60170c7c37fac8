/*
 * Holds the views of one phone-number card and the PhoneDbModel shown in it, and gives static ways
 * to build the binding. The inflate overloads create R.layout.view_item_number, attached to a
 * parent or detached. The bind overloads wrap a view already built from that layout. Overloads
 * without a component argument use DataBindingUtil's default. The subclass implements setPhone,
 * which stores the model in mPhone and drives the button, image and text fields from it.
 * imageView21 is exposed to callers but the subclass writes nothing to it.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;

public abstract class ViewItemNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button button8;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  /**
   * Set by the subclass's setPhone. It is null until a phone is given, and getPhone returns it
   * without triggering a view update.
   */
  @Bindable
  public PhoneDbModel mPhone;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields watched. The
   * ten views are stored in the argument order, which the subclass must match when reading its
   * bindings array.
   */
  public ViewItemNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button8, ImageView imageView21, ImageView imageView28, ImageView imageView29,
      ImageView imageView30, TextView textView26, TextView textView28, TextView textView48,
      TextView textView62, TextView textView63) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button8 = button8;
    this.imageView21 = imageView21;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView48 = textView48;
    this.textView62 = textView62;
    this.textView63 = textView63;
  }

  public abstract void setPhone(@Nullable PhoneDbModel phone);

  @Nullable
  public PhoneDbModel getPhone() {
    return mPhone;
  }

  @NonNull
  public static ViewItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the parent only lends layout parameters, and the caller attaches
    // the returned card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes the component and the number-card layout id to inflateInternal unchanged.
    return ViewDataBinding.<ViewItemNumberBinding>inflateInternal(inflater, R.layout.view_item_number, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the card gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ViewItemNumberBinding>inflateInternal(inflater, R.layout.view_item_number, null, false, bindingComponent);
  }

  public static ViewItemNumberBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument overload with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewItemNumberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view built from view_item_number and casts it to this
    // type.
    return (ViewItemNumberBinding)bind(bindingComponent, view, R.layout.view_item_number);
  }
}
