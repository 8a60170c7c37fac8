/*
 * Holds typed references to the views of the activity_keypad_call_set_second_call layout, plus
 * three layout variables: a KeypadCallViewModel and two Contact values. A caller gets an instance
 * from one of the static inflate or bind methods, all of which end in ViewDataBinding with that
 * layout's resource id, and then supplies the variables through the abstract setters. Each getter
 * reads its m-prefixed field directly, so it returns whatever the concrete setter stored, or null
 * if no setter has run yet. The view fields are final and are assigned exactly once in the
 * constructor.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.call.KeypadCallViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract because the three variable setters are left to a concrete subclass, which decides how a
 * new value is stored and pushed into the views.
 */
public abstract class ActivityKeypadCallSetSecondCallBinding extends ViewDataBinding {
  public final View background;

  public final Barrier barrier;

  public final ConstraintLayout bottomSheet;

  public final Chronometer chronometer;

  public final FloatingActionButton floatingActionButton;

  public final FloatingActionButton floatingActionButtonSecondCallAccept;

  public final FloatingActionButton floatingActionButtonSecondCallDecline;

  public final Guideline guideline17;

  public final Guideline guideline18;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ImageView imageView13;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  /**
   * Typed as the custom BottomBalanceView itself rather than as a nested binding, so callers talk
   * to that view's own API.
   */
  public final BottomBalanceView includeBottomBalance;

  public final EditText keypadEtNumber;

  public final TextView nilll;

  public final ConstraintLayout root;

  public final Space space;

  public final Space space2;

  public final LinearLayout tetView39;

  public final LinearLayout textVew38;

  public final TextView textView3123;

  public final TextView textView313;

  public final TextView textView323;

  public final TextView textView36;

  public final TextView textView38;

  public final TextView textView39;

  public final LinearLayout textView41;

  public final LinearLayout textView42;

  public final TextView textView423;

  public final LinearLayout textView43;

  public final TextView textView44;

  public final TextView textView442;

  public final TextView textView4423;

  public final TextView textView445;

  public final LinearLayout textView45;

  public final LinearLayout textView455;

  public final LinearLayout textView46;

  public final LinearLayout textView466;

  public final LinearLayout textView47;

  public final LinearLayout textView477;

  public final TextView textView49;

  public final TextView textView58;

  public final TextView textView60;

  public final TextView textView9;

  public final LinearLayout textiew40;

  public final View view11;

  /**
   * Public and non-final, unlike the view fields, because it changes whenever setViewModel is
   * called; the setter, not direct assignment, is the route that triggers a rebind.
   */
  public KeypadCallViewModel mViewModel;

  public Contact mFirstContact;

  public Contact mSecondContact;

  /**
   * The view arguments are assigned to the fields of the same name, so a caller must pass them in
   * exactly this order. A swapped pair of same-typed views, such as two TextViews, would still
   * compile but bind the wrong widgets.
   */
  public ActivityKeypadCallSetSecondCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Barrier barrier, ConstraintLayout bottomSheet,
      Chronometer chronometer, FloatingActionButton floatingActionButton,
      FloatingActionButton floatingActionButtonSecondCallAccept,
      FloatingActionButton floatingActionButtonSecondCallDecline, Guideline guideline17,
      Guideline guideline18, ImageView imageView10, ImageView imageView11, ImageView imageView13,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
      BottomBalanceView includeBottomBalance, EditText keypadEtNumber, TextView nilll,
      ConstraintLayout root, Space space, Space space2, LinearLayout tetView39,
      LinearLayout textVew38, TextView textView3123, TextView textView313, TextView textView323,
      TextView textView36, TextView textView38, TextView textView39, LinearLayout textView41,
      LinearLayout textView42, TextView textView423, LinearLayout textView43, TextView textView44,
      TextView textView442, TextView textView4423, TextView textView445, LinearLayout textView45,
      LinearLayout textView455, LinearLayout textView46, LinearLayout textView466,
      LinearLayout textView47, LinearLayout textView477, TextView textView49, TextView textView58,
      TextView textView60, TextView textView9, LinearLayout textiew40, View view11) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it should reserve
    // slots for when tracking changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.barrier = barrier;
    this.bottomSheet = bottomSheet;
    this.chronometer = chronometer;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButtonSecondCallAccept = floatingActionButtonSecondCallAccept;
    this.floatingActionButtonSecondCallDecline = floatingActionButtonSecondCallDecline;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.includeBottomBalance = includeBottomBalance;
    this.keypadEtNumber = keypadEtNumber;
    this.nilll = nilll;
    this.root = root;
    this.space = space;
    this.space2 = space2;
    this.tetView39 = tetView39;
    this.textVew38 = textVew38;
    this.textView3123 = textView3123;
    this.textView313 = textView313;
    this.textView323 = textView323;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView423 = textView423;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView442 = textView442;
    this.textView4423 = textView4423;
    this.textView445 = textView445;
    this.textView45 = textView45;
    this.textView455 = textView455;
    this.textView46 = textView46;
    this.textView466 = textView466;
    this.textView47 = textView47;
    this.textView477 = textView477;
    this.textView49 = textView49;
    this.textView58 = textView58;
    this.textView60 = textView60;
    this.textView9 = textView9;
    this.textiew40 = textiew40;
    this.view11 = view11;
  }

  /**
   * Only declared here. The matching getter returns mViewModel, so it relies on the implementation
   * storing the argument in that field.
   */
  public abstract void setViewModel(KeypadCallViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null value.
   */
  public KeypadCallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: the implementation is expected to store the value in
   * mFirstContact for getFirstContact to see.
   */
  public abstract void setFirstContact(Contact firstContact);

  public Contact getFirstContact() {
    return mFirstContact;
  }

  /**
   * Same contract for the second contact, which getSecondContact reads back from mSecondContact.
   */
  public abstract void setSecondContact(Contact secondContact);

  public Contact getSecondContact() {
    return mSecondContact;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the layout's root element
   * are not resolved against any container.
   */
  public static ActivityKeypadCallSetSecondCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads taking the component as a plain Object are kept but deprecated. The non-deprecated
   * overloads delegate to them with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ActivityKeypadCallSetSecondCallBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, matching the single-argument inflate. The
    // explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ActivityKeypadCallSetSecondCallBinding>inflateInternal(inflater, R.layout.activity_keypad_call_set_second_call, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root. When it is false, root is
   * used only to generate layout parameters for the inflated root.
   */
  public static ActivityKeypadCallSetSecondCallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadCallSetSecondCallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The same inflateInternal path as the other inflate overloads, but with the caller's parent
    // and attach flag passed through unchanged.
    return ViewDataBinding.<ActivityKeypadCallSetSecondCallBinding>inflateInternal(inflater, R.layout.activity_keypad_call_set_second_call, root, attachToRoot, component);
  }

  /**
   * For a view hierarchy that is already inflated; the view should be the root of this same layout
   * so the field lookups line up with the layout's views.
   */
  public static ActivityKeypadCallSetSecondCallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadCallSetSecondCallBinding bind(View view,
      Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows the result.
    // Passing the layout id lets ViewDataBinding pick the binding that matches this layout.
    return (ActivityKeypadCallSetSecondCallBinding)bind(component, view, R.layout.activity_keypad_call_set_second_call);
  }
}
