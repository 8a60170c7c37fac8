/*
 * Holds the views of one external-contact row and the ContactExternalModel shown in it, plus
 * static ways to build the binding. The inflate overloads create
 * R.layout.view_item_external_contact, inside a parent or detached. The bind overloads wrap a view
 * already built from that layout. Overloads without a component argument use DataBindingUtil's
 * default. The subclass implements setContact, which stores the model in mContact and refreshes
 * imageView14 and textView51 from it. anchor and containerRoot are exposed to callers but receive
 * no model data.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel;

public abstract class ViewItemExternalContactBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView51;

  /**
   * Set through the subclass's setContact. It is null until a contact is given, and getContact
   * returns it without touching any view.
   */
  @Bindable
  public ContactExternalModel mContact;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields watched.
   * The four views are stored in the order given.
   */
  public ViewItemExternalContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchor, ConstraintLayout containerRoot, ImageView imageView14,
      TextView textView51) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.containerRoot = containerRoot;
    this.imageView14 = imageView14;
    this.textView51 = textView51;
  }

  public abstract void setContact(@Nullable ContactExternalModel contact);

  @Nullable
  public ContactExternalModel getContact() {
    return mContact;
  }

  @NonNull
  public static ViewItemExternalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the parent only lends layout parameters, and the caller attaches
    // the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemExternalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The bindingComponent is passed through unchanged to inflateInternal together with this row's
    // layout id.
    return ViewDataBinding.<ViewItemExternalContactBinding>inflateInternal(inflater, R.layout.view_item_external_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemExternalContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemExternalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root is inflated without parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ViewItemExternalContactBinding>inflateInternal(inflater, R.layout.view_item_external_contact, null, false, bindingComponent);
  }

  public static ViewItemExternalContactBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewItemExternalContactBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view built from view_item_external_contact and casts it
    // to this type.
    return (ViewItemExternalContactBinding)bind(bindingComponent, view, R.layout.view_item_external_contact);
  }
}
