/*
 * Inflates the fragment_onboarding layout, or wraps one already inflated, and holds its root
 * ConstraintLayout with a MaterialButton, a ViewPager2, a SpaceNavigationBarView and a
 * SpaceStatusBarView. Control goes from inflate to bind, which finds the four children, and then
 * to the constructor. The fields are final, so a re-inflated layout needs a new binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView;
import com.belrelix.second.phone.core.ui.view.SpaceStatusBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_onboarding layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final SpaceNavigationBarView navigationBarSpace;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SpaceStatusBarView statusBarSpace;

  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull SpaceNavigationBarView navigationBarSpace, @NonNull ViewPager2 pager, @NonNull SpaceStatusBarView statusBarSpace) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.navigationBarSpace = navigationBarSpace;
    this.pager = pager;
    this.statusBarSpace = statusBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, and that
    // root is what bind needs. parent.addView then attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_onboarding view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step below assigns id, looks the view up under rootView and breaks out on null. The
    // four lookups run in field order, starting with actionButton.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.navigationBarSpace;
      SpaceNavigationBarView navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewBindings.findChildViewById searches the root's descendants and not the root itself, so
      // an id placed on the root ConstraintLayout would count as missing.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      SpaceStatusBarView statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, actionButton, navigationBarSpace, pager, statusBarSpace);
    }
    // If pager is the first absent view, the message ends in the resource name for id/pager, and
    // statusBarSpace is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
