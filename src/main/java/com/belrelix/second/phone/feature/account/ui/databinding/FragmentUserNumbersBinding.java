/*
 * Gives typed access to the required views of the fragment_user_numbers layout, plus its root.
 * inflate() builds the tree and passes the root to bind(), which resolves each child by id in the
 * order of the fields. Either the whole set is found and wrapped, or the call throws, so a caller
 * never holds a half-bound instance. getRoot() returns the view a host should display, and bind()
 * also works on a tree inflated elsewhere.
 */
package com.belrelix.second.phone.feature.account.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_user_numbers layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentUserNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetNewNumber;

  @NonNull
  public final TextView getFreeNumber;

  /**
   * The view under rbNumber must be a CompoundButton or a subclass, or the assignment in bind()
   * throws ClassCastException.
   */
  @NonNull
  public final CompoundButton rbNumber;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView selectFreeNumber;

  /**
   * bind() only requires that the view under vTitleBar is a TitleBarView.
   */
  @NonNull
  public final TitleBarView vTitleBar;

  public FragmentUserNumbersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGetNewNumber, @NonNull TextView getFreeNumber, @NonNull CompoundButton rbNumber, @NonNull RecyclerView rvNumbers, @NonNull TextView selectFreeNumber, @NonNull TitleBarView vTitleBar) {
    this.rootView = rootView;
    this.btnGetNewNumber = btnGetNewNumber;
    this.getFreeNumber = getFreeNumber;
    this.rbNumber = rbNumber;
    this.rvNumbers = rvNumbers;
    this.selectFreeNumber = selectFreeNumber;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout_ attributes are then not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the root gets matching LayoutParams. Attaching is done below, so
    // the inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_user_numbers, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_user_numbers view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentUserNumbersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The lookups run in this fixed order. If several views are missing, only the first one in
      // this order is reported.
      id = R.id.btnGetNewNumber;
      MaterialButton btnGetNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNewNumber == null) {
        break missingId;
      }

      id = R.id.getFreeNumber;
      TextView getFreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (getFreeNumber == null) {
        break missingId;
      }

      id = R.id.rbNumber;
      CompoundButton rbNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbNumber == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.selectFreeNumber;
      TextView selectFreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectFreeNumber == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new FragmentUserNumbersBinding((ConstraintLayout) rootView, btnGetNewNumber, getFreeNumber, rbNumber, rvNumbers, selectFreeNumber, vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName. For example, if only
    // rvNumbers is absent, the lookups before it succeed and its name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
