/*
 * Gives typed access to the views of the activity_incoming_call layout and its root. inflate()
 * builds the tree, optionally adds it to a parent, and passes the root to bind(). bind() looks up
 * each child by id in order and returns a binding only when all of them were found, otherwise it
 * throws. Callers use the public fields and show the view returned by getRoot().
 */
package com.belrelix.second.phone.feature.call.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the activity_incoming_call layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAnswer;

  @NonNull
  public final ImageButton ibDecline;

  /**
   * Typed as ImageView, so an ImageButton or any other ImageView subclass under this id also
   * binds.
   */
  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView61;

  /**
   * Stores the views as given. No lookups or checks are done here, so only bind() guarantees they
   * come from one tree.
   */
  public ActivityIncomingCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibAnswer, @NonNull ImageButton ibDecline, @NonNull ImageView imageView12, @NonNull TextView textView40, @NonNull TextView textView61) {
    this.rootView = rootView;
    this.ibAnswer = ibAnswer;
    this.ibDecline = ibDecline;
    this.imageView12 = imageView12;
    this.textView40 = textView40;
    this.textView61 = textView61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's LayoutParams for that parent and
    // keeps the returned view as the layout's root.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_incoming_call view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the block can name it.
    int id;
    missingId: {
      // ibAnswer is checked first, so if it and later views are missing, only ibAnswer is
      // reported.
      id = R.id.ibAnswer;
      ImageButton ibAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ibAnswer == null) {
        break missingId;
      }

      id = R.id.ibDecline;
      ImageButton ibDecline = ViewBindings.findChildViewById(rootView, id);
      if (ibDecline == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityIncomingCallBinding((ConstraintLayout) rootView, ibAnswer, ibDecline, imageView12, textView40, textView61);
    }
    // getResourceName gives the full resource name for the failed id, and it is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
