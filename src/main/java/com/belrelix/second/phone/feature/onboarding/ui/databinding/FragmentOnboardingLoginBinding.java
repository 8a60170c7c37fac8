/*
 * Inflates the fragment_onboarding_login layout, or wraps one already inflated, and holds its root
 * ConstraintLayout with a MaterialButton, a TextView and, for the progressIndicator id, a nested
 * TopBottomFrameBinding built around a FrameLayout instead of the raw view. bind finds the three
 * ids in order and assembles the nested binding in place before moving on. Everything is therefore
 * built before the constructor runs.
 */
package com.belrelix.second.phone.feature.onboarding.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;
import unnamed.TopBottomFrameBinding;

/**
 * View binding for the fragment_onboarding_login layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentOnboardingLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignInGoogle;

  /**
   * Unlike the other fields, this holds a binding object rather than a view.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  @NonNull
  public final TextView tvAgreement;

  public FragmentOnboardingLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSignInGoogle, @NonNull TopBottomFrameBinding progressIndicator, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnSignInGoogle = btnSignInGoogle;
    this.progressIndicator = progressIndicator;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_onboarding_login view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentOnboardingLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSignInGoogle;
      MaterialButton btnSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInGoogle == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // Fetched as a plain View first, so the null check runs before the cast below.
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // A view of another type under progressIndicator throws ClassCastException here instead of
      // the missing-view NullPointerException. The same FrameLayout is then passed as both
      // constructor arguments.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      // This lookup comes after the nested binding is built, so a missing tvAgreement is still
      // reported even though progressIndicator was already wrapped. Nothing built in the earlier
      // steps leaves the method.
      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new FragmentOnboardingLoginBinding((ConstraintLayout) rootView, btnSignInGoogle, progressIndicator, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
