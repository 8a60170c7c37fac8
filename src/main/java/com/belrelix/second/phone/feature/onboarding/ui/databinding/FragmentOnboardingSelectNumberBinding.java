/*
 * Inflates the fragment_onboarding_select_number layout, or wraps one already inflated, and holds
 * its root ConstraintLayout with two MaterialButtons, btCancel and btSelect. Either inflate
 * overload passes the new root to bind, which finds both buttons and then builds the binding.
 */
package com.belrelix.second.phone.feature.onboarding.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_onboarding_select_number layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentOnboardingSelectNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btSelect;

  /**
   * Both buttons share a type, so the compiler cannot catch them being passed in swapped order;
   * bind passes btCancel first.
   */
  public FragmentOnboardingSelectNumberBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btCancel, @NonNull MaterialButton btSelect) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSelect = btSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelectNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while inflate still returns the root. The addView below attaches it only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_onboarding_select_number view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentOnboardingSelectNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btCancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // Reached only if btCancel was found, so when both buttons are absent the error names
      // btCancel.
      id = R.id.btSelect;
      MaterialButton btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      return new FragmentOnboardingSelectNumberBinding((ConstraintLayout) rootView, btCancel, btSelect);
    }
    // The name comes from the root view's resources, so the message gives the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
