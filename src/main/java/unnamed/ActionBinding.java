/*
 * Gives typed access to the views of the action layout. Each inflate overload ends in the
 * three-argument form, which inflates R.layout.action, attaches it if asked and hands the root to
 * bind. bind looks up the twelve required child views by id and builds the binding only when every
 * one is found; otherwise it throws. Callers then reach the views through the public final fields
 * and getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * View binding for the action layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView lytMessage;

  @NonNull
  public final FrameLayout lytPhoto;

  @NonNull
  public final ProgressBar pbPhoto;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vExpand;

  /**
   * Stores the views exactly as passed and checks none of them, so bind is the path that makes
   * sure each one was found first.
   */
  public ActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRetry, @NonNull ImageView ivPhoto, @NonNull TextView lytMessage, @NonNull FrameLayout lytPhoto, @NonNull ProgressBar pbPhoto, @NonNull RecyclerView rvNotes, @NonNull TextView tvMessage, @NonNull TextView tvRefresh, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vExpand) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivPhoto = ivPhoto;
    this.lytMessage = lytMessage;
    this.lytPhoto = lytPhoto;
    this.pbPhoto = pbPhoto;
    this.rvNotes = rvNotes;
    this.tvMessage = tvMessage;
    this.tvRefresh = tvRefresh;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vExpand = vExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view bind received, cast there to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so the result is the layout's own root. Passing
    // attachToParent through would make inflate return the parent instead, and bind would then
    // search the parent. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.action, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated action view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ActionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnRetry;
      // Lookups run in field order and stop at the first miss, so only that view is reported. If
      // tvTime and tvTitle were both absent, the message would name tvTime.
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lytMessage;
      TextView lytMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytMessage == null) {
        break missingId;
      }

      id = R.id.lytPhoto;
      FrameLayout lytPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytPhoto == null) {
        break missingId;
      }

      id = R.id.pbPhoto;
      ProgressBar pbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbPhoto == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vExpand;
      View vExpand = ViewBindings.findChildViewById(rootView, id);
      if (vExpand == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActionBinding((ConstraintLayout) rootView, btnRetry, ivPhoto, lytMessage, lytPhoto, pbPhoto, rvNotes, tvMessage, tvRefresh, tvStatus, tvTime, tvTitle, vExpand);
    }
    // getResourceName returns the full name (package, type and entry), not just the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
