/*
 * Binds the image preview screen: a back button, a zoomable photo view, a name text, and download
 * and share image views. inflate inflates fragment_image_preview and delegates to bind, which
 * looks up the five children in a fixed order. bind builds the binding only if none is missing,
 * and getRoot returns the ConstraintLayout root that the constructor stored.
 */
package com.belrelix.second.phone.feature.message.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.ZoomImageView;

/**
 * View binding for the fragment_image_preview layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnShare;

  /**
   * Typed as AppCompatImageButton, so the view with this id must be that class or a subclass,
   * unlike the two ImageView buttons above.
   */
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final ZoomImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  public FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDownload, @NonNull ImageView btnShare, @NonNull AppCompatImageButton ivBack, @NonNull ZoomImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attach stays false. When attachToParent is true the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_image_preview view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // The id being looked up, kept outside the labelled block so the code after it can report
    // which view was missing. If ivPhoto is absent, the checks stop there and tvName is never
    // looked up.
    int id;
    missingId: {
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ZoomImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, btnDownload, btnShare, ivBack, ivPhoto, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
