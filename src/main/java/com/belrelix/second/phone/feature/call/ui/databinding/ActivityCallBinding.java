/*
 * Gives typed access to the views of the activity_call layout and its root. inflate() builds the
 * tree from the layout, optionally adds it to a parent, and passes the root to bind(). bind()
 * resolves every child by id in a fixed order and returns an instance only when all of them exist.
 * A caller then works through the public fields and passes getRoot() to the host as its content
 * view. bind() can also take a tree that was inflated some other way, as long as it comes from
 * this layout.
 */
package com.belrelix.second.phone.feature.call.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.RecordingStatusView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the activity_call layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final FrameLayout lytMutation;

  @NonNull
  public final FrameLayout lytSpeaker;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView recordingLabel;

  @NonNull
  public final ImageView speakerButton;

  /**
   * A Chronometer handed over as found. bind() does not start it, so it counts only after a caller
   * starts it.
   */
  @NonNull
  public final Chronometer timer;

  /**
   * bind() only requires that the view under voiceRequestView is a RecordingStatusView.
   */
  @NonNull
  public final RecordingStatusView voiceRequestView;

  /**
   * Stores the views as given, with no lookup or check. Views built by hand are accepted
   * unchanged.
   */
  public ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDecline, @NonNull FrameLayout lytMutation, @NonNull FrameLayout lytSpeaker, @NonNull ShapeableImageView avatar, @NonNull TextView balanceText, @NonNull ImageView muteButton, @NonNull TextView nameText, @NonNull TextView recordingLabel, @NonNull ImageView speakerButton, @NonNull Chronometer timer, @NonNull RecordingStatusView voiceRequestView) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.lytMutation = lytMutation;
    this.lytSpeaker = lytSpeaker;
    this.avatar = avatar;
    this.balanceText = balanceText;
    this.muteButton = muteButton;
    this.nameText = nameText;
    this.recordingLabel = recordingLabel;
    this.speakerButton = speakerButton;
    this.timer = timer;
    this.voiceRequestView = voiceRequestView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. Nothing is attached, and the root's layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's LayoutParams are made for that
    // parent, while the inflater returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true. In that case parent must be non-null, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_call view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the labeled block names the view that
    // broke the chain.
    int id;
    missingId: {
      // Each lookup is followed by a null check that leaves the block at once. Later ids are never
      // looked up after a miss.
      id = R.id.btnDecline;
      MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.lytMutation;
      FrameLayout lytMutation = ViewBindings.findChildViewById(rootView, id);
      if (lytMutation == null) {
        break missingId;
      }

      id = R.id.lytSpeaker;
      FrameLayout lytSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (lytSpeaker == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recordingLabel;
      TextView recordingLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordingLabel == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageView speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all eleven child views were
      // found.
      id = R.id.voiceRequestView;
      RecordingStatusView voiceRequestView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRequestView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityCallBinding((ConstraintLayout) rootView, btnDecline, lytMutation, lytSpeaker, avatar, balanceText, muteButton, nameText, recordingLabel, speakerButton, timer, voiceRequestView);
    }
    // For example, if btnDecline through recordingLabel are found but speakerButton is not, id
    // still holds speakerButton's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
