/*
 * Binds the do-not-disturb screen: a title bar, a mode switch inside a FrameLayout container, a
 * weekly schedule view and two empty-state text views. The inflate overloads inflate
 * fragment_do_not_disturb and pass the root to bind. bind checks the six children one by one in
 * declaration order and constructs the binding only when all of them are found. A view that exists
 * in the layout but has a different class from its field fails with ClassCastException rather than
 * the missing-view message.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui.databinding;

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
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleWeekView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for the fragment_do_not_disturb layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentDoNotDisturbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lytContainerMode;

  @NonNull
  public final SwitchMaterial swMode;

  @NonNull
  public final ScheduleWeekView vScheduleView;

  @NonNull
  public final TitleBarView vTitleBar;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final TextView emptySuggestionText;

  public FragmentDoNotDisturbBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout lytContainerMode, @NonNull SwitchMaterial swMode, @NonNull ScheduleWeekView vScheduleView, @NonNull TitleBarView vTitleBar, @NonNull TextView emptyListText, @NonNull TextView emptySuggestionText) {
    this.rootView = rootView;
    this.lytContainerMode = lytContainerMode;
    this.swMode = swMode;
    this.vScheduleView = vScheduleView;
    this.vTitleBar = vTitleBar;
    this.emptyListText = emptyListText;
    this.emptySuggestionText = emptySuggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false still gives the root the parent's layout params. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_do_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_do_not_disturb view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentDoNotDisturbBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed. If only
    // emptySuggestionText is absent, the first five lookups succeed and the message names
    // emptySuggestionText.
    int id;
    missingId: {
      id = R.id.lytContainerMode;
      FrameLayout lytContainerMode = ViewBindings.findChildViewById(rootView, id);
      if (lytContainerMode == null) {
        break missingId;
      }

      id = R.id.swMode;
      SwitchMaterial swMode = ViewBindings.findChildViewById(rootView, id);
      if (swMode == null) {
        break missingId;
      }

      id = R.id.vScheduleView;
      ScheduleWeekView vScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (vScheduleView == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.emptyListText;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.emptySuggestionText;
      TextView emptySuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (emptySuggestionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new FragmentDoNotDisturbBinding((ConstraintLayout) rootView, lytContainerMode, swMode, vScheduleView, vTitleBar, emptyListText, emptySuggestionText);
    }
    // getResourceName gives the id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
