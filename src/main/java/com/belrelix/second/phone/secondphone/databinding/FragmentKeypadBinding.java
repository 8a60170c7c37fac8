/*
 * Keeps a reference to each named view of the keypad layout and to the KeypadViewModel bound to
 * it. It also builds a binding, either by inflating that layout or by attaching to a view that is
 * already inflated. A concrete subclass passes the views in through the constructor and implements
 * setViewModel. The plain inflate and bind overloads fill in DataBindingUtil's default component
 * and forward to the overloads that take a component. Those overloads all resolve
 * R.layout.fragment_keypad, so every binding made here is tied to that one layout.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.keypad.KeypadViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentKeypadBinding extends ViewDataBinding {

  public final BottomBalanceView balanceView;

  public final FloatingActionButton floatingActionButton;

  public final ImageView imageView4;

  /**
   * This is the number entry field. The subclass keeps its text and the view model's current
   * number in step in both directions: model changes are written into the field, and typed text is
   * copied back to the model.
   */
  public final EditText keypadEtNumber;

  public final TextView keypadLabelNewContact;

  public final TextView keypadLabelOther;

  public final TextView nilll;

  public final LinearLayout tetView39;

  public final LinearLayout textVew38;

  public final TextView textView3123;

  public final TextView textView313;

  public final TextView textView323;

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

  public final LinearLayout textiew40;

  public final View view11;

  /**
   * The subclass's click handlers and its text-change listener read this field each time they run.
   * Replacing the model sends later input to the new model, and a null model makes those handlers
   * do nothing.
   */
  public KeypadViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the binding can watch at once; the keypad
   * subclass passes 1. The views are matched by position, so the order of the arguments must match
   * the order of the parameters.
   */
  public FragmentKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBalanceView balanceView, FloatingActionButton floatingActionButton,
      ImageView imageView4, EditText keypadEtNumber, TextView keypadLabelNewContact,
      TextView keypadLabelOther, TextView nilll, LinearLayout tetView39, LinearLayout textVew38,
      TextView textView3123, TextView textView313, TextView textView323, LinearLayout textView41,
      LinearLayout textView42, TextView textView423, LinearLayout textView43, TextView textView44,
      TextView textView442, TextView textView4423, TextView textView445, LinearLayout textView45,
      LinearLayout textView455, LinearLayout textView46, LinearLayout textView466,
      LinearLayout textView47, LinearLayout textView477, LinearLayout textiew40, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceView = balanceView;
    this.floatingActionButton = floatingActionButton;
    this.imageView4 = imageView4;
    this.keypadEtNumber = keypadEtNumber;
    this.keypadLabelNewContact = keypadLabelNewContact;
    this.keypadLabelOther = keypadLabelOther;
    this.nilll = nilll;
    this.tetView39 = tetView39;
    this.textVew38 = textVew38;
    this.textView3123 = textView3123;
    this.textView313 = textView313;
    this.textView323 = textView323;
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
    this.textiew40 = textiew40;
    this.view11 = view11;
  }

  /**
   * The implementation stores the model, marks it as changed and schedules a rebind. The field
   * text and the symbol-removing icon's visibility are then refreshed on the next binding pass.
   */
  public abstract void setViewModel(KeypadViewModel viewModel);

  public KeypadViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the inflated tree is
   * also added to root.
   */
  public static FragmentKeypadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container.
   */
  public static FragmentKeypadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentKeypadBinding>inflateInternal(inflater, R.layout.fragment_keypad, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentKeypadBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentKeypadBinding>inflateInternal(inflater, R.layout.fragment_keypad, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_keypad instead of inflating a new one.
   */
  public static FragmentKeypadBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadBinding bind(View view, Object component) {
    // The cast narrows the general binding looked up for this layout id to the keypad type.
    return (FragmentKeypadBinding)bind(component, view, R.layout.fragment_keypad);
  }
}
