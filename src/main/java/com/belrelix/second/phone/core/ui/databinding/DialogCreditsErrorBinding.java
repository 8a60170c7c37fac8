/*
 * Builds typed references to the four children of dialog_credits_error (a MaterialButton, an
 * ImageView and two TextViews) under a ConstraintLayout root. Inflation always goes through bind,
 * which fails on the first missing id. Afterwards the public fields are read directly, with no
 * further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the dialog_credits_error layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogCreditsErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public DialogCreditsErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ImageView ivClose, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params, so its layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent, as bind needs.
    View root = inflater.inflate(R.layout.dialog_credits_error, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_credits_error view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogCreditsErrorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name whichever id failed.
    int id;
    // A break from any failed lookup exits this block straight to the error path.
    missingId: {
      id = R.id.btnContinue;
      // Only descendants of rootView are searched; a miss returns null rather than throwing.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogCreditsErrorBinding((ConstraintLayout) rootView, btnContinue, ivClose, tvDescription, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvTitle gives a
    // message ending in id/tvTitle. Lookups run btnContinue, ivClose, tvDescription, tvTitle, and
    // the first one missing is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
