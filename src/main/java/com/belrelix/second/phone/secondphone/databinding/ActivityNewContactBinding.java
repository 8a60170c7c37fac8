/*
 * Declares the binding for the new-contact screen. It holds a final reference to each view of
 * R.layout.activity_new_contact and the NewContactViewModel that is currently bound. It also
 * offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so the data binding
 * library picks the concrete subclass. Storing the model and scheduling the refresh of the views
 * is left to the subclass through setViewModel.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityNewContactBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputEditText editTextPhone;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextInputLayout lastNameEditText;

  @NonNull
  public final TextInputLayout phoneEditText;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final View rootBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * getViewModel reads this field, and the subclass reads it when it pushes values into the views
   * or copies typed text back. Assigning it directly instead of through setViewModel marks nothing
   * dirty and schedules no refresh.
   */
  public NewContactViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the superclass reserves for listening to
   * view-model fields. The view arguments are stored as passed, in this order, without checks.
   */
  public ActivityNewContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextInputLayout editText, TextInputEditText editTextFirstName,
      TextInputEditText editTextLastName, TextInputEditText editTextPhone, Guideline guideline7,
      ImageView imageView13, TextInputLayout lastNameEditText, TextInputLayout phoneEditText,
      ProgressBar progressBar5, View rootBackground, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.editText = editText;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPhone = editTextPhone;
    this.guideline7 = guideline7;
    this.imageView13 = imageView13;
    this.lastNameEditText = lastNameEditText;
    this.phoneEditText = phoneEditText;
    this.progressBar5 = progressBar5;
    this.rootBackground = rootBackground;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the model and request a rebind. In the subclass below, null is accepted:
   * the next pass sets the three texts to null and hides the progress bar.
   */
  public abstract void setViewModel(@Nullable NewContactViewModel viewModel);

  @Nullable
  public NewContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater arg0) {
    // Inflates without a parent, using the default DataBindingComponent.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is the optional parent, and arg2 decides whether the inflated root is attached to it at
    // once.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2, @Nullable Object arg3) {
    // arg3 is passed to inflateInternal as the binding component and may be null.
    return ViewDataBinding.<ActivityNewContactBinding>inflateInternal(arg0, R.layout.activity_new_contact, arg1, arg2, arg3);
  }

  @NonNull
  @Deprecated
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater arg0, @Nullable Object arg1) {
    return ViewDataBinding.<ActivityNewContactBinding>inflateInternal(arg0, R.layout.activity_new_contact, null, false, arg1);
  }

  public static ActivityNewContactBinding bind(@NonNull View arg0) {
    // Expects arg0 to be the root view of an already inflated activity_new_contact layout.
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewContactBinding bind(@NonNull View arg0, @Nullable Object arg1) {
    return (ActivityNewContactBinding)bind(arg1, arg0, R.layout.activity_new_contact);
  }
}
