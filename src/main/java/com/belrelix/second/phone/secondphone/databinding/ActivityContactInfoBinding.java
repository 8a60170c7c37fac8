/*
 * Typed handle to the views of the activity_contact_info layout, holding two variables for the
 * concrete subclass to bind: a ContactInfoViewModel and a Contact. The twelve view fields are set
 * once at construction from the layout's views. They include a BottomBalanceView, a toolbar with
 * its title, and a progress bar. Instances come from inflate, which builds a new tree, or from
 * bind, which wraps a tree already inflated from this layout. The overloads without a component
 * forward with the default DataBindingComponent.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final BottomBalanceView bottomBalanceView;

  public final Guideline guideline13;

  public final ImageView imageView13;

  public final ImageButton imageView16;

  public final ImageButton ivChat;

  public final ProgressBar progressBar6;

  /**
   * Typed only as View, so only View methods can be used on it without a cast.
   */
  public final View rootBackground;

  public final TextView textView52;

  public final TextView textView53;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * Both variables stay null until set through the abstract setters below, and the getters return
   * whatever was last stored.
   */
  public ContactInfoViewModel mViewModel;

  public Contact mContactModel;

  public ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomBalanceView bottomBalanceView, Guideline guideline13,
      ImageView imageView13, ImageButton imageView16, ImageButton ivChat,
      ProgressBar progressBar6, View rootBackground, TextView textView52, TextView textView53,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomBalanceView = bottomBalanceView;
    this.guideline13 = guideline13;
    this.imageView13 = imageView13;
    this.imageView16 = imageView16;
    this.ivChat = ivChat;
    this.progressBar6 = progressBar6;
    this.rootBackground = rootBackground;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(ContactInfoViewModel viewModel);

  public ContactInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The contact is a variable separate from the view model, so the layout's data can be supplied
   * from either one independently.
   */
  public abstract void setContactModel(Contact contactModel);

  public Contact getContactModel() {
    return mContactModel;
  }

  public static ActivityContactInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_contact_info; when attachToRoot is true the new tree is also added to
    // root.
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityContactInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, null, false, component);
  }

  public static ActivityContactInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactInfoBinding bind(View view, Object component) {
    // The view must come from activity_contact_info, because the layout id decides which binding
    // is created.
    return (ActivityContactInfoBinding)bind(component, view, R.layout.activity_contact_info);
  }
}
