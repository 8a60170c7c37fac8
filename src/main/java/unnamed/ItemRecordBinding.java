/*
 * Inflates or wraps an item_record row and exposes its root ConstraintLayout plus eleven child
 * views as final fields. Both inflate overloads funnel into bind, which resolves the ids one by
 * one in declaration order. It builds the instance only when all eleven are found; the first miss
 * ends the search with an exception. No mutable state is kept, so the object is only a typed index
 * into one view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the item_record layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires the ivDelete view to be a ShapeableImageView or a subclass; an ImageView of
   * another class under that id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeableImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout lytForeground;

  @NonNull
  public final FrameLayout transcriptionContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView transcriptionIcon;

  @NonNull
  public final TextView transcriptionLabel;

  /**
   * Parameter order matches the single call in bind; several arguments share the TextView and
   * ImageView types, so swapping two of them would compile but wire the wrong views.
   */
  public ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivEdit, @NonNull ImageView ivShare, @NonNull FrameLayout lytForeground, @NonNull FrameLayout transcriptionContainer, @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvNumber, @NonNull ImageView transcriptionIcon, @NonNull TextView transcriptionLabel) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.lytForeground = lytForeground;
    this.transcriptionContainer = transcriptionContainer;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvNumber = tvNumber;
    this.transcriptionIcon = transcriptionIcon;
    this.transcriptionLabel = transcriptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout
    // root rather than the parent; the parent only decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_record view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the throw below; the id assigned just before the
    // failing lookup is the one reported.
    missingId: {
      // If ivDelete and tvDate were both missing, only ivDelete would be named, because the
      // lookups stop at the first null.
      id = R.id.ivDelete;
      ShapeableImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lytForeground;
      FrameLayout lytForeground = ViewBindings.findChildViewById(rootView, id);
      if (lytForeground == null) {
        break missingId;
      }

      id = R.id.transcriptionContainer;
      FrameLayout transcriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (transcriptionContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.transcriptionIcon;
      ImageView transcriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transcriptionIcon == null) {
        break missingId;
      }

      id = R.id.transcriptionLabel;
      TextView transcriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transcriptionLabel == null) {
        break missingId;
      }

      return new ItemRecordBinding((ConstraintLayout) rootView, ivDelete, ivDownload, ivEdit, ivShare, lytForeground, transcriptionContainer, tvDate, tvTitle, tvNumber, transcriptionIcon, transcriptionLabel);
    }
    // Example: with all views present except transcriptionLabel, id equals
    // R.id.transcriptionLabel, so the message names that resource in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
