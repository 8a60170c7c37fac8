/*
 * Holds typed references to the views of the address form layout and the slot for its
 * AddressViewModel. The static inflate and bind methods all end up in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_address, and they use the default component when
 * none is given. Each returned object is cast to this type. Binding the view model is left to the
 * abstract setFragmentViewModel.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel;

public abstract class FragmentAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout countryLl;

  @NonNull
  public final TextView countryValue;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText10;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final EditText editText8;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * This class never writes this field itself, and getFragmentViewModel returns it as is, so it
   * stays null until a setFragmentViewModel implementation stores a model.
   */
  public AddressViewModel mFragmentViewModel;

  public FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout countryLl, TextView countryValue, EditText editText,
      EditText editText10, EditText editText2, EditText editText3, EditText editText4,
      EditText editText6, EditText editText8, ProgressBar progressBar, ScrollView root,
      ConstraintLayout rootConstraint, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24, TextView textView25,
      TextView textView29, View view, View view2, View view3, View view4, View view5, View view6,
      View view7, View view8) {
    // _localFieldCount is the number of observable slots the concrete binding tracks, and it goes
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.countryLl = countryLl;
    this.countryValue = countryValue;
    this.editText = editText;
    this.editText10 = editText10;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText6 = editText6;
    this.editText8 = editText8;
    this.progressBar = progressBar;
    this.root = root;
    this.rootConstraint = rootConstraint;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView29 = textView29;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Concrete bindings implement this, so the way a new view model is stored and rebound is decided
   * there.
   */
  public abstract void setFragmentViewModel(@Nullable AddressViewModel fragmentViewModel);

  @Nullable
  public AddressViewModel getFragmentViewModel() {
    return mFragmentViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it as a
    // parent reference.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated unattached, and no parent
    // layout parameters are applied to its root.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from fragment_address. The superclass bind finds or builds
    // its binding for that layout id.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
