/*
 * Gives typed access to the views of the fragment_internal_contacts_main layout and holds the
 * ContactsInternalViewModel bound to it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. setViewModel is abstract. The concrete subclass stores the model in
 * mViewModel, refreshes the views and routes the button click to the model.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalViewModel;

public abstract class FragmentInternalContactsMainBinding extends ViewDataBinding {

  /**
   * Model read by getViewModel and by the subclass when the button is clicked; it is null until
   * set.
   */
  public ContactsInternalViewModel mViewModel;
  @NonNull
  public final RecyclerView fragmentContactsRv;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final TextView textView54;

  /**
   * _localFieldCount sizes the superclass's table of observable listener slots; the three views
   * are picked by the subclass from its mapped array.
   */
  public FragmentInternalContactsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentContactsRv, ProgressBar progressBar7,
      TextView textView54) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContactsRv = fragmentContactsRv;
    this.progressBar7 = progressBar7;
    this.textView54 = textView54;
  }

  @NonNull
  public static FragmentInternalContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternalContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, the root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternalContactsMainBinding>inflateInternal(inflater, R.layout.fragment_internal_contacts_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view stands alone.
    return ViewDataBinding.<FragmentInternalContactsMainBinding>inflateInternal(inflater, R.layout.fragment_internal_contacts_main, null, false, component);
  }

  public static FragmentInternalContactsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalContactsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id from the given root view and casts it to this type.
    return (FragmentInternalContactsMainBinding)bind(component, view, R.layout.fragment_internal_contacts_main);
  }

  @Nullable
  public ContactsInternalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model in mViewModel, marks its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ContactsInternalViewModel viewModel);
}
