/*
 * Holds the views of the tutorial_balloon layout: a next button, a title, a description, a second
 * button and an arrow image. inflate() builds the layout and passes its root to bind(), which
 * finds each child by id and keeps them with the root in one object. Callers read the public
 * fields to fill in texts and set clicks, and getRoot() returns the view to show.
 */
package unnamed;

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
 * View binding for the tutorial_balloon layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class BalloonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageViewArrow;

  public BalloonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull TextView titleView,
      @NonNull TextView descriptionView, @NonNull MaterialButton button, @NonNull ImageView imageViewArrow) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.button = button;
    this.imageViewArrow = imageViewArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout params; the view
    // gets whatever params its later container gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached by inflate() itself, so bind() receives the balloon's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.tutorial_balloon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated tutorial_balloon view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static BalloonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, whose id stays in id: with
    // btnNext and titleView found but no descriptionView, the exception names R.id.descriptionView
    // and the later views are never looked up.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new BalloonBinding((ConstraintLayout) rootView, btnNext, titleView, descriptionView, button, imageViewArrow);
    }
    // getResourceName gives the full package:type/name form, so the message names the view
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
