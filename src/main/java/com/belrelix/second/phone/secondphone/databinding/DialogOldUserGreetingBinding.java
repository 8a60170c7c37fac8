/*
 * Holds the views of the old-user greeting dialog: inflate builds dialog_old_user_greeting and
 * passes the root to bind, which finds the continue button and the third feature's description
 * text, then wraps them with the ConstraintLayout root. A missing view, or a root of another type,
 * fails in bind before any field can be read.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.secondphone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the dialog_old_user_greeting layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogOldUserGreetingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvFeatureThreeDescription;

  /**
   * Assigns the views without checks; bind is the path that verifies they exist.
   */
  public DialogOldUserGreetingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextView tvFeatureThreeDescription) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvFeatureThreeDescription = tvFeatureThreeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldUserGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldUserGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog layout itself, not the parent, which is
    // what bind needs; adding to the parent happens by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_old_user_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_old_user_greeting view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogOldUserGreetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvFeatureThreeDescription;
      TextView tvFeatureThreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureThreeDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogOldUserGreetingBinding((ConstraintLayout) rootView, btnContinue, tvFeatureThreeDescription);
    }
    // For example, if btnContinue exists but the text view does not, id ends as
    // R.id.tvFeatureThreeDescription and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
