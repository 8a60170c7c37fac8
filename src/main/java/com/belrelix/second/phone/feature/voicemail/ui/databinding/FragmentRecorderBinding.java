/*
 * Gives typed access to the fragment_recorder layout: a root, four image views, a seek bar and
 * three text views. inflate builds the view tree from the layout resource and hands it to bind,
 * which looks up the eight children by id in declaration order and stops at the first one absent.
 * Because the constructor is reached only after every lookup succeeds, a binding obtained from
 * bind or inflate has no null field.
 */
package com.belrelix.second.phone.feature.voicemail.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the fragment_recorder layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentRecorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as SeekBar, so bind assigns whatever view has this id to a SeekBar variable; a different
   * widget under that id fails there with ClassCastException.
   */
  @NonNull
  public final SeekBar sbPlayerProgress;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvProgressPlayed;

  @NonNull
  public final TextView tvProgressRemaining;

  @NonNull
  public final TextView tvTimer;

  /**
   * Takes views already found; callers building one by hand must pass the right ones, as nothing
   * is checked.
   */
  public FragmentRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull SeekBar sbPlayerProgress, @NonNull ImageView ivAction, @NonNull ImageView ivReplay, @NonNull ImageView ivSave, @NonNull TextView tvProgressPlayed, @NonNull TextView tvProgressRemaining, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbPlayerProgress = sbPlayerProgress;
    this.ivAction = ivAction;
    this.ivReplay = ivReplay;
    this.ivSave = ivSave;
    this.tvProgressPlayed = tvProgressPlayed;
    this.tvProgressRemaining = tvProgressRemaining;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; the layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException for a missing child even after addView has put the root
    // into parent.
    return bind(root);
  }

  /**
   * Binds an inflated fragment_recorder view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentRecorderBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run top to bottom; for example, with tvTimer missing, seven succeed, the
    // eighth breaks out, and id is R.id.tvTimer when the message is built.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sbPlayerProgress;
      SeekBar sbPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerProgress == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivReplay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tvProgressPlayed;
      TextView tvProgressPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPlayed == null) {
        break missingId;
      }

      id = R.id.tvProgressRemaining;
      TextView tvProgressRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRemaining == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast fails with
      // ClassCastException for any root that is not a ConstraintLayout.
      return new FragmentRecorderBinding((ConstraintLayout) rootView, ivClose, sbPlayerProgress, ivAction, ivReplay, ivSave, tvProgressPlayed, tvProgressRemaining, tvTimer);
    }
    // The resource name, not the numeric id, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
