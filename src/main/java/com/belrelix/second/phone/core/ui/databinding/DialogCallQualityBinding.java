/*
 * Turns an inflated dialog_call_quality layout into typed references. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, then hand the root to bind. bind
 * finds eight child views by id in a fixed order and builds the binding from them. The constructor
 * only stores what it is given, so bind is the route that checks every view exists; afterwards
 * callers read the public fields and nothing is looked up again.
 */
package com.belrelix.second.phone.core.ui.databinding;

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
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the dialog_call_quality layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogCallQualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnSubmitWithIssue;

  @NonNull
  public final RecyclerView issuesList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseIssues;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final MaterialButton submitButton;

  public DialogCallQualityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull MaterialButton btnSubmitWithIssue, @NonNull RecyclerView issuesList, @NonNull ImageView ivClose, @NonNull ImageView ivCloseIssues, @NonNull TextView rateLabel, @NonNull RecyclerView rvRating, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitWithIssue = btnSubmitWithIssue;
    this.issuesList = issuesList;
    this.ivClose = ivClose;
    this.ivCloseIssues = ivCloseIssues;
    this.rateLabel = rateLabel;
    this.rvRating = rvRating;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root, which
    // bind casts; the parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_call_quality, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_call_quality view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogCallQualityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // Each break leaves this labeled block, skipping the return and landing on the throw below.
    missingId: {
      id = R.id.btnSubmit;
      // Searches the views below rootView, not rootView itself, and returns null when no view has
      // the id.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitWithIssue;
      MaterialButton btnSubmitWithIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitWithIssue == null) {
        break missingId;
      }

      id = R.id.issuesList;
      RecyclerView issuesList = ViewBindings.findChildViewById(rootView, id);
      if (issuesList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseIssues;
      ImageView ivCloseIssues = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIssues == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.rvRating;
      RecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogCallQualityBinding((ConstraintLayout) rootView, btnSubmit, btnSubmitWithIssue, issuesList, ivClose, ivCloseIssues, rateLabel, rvRating, submitButton);
    }
    // Lookups run in field order, so the first absent view is the one reported: with ivClose and
    // rvRating both missing, the name ends in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
