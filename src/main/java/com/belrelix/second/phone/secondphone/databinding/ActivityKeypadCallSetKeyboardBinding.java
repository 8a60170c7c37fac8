/*
 * Gives typed access to the views of the activity_keypad_call_set_keyboard layout and holds three
 * bindable variables: a KeypadCallViewModel and two Contact values. An instance comes from a
 * static inflate overload, which inflates that layout through ViewDataBinding.inflateInternal, or
 * from bind, which wraps a view hierarchy that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their component-taking counterparts.
 * After creation, callers assign the variables through the abstract setters and read them back
 * through getters that return the m-prefixed fields directly.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.call.KeypadCallViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract: the three variable setters have no body here, so a concrete subclass must supply them;
 * every view field is final and is filled exactly once, by the constructor.
 */
public abstract class ActivityKeypadCallSetKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingActionButtonSecondCallAccept;

  @NonNull
  public final FloatingActionButton floatingActionButtonSecondCallDecline;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Typed as the app's own BottomBalanceView rather than a plain View, so callers can use its
   * methods without a cast.
   */
  @NonNull
  public final BottomBalanceView includeBottomBalance;

  /**
   * The only EditText among these fields.
   */
  @NonNull
  public final EditText keypadEtNumber;

  @NonNull
  public final TextView nilll;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  /**
   * Several fields named like text views are LinearLayouts, among them tetView39, textVew38,
   * textView41, textView42 and textView43; check the declared type before calling TextView methods
   * on one.
   */
  @NonNull
  public final LinearLayout tetView39;

  @NonNull
  public final LinearLayout textVew38;

  @NonNull
  public final TextView textView3123;

  @NonNull
  public final TextView textView313;

  @NonNull
  public final TextView textView323;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final LinearLayout textView41;

  @NonNull
  public final LinearLayout textView42;

  @NonNull
  public final TextView textView423;

  @NonNull
  public final LinearLayout textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView442;

  @NonNull
  public final TextView textView4423;

  @NonNull
  public final TextView textView445;

  @NonNull
  public final LinearLayout textView45;

  @NonNull
  public final LinearLayout textView455;

  @NonNull
  public final LinearLayout textView46;

  @NonNull
  public final LinearLayout textView466;

  @NonNull
  public final LinearLayout textView47;

  @NonNull
  public final LinearLayout textView477;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout textiew40;

  @NonNull
  public final View view11;

  @Bindable
  public KeypadCallViewModel mViewModel;

  /**
   * Like mViewModel, null until assigned; read back through getFirstContact.
   */
  @Bindable
  public Contact mFirstContact;

  /**
   * Null until assigned; read back through getSecondContact.
   */
  @Bindable
  public Contact mSecondContact;

  /**
   * Parameters are positional, and many neighbours share a type, such as the run of ImageViews or
   * TextViews, so a swapped argument still compiles and quietly wires the wrong view to a field;
   * callers must pass the views in exactly this order.
   */
  public ActivityKeypadCallSetKeyboardBinding(Object _bindingComponent, View _root,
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
    // The super call must come first in Java; it hands the binding component, root view and local
    // field count to ViewDataBinding before any view field is set.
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
   * No body here: the implementing subclass decides how the value is stored and whether bound
   * views refresh.
   */
  public abstract void setViewModel(@Nullable KeypadCallViewModel viewModel);

  /**
   * Returns the field as is, with no default; the result is null if nothing has assigned it yet.
   */
  @Nullable
  public KeypadCallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; the value is later readable through getFirstContact.
   */
  public abstract void setFirstContact(@Nullable Contact firstContact);

  @Nullable
  public Contact getFirstContact() {
    return mFirstContact;
  }

  /**
   * Abstract like setViewModel; the value is later readable through getSecondContact.
   */
  public abstract void setSecondContact(@Nullable Contact secondContact);

  @Nullable
  public Contact getSecondContact() {
    return mSecondContact;
  }

  @NonNull
  public static ActivityKeypadCallSetKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so every overload ends in the same
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the inflated hierarchy has no parent; the caller
   * must place the binding's root view itself, for example with setContentView.
   */
  @NonNull
  @Deprecated
  public static ActivityKeypadCallSetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKeypadCallSetKeyboardBinding>inflateInternal(inflater, R.layout.activity_keypad_call_set_keyboard, null, false, component);
  }

  /**
   * Same as the four-argument overload, but with the default component; with a non-null root and
   * attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityKeypadCallSetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadCallSetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeypadCallSetKeyboardBinding>inflateInternal(inflater, R.layout.activity_keypad_call_set_keyboard, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one; the view is expected to come
   * from the activity_keypad_call_set_keyboard layout.
   */
  public static ActivityKeypadCallSetKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadCallSetKeyboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it; the layout id
    // tells the framework which binding to build for the view.
    return (ActivityKeypadCallSetKeyboardBinding)bind(component, view, R.layout.activity_keypad_call_set_keyboard);
  }
}
