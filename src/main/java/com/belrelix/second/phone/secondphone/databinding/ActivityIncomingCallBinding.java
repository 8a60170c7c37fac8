/*
 * Exposes the views of the incoming-call layout as final fields and holds two bindable variables,
 * a view model and a contact, whose setters are left to a subclass. The static inflate methods
 * build the view tree from R.layout.activity_incoming_call, and bind wraps a tree already inflated
 * from it. Both hand off to ViewDataBinding, which picks the concrete binding for that layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.call.IncomingCallViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a held reference stays valid for
   * the binding's lifetime; the subclass chooses which mapped view fills each one.
   */
  @NonNull
  public final FloatingActionButton acceptButton;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final FloatingActionButton declineButton;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final View topBackground;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it stays
   * null until a view model is set.
   */
  @Bindable
  public IncomingCallViewModel mViewModel;

  /**
   * Returned by getContact; the subclass's setContact also registers the contact for change
   * events, which a direct assignment to this field would skip.
   */
  @Bindable
  public Contact mContact;

  /**
   * _localFieldCount tells ViewDataBinding how many observable variables it tracks; every view
   * argument is stored as given, in parameter order.
   */
  public ActivityIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton acceptButton, View bottomBackground,
      FloatingActionButton declineButton, Guideline guideline14, ImageView imageView12,
      Space space3, TextView textView3, TextView textView40, TextView textView49,
      TextView textView50, TextView textView61, View topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.bottomBackground = bottomBackground;
    this.declineButton = declineButton;
    this.guideline14 = guideline14;
    this.imageView12 = imageView12;
    this.space3 = space3;
    this.textView3 = textView3;
    this.textView40 = textView40;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView61 = textView61;
    this.topBackground = topBackground;
  }

  /**
   * Abstract so the concrete binding decides what, beyond storing the value, happens on
   * assignment.
   */
  public abstract void setViewModel(@Nullable IncomingCallViewModel viewModel);

  @Nullable
  public IncomingCallViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setContact(@Nullable Contact contact);

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the inflated tree is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_incoming_call instead of creating a new one.
   */
  public static ActivityIncomingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // which binding class is built.
    return (ActivityIncomingCallBinding)bind(component, view, R.layout.activity_incoming_call);
  }
}
