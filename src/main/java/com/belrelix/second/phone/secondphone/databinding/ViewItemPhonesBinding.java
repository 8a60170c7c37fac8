/*
 * Holds the two text views of one phone row and the PhoneDomainModel shown in it, and gives static
 * ways to build the binding. The inflate overloads create R.layout.view_item_phones, in a parent
 * or detached. The bind overloads wrap a view already built from that layout. Overloads without a
 * component argument pass DataBindingUtil's default. A subclass implements setPhone to store the
 * model in mPhone and update textView11 and textView14.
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
import com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel;

public abstract class ViewItemPhonesBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  /**
   * Meant to be written by the subclass's setPhone. It is null until then, and getPhone returns it
   * without refreshing any view.
   */
  @Bindable
  public PhoneDomainModel mPhone;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of observable fields watched. The two
   * text views are stored in argument order.
   */
  public ViewItemPhonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView11, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView11 = textView11;
    this.textView14 = textView14;
  }

  public abstract void setPhone(@Nullable PhoneDomainModel phone);

  @Nullable
  public PhoneDomainModel getPhone() {
    return mPhone;
  }

  @NonNull
  public static ViewItemPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies only layout parameters and the caller must add
    // the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Hands the component and the phones layout id to inflateInternal unchanged.
    return ViewDataBinding.<ViewItemPhonesBinding>inflateInternal(inflater, R.layout.view_item_phones, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ViewItemPhonesBinding>inflateInternal(inflater, R.layout.view_item_phones, null, false, bindingComponent);
  }

  public static ViewItemPhonesBinding bind(@NonNull View view) {
    // Equivalent to the deprecated overload with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewItemPhonesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view built from view_item_phones and casts it to this
    // type.
    return (ViewItemPhonesBinding)bind(bindingComponent, view, R.layout.view_item_phones);
  }
}
