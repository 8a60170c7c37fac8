package com.belrelix.second.phone.feature.voicemail.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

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
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar sbPlayerProgress;

  public FragmentRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull SeekBar sbPlayerProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbPlayerProgress = sbPlayerProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_recorder view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentRecorderBinding bind(@NonNull View rootView) {
    int id;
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

      return new FragmentRecorderBinding((ConstraintLayout) rootView, ivClose, sbPlayerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
