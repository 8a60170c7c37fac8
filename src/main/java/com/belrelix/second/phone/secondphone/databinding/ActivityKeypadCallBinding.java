/*
 * Exposes every view of the keypad-call layout as a final non-null field and holds three bindable
 * variables, a view model and two contacts, whose setters are left to a subclass. The static
 * inflate methods create the view tree from R.layout.activity_keypad_call, and bind wraps a tree
 * already inflated from it; both hand off to ViewDataBinding, which picks the concrete binding for
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component. The constructor only stores the views it receives and reads nothing from them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.call.KeypadCallViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityKeypadCallBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a held reference points to
   * the same view for the binding's whole lifetime.
   */
  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * A platform Chronometer; nothing in this class starts, stops or sets its base time, so its
   * running state belongs to callers.
   */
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
   * Typed as the app's BottomBalanceView rather than a nested binding, so callers work through
   * that view's own methods.
   */
  @NonNull
  public final BottomBalanceView includeBottomBalance;

  /**
   * This class neither reads nor writes the text of this EditText; callers handle its content
   * directly.
   */
  @NonNull
  public final EditText keypadEtNumber;

  @NonNull
  public final TextView nilll;

  /**
   * Stored from its own constructor argument, separate from _root, which goes to ViewDataBinding
   * as the binding's root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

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

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  public KeypadCallViewModel mViewModel;

  /**
   * Backing value for getFirstContact; it stays null until setFirstContact is called.
   */
  @Bindable
  public Contact mFirstContact;

  /**
   * Kept apart from mFirstContact with its own abstract setter, so each contact can be set or
   * cleared without touching the other.
   */
  @Bindable
  public Contact mSecondContact;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument lands in the field
   * of the same name. Many parameters share a type, so a swapped argument would still compile and
   * silently attach the wrong view to a field.
   */
  public ActivityKeypadCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, Barrier barrier, ConstraintLayout bottomSheet, Chronometer chronometer,
      FloatingActionButton floatingActionButton,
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
   * Abstract so the concrete binding decides what happens on assignment beyond storing the value.
   */
  public abstract void setViewModel(@Nullable KeypadCallViewModel viewModel);

  @Nullable
  public KeypadCallViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFirstContact(@Nullable Contact firstContact);

  /**
   * Returns the stored contact as is, without copying it.
   */
  @Nullable
  public Contact getFirstContact() {
    return mFirstContact;
  }

  /**
   * Independent of setFirstContact; setting one contact leaves the other unchanged.
   */
  public abstract void setSecondContact(@Nullable Contact secondContact);

  @Nullable
  public Contact getSecondContact() {
    return mSecondContact;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the new tree is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityKeypadCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root carries no container layout parameters until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityKeypadCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeypadCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_keypad_call and returns the binding that ViewDataBinding
    // builds for that layout id.
    return ViewDataBinding.<ActivityKeypadCallBinding>inflateInternal(inflater, R.layout.activity_keypad_call, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKeypadCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityKeypadCallBinding>inflateInternal(inflater, R.layout.activity_keypad_call, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_keypad_call instead of inflating a new one.
   */
  public static ActivityKeypadCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id decides
    // which binding class is created.
    return (ActivityKeypadCallBinding)bind(component, view, R.layout.activity_keypad_call);
  }
}
