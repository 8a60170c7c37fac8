/*
 * Declares the views of an outgoing MMS row from item_my_message_mms: a date text view, a
 * guideline, an included date binding, an MMS image and a refresh image, plus a bindable Message
 * item. The constructor stores these views and links the included binding to this one as
 * contained. The static factories inflate or bind that layout with either the default component or
 * one the caller supplies, and getItem returns the last item stored.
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

public abstract class ItemMyMessageMmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final IncludeMessageFullDateBinding include;

  @NonNull
  public final ImageView mmsImage;

  @NonNull
  public final ImageView refresh;

  /**
   * Holds the last message given to the subclass's setItem.
   */
  @Bindable
  public Message mItem;

  public ItemMyMessageMmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, Guideline guideline2, IncludeMessageFullDateBinding include, ImageView mmsImage,
      ImageView refresh) {
    // _localFieldCount sets how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.guideline2 = guideline2;
    this.include = include;
    // Links include to this binding as its container, so the subclass can drive it together with
    // the row.
    setContainedBinding(this.include);
    this.mmsImage = mmsImage;
    this.refresh = refresh;
  }

  public abstract void setItem(@Nullable Message item);

  @Nullable
  public Message getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyMessageMmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, as the other two non-deprecated factories also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMessageMmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMessageMmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMessageMmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_message_mms, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMyMessageMmsBinding>inflateInternal(inflater, R.layout.item_my_message_mms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMessageMmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is returned unattached.
    return ViewDataBinding.<ItemMyMessageMmsBinding>inflateInternal(inflater, R.layout.item_my_message_mms, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMessageMmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_message_mms.
    return (ItemMyMessageMmsBinding)bind(component, view, R.layout.item_my_message_mms);
  }
}
