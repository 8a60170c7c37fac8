/*
 * Binds the state selection screen: a back image, a search view with a hint text, a list of states
 * and an empty state view. inflate inflates fragment_new_select_state and passes the root to bind,
 * which looks up the five children in a fixed order. bind builds the binding only when every child
 * is found, and getRoot returns the ConstraintLayout root stored by the constructor.
 */
package com.belrelix.second.phone.feature.number.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.EmptyStateView;
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;

/**
 * View binding for the fragment_new_select_state layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentNewSelectStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as a TextView, so the view with this id must be a TextView or a subclass; otherwise bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView lytSearchHint;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final SecondPhoneSearchView vSearch;

  @NonNull
  public final EmptyStateView emptyStateView;

  public FragmentNewSelectStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView lytSearchHint, @NonNull RecyclerView rvStates, @NonNull SecondPhoneSearchView vSearch, @NonNull EmptyStateView emptyStateView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lytSearchHint = lytSearchHint;
    this.rvStates = rvStates;
    this.vSearch = vSearch;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSelectStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSelectStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false in the inflater, so the parent only supplies layout params. The addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_select_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_new_select_state view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentNewSelectStateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the labelled block names the
    // missing view. If rvStates is absent, ivBack and lytSearchHint are found and the error names
    // rvStates.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lytSearchHint;
      TextView lytSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (lytSearchHint == null) {
        break missingId;
      }

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.vSearch;
      SecondPhoneSearchView vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNewSelectStateBinding((ConstraintLayout) rootView, ivBack, lytSearchHint, rvStates, vSearch, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
