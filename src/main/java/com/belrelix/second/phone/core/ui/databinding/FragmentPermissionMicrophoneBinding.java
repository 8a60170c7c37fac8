/*
 * Gives typed access to the views of the fragment_permission_microphone layout. inflate() builds
 * the view tree and passes its root to bind(), which finds btnContinue and then ivBack by id and
 * wraps them with the root. Callers keep the instance, read its public fields, and show the view
 * returned by getRoot(). bind() can also be called on its own for a tree that is already inflated.
 */
package com.belrelix.second.phone.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_permission_microphone layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentPermissionMicrophoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivBack;

  public FragmentPermissionMicrophoneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionMicrophoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams suited to the parent.
    // The inflater still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_permission_microphone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_permission_microphone view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentPermissionMicrophoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPermissionMicrophoneBinding((ConstraintLayout) rootView, btnContinue, ivBack);
    }
    // id still holds the lookup that failed. For example, if btnContinue is found but ivBack is
    // not, the message names ivBack's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
