/*
 * Declares the views and bindable variables for one row of the item_messsage_group layout: a
 * guideline, two images and three text views, plus a GroupMessage item and a
 * MessageGroupViewModel. The constructor stores the views a subclass passes in. The static inflate
 * and bind helpers create or attach a binding for that layout, using either the default component
 * or one the caller supplies. The setters are abstract so the subclass can mark what changed and
 * schedule a rebind, and the getters return the last value stored.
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
import com.belrelix.second.phone.secondphone.messages.group.GroupMessage;
import com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel;

public abstract class ItemMesssageGroupBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icDot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  /**
   * ItemMesssageGroupBindingImpl.setItem writes this field; its executeBindings and click handlers
   * read it back.
   */
  @Bindable
  public GroupMessage mItem;

  @Bindable
  public MessageGroupViewModel mVm;

  public ItemMesssageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView icDot, ImageView ivAvatar, TextView tvBody,
      TextView tvContact, TextView tvDate) {
    // _localFieldCount sets how many observable slots the subclass may register with
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icDot = icDot;
    this.ivAvatar = ivAvatar;
    this.tvBody = tvBody;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
  }

  public abstract void setItem(@Nullable GroupMessage item);

  @Nullable
  public GroupMessage getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable MessageGroupViewModel vm);

  @Nullable
  public MessageGroupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMesssageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, as the other two non-deprecated factories also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMesssageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMesssageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMesssageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_messsage_group, attaching it to root only when attachToRoot is
    // true, and returns the binding made for that layout.
    return ViewDataBinding.<ItemMesssageGroupBinding>inflateInternal(inflater, R.layout.item_messsage_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMesssageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemMesssageGroupBinding>inflateInternal(inflater, R.layout.item_messsage_group, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMesssageGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_messsage_group, since bind returns the
    // binding matched to that layout id.
    return (ItemMesssageGroupBinding)bind(component, view, R.layout.item_messsage_group);
  }
}
